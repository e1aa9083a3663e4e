/*
 * Fixed int ids for images; MediaPlayerControl passes play or pause to sendResourceImage depending
 * on whether music is active.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

public final class DrawableIds {
    public static final int default_image = 2130837715;
    public static final int pause = 2130837793;
    public static final int play = 2130837796;
    public static final int config_music_player = 2130837712;
    public static final int media_add_apps_preview = 2130837771;
    public static final int media_launcher_icon = 2130837772;
}
