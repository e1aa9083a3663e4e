/*
 * Runnable that appends one line plus a newline to the history activity's logView, posted by
 * appendLine to run on the UI thread.
 */
package com.velnenor.smartwear.googlefit.ui;

final class HistoryLogAppender implements Runnable {
    final GoogleFitHistoryActivity activity;
    final String line;

    HistoryLogAppender(GoogleFitHistoryActivity googleFitHistoryActivity, String str) {
        this.activity = googleFitHistoryActivity;
        this.line = str;
    }

    @Override
    public final void run() {
        this.activity.logView.append(this.line + "\n");
    }
}
