/*
 * Declares an empty final class with no fields or methods.
 */
package com.velnenor.hostapp.a3watchfaces;

public final class WatchFaceConstants {
}
