/*
 * Declares a final class with no fields or methods.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

public final class EmptyHolder {
}
