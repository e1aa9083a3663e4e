package com.velnenor.hostapp.swr30.extension.notifications.actions;

import java.util.ArrayList;

/**
 * Events of a SpeechSession, delivered on the main thread.
 */
interface SpeechListener {
    void onReady();

    void onPartialResults(ArrayList<String> results);

    void onPartialResult(String text);

    void onResults(ArrayList<String> results);

    void onEnd();
}
