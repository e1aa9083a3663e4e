/*
 * Listening page that shows recognized speech as it arrives and turns the final result into a
 * RecordingActionPage reply. On show, it marks itself inactive, subscribes its SpeechCallback to
 * the shared speechHelper, and restarts the session after 300 ms. On hide, the pending restart is
 * dropped; destroying the view releases the session and unsubscribes. A tap starts the session
 * again when it is not ready.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.support.v4.app.ba;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ClickType;

import java.util.ArrayList;

public final class SpeechRecordingPage extends NotificationActionPage {

    private final SpeechListener callback;
    final SpeechSession speechHelper;
    private final Runnable restartTask;
    final String resultKey;
    CharSequence speechText;

    public SpeechRecordingPage(SpeechSession speechHelper, ba action, String resultKey) {
        // No initial text; getText returns speechText, which stays null until results arrive.
        super(action, null);
        this.callback = new SpeechCallback(this, (byte) 0);
        this.restartTask = new SpeechRestartTask(this);
        this.resultKey = resultKey;
        this.speechHelper = speechHelper;
    }

    // Sends the recognized text as the reply
    static void sendResult(SpeechRecordingPage page) {
        page.switchTo(new RecordingActionPage(page.action, page.resultKey, page.speechText));
    }

    // Takes the best match of the results when it differs from the current text
    static void updateSpeechText(SpeechRecordingPage page, ArrayList<String> results) {
        // An empty list leaves the text unchanged; for example, results [hello, hollow] set the
        // text to hello.
        if (!results.isEmpty() && !TextUtils.equals(results.get(0), page.speechText)) {
            page.speechText = results.get(0);
        }
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.scheduleFinish(0);
    }

    @Override
    public final void onTapGesture(ClickType type) {
        super.onTapGesture(type);
        // Restarts only when the session reports not ready, so a tap while listening adds nothing
        // beyond the superclass handling.
        if (!this.speechHelper.ready) {
            this.scheduleFinish(0);
            this.speechHelper.start();
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        setActive(false);
        refreshPage();
        this.speechHelper.listeners.add(this.callback);
        // SpeechRestartTask stops and then starts the session after 300 ms; onHide cancels it if
        // the page hides first.
        this.handler.postDelayed(this.restartTask, 300);
    }

    @Override
    public final void onHide() {
        super.onHide();
        this.handler.removeCallbacks(this.restartTask);
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        // Releases the shared session before unsubscribing this page's callback, then leaves the
        // page active.
        this.speechHelper.release();
        this.speechHelper.listeners.remove(this.callback);
        setActive(true);
    }

    @Override
    protected final int getIconResId() {
        return R.drawable.voice_search_icon;
    }

    @Override
    protected final CharSequence getTitle() {
        return this.host.context.getString(R.string.notification_action_record_status_recording);
    }

    @Override
    protected final CharSequence getText() {
        return this.speechText;
    }
}
