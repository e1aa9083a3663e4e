/*
 * Declares a final class that has no fields or methods of its own.
 */
package com.velnenor.smartwear.hostapp;

public final class ResourceIds {
}
