package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is a Fragment used to show subsequent images, box by box with synchronized text.
 */
public class AnimatedLayoutFragment extends SelectableFragment {

    /**
     * The running animation task, or null while the fragment is paused; onResume starts a new task
     * only when this is null.
     */
    private AnimationTask animationTask;
    ImageView animationView;
    TextView subtitleView;
    /**
     * Set once the page is selected. The task shows no frames until then, and nothing shown here
     * sets it back to false.
     */
    volatile boolean started;
    /**
     * These three arrays are read from the arguments in onCreateView. Index i of each one
     * describes the same frame, so all three must have the same length.
     */
    int[] resourceIds;
    int[] durations;
    int[] subtitles;

    /**
     * A tag for friendly logcat printouts.
     */
    public static final String tag = AnimatedLayoutFragment.class.getSimpleName();

    static final Class fragmentClass = AnimatedLayoutFragment.class;

    /**
     *
     * @param resourceIds
     *            the id's of the images to show
     * @param durations
     *            the durations of each image, in matching order
     * @param subtitles
     *            the subtitle Text:s, in matching order
     */
    public static AnimatedLayoutFragment newInstance(final int[] resourceIds, final int[] durations, final int[] subtitles) {
        // The layout and view ids go into the arguments with the frame data, so a recreated
        // fragment reads everything back from the bundle in onCreateView.
        final AnimatedLayoutFragment fragment = new AnimatedLayoutFragment();
        final Bundle b = new Bundle();
        b.putInt("LAYOUT_ID", R.layout.fragment_intro_interact);
        b.putInt("ANIMATION_VIEW_ID", R.id.animationView);
        b.putInt("SUBTITLE_VIEW_ID", R.id.subtitle);
        b.putIntArray("ANIMATION_RESOURCE_IDS", resourceIds);
        b.putIntArray("ANIMATION_DURATIONS", durations);
        b.putIntArray("ANIMATION_SUBTITLES", subtitles);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public final void onSelected() {
        started = true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final int layoutId = getArguments().getInt("LAYOUT_ID");
        final int animViewId = getArguments().getInt("ANIMATION_VIEW_ID");
        final int subtitleId = getArguments().getInt("SUBTITLE_VIEW_ID");
        final View view = inflater.inflate(layoutId, container, false);
        resourceIds = getArguments().getIntArray("ANIMATION_RESOURCE_IDS");
        durations = getArguments().getIntArray("ANIMATION_DURATIONS");
        subtitles = getArguments().getIntArray("ANIMATION_SUBTITLES");
        animationView = (ImageView) view.findViewById(animViewId);
        subtitleView = (TextView) view.findViewById(subtitleId);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loop checks stopRequested only between frames, so the old task can finish its
        // current sleep before it ends. Clearing the reference lets onResume start a fresh task.
        if (animationTask != null) {
            animationTask.stopRequested = true;
            animationTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationTask == null) {
            animationTask = new AnimationTask(this);
            // The loop runs until it is stopped, so it gets its own single-thread executor and
            // does not hold up other AsyncTasks on a shared executor.
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            animationTask.executeOnExecutor(executor, new Void[0]);
            // The task is already queued, so its thread ends once the task has finished.
            executor.shutdown();
        }
    }

}
