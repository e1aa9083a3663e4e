package com.velnenor.hostapp.swr30.extension.notifications.actions;

/**
 * How a SpeechSession treats what is spoken.
 */
public enum SpeechMode {
    RECOGNIZE_SPEECH,
    RECORD_AND_PLAYBACK
}
