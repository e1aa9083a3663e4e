/*
 * Background loop that cycles through the fragment's images and subtitles, publishing each pair to
 * the UI thread and then sleeping for that frame's duration, until onPause sets stopRequested. It
 * only advances while the fragment is started and attached.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

final class AnimationTask extends AsyncTask {
    volatile boolean stopRequested;
    private int index;
    final AnimatedLayoutFragment fragment;

    AnimationTask(final AnimatedLayoutFragment owner) {
        fragment = owner;
    }

    private Void animate() {
        while (!stopRequested) {
            try {
                if (fragment.started && fragment.getActivity() != null) {
                    // The index is bumped before use, so with three images the shown order is 1,
                    // 2, 0, 1 and so on.
                    index++;
                    if (index >= fragment.resourceIds.length) {
                        index = 0;
                    }
                    publishProgress(fragment.getResources().getDrawable(fragment.resourceIds[index]), fragment.subtitles[index]);
                }
                // Also sleeps while not started, so the current frame's duration doubles as the
                // polling interval.
                Thread.sleep(fragment.durations[index]);
            } catch (InterruptedException e) {
                // Ignored; the loop goes on until a stop is requested
                final Class ownerClass = AnimatedLayoutFragment.fragmentClass;
            }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return animate();
    }

    @Override
    protected final void onProgressUpdate(final Object... progress) {
        // Runs on the UI thread; frames that arrive after the fragment stops being resumed are
        // dropped.
        if (fragment.isResumed()) {
            fragment.animationView.setImageDrawable((Drawable) progress[0]);
            fragment.subtitleView.setText(fragment.getResources().getString(
                    (Integer) progress[1]));
        }
    }
}
