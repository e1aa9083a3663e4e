/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.velnenor.hostapp.appstore;

public final class AppStoreMarker {
}
