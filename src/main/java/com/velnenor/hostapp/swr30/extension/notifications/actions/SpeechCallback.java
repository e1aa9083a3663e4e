/*
 * Relays speech session events to a SpeechRecordingPage. Partial and final result lists update its
 * text, and final results also send the reply. A single partial result replaces the text,
 * refreshes the page and schedules finish after 2000 ms. The end of a session marks the page
 * active again.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import java.util.ArrayList;

final class SpeechCallback implements SpeechListener {
    final SpeechRecordingPage page;

    private SpeechCallback(SpeechRecordingPage page) {
        this.page = page;
    }

    SpeechCallback(SpeechRecordingPage page, byte unused) {
        this(page);
    }

    @Override
    public final void onReady() {
        page.scheduleFinish(0);
    }

    @Override
    public final void onPartialResults(ArrayList<String> results) {
        SpeechRecordingPage.updateSpeechText(page, results);
    }

    @Override
    public final void onPartialResult(String text) {
        page.speechText = text;
        page.refreshPage();
        page.scheduleFinish(2000);
    }

    @Override
    public final void onResults(ArrayList<String> results) {
        SpeechRecordingPage.updateSpeechText(page, results);
        SpeechRecordingPage.sendResult(page);
    }

    @Override
    public final void onEnd() {
        page.setActive(true);
    }
}
