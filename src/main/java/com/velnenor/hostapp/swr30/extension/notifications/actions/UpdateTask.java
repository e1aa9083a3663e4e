/*
 * Repeating task that refreshes a RecordingActionPage and then schedules its own next run.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

final class UpdateTask implements Runnable {
    final RecordingActionPage page;

    UpdateTask(RecordingActionPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.refreshPage();
        page.scheduleUpdate();
    }
}
