/*
 * Holds the layout id MediaPlayerConfigurationActivity passes to setContentView.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

public final class LayoutIds {
    public static final int activity_mediaplayer_configuration = 2130903070;

}
