/*
 * Fixed view ids; MediaPlayerConfigurationActivity looks up okButton to attach its close listener.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

public final class ViewIds {
    public static final int tv_instructions = 2131493012;
    public static final int ll_buttons = 2131493013;
    public static final int okButton = 2131493014;
}
