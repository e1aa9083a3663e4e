/*
 * A final class that declares no fields, methods or constructors.
 */
package com.velnenor.hostapp.res;

public final class ResourceIndex {
}
