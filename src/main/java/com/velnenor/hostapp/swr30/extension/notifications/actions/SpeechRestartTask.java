/*
 * Restarts the page's speech session by stopping it and then starting it again.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

final class SpeechRestartTask implements Runnable {
    final SpeechRecordingPage page;

    SpeechRestartTask(SpeechRecordingPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.speechHelper.stop();
        page.speechHelper.start();
    }
}
