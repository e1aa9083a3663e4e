/*
 * A final class with no members or behavior of its own.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

public final class MediaPlayerExtras {
}
