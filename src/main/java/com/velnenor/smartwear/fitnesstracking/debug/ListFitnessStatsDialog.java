package com.velnenor.smartwear.fitnesstracking.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.LayoutResources;
import com.velnenor.smartwear.fitnesstracking.ViewIds;

/**
 * Dialog showing totals over the stored fitness events. The stats load each time the dialog
 * resumes; cancel stops a load that is still running.
 */
public class ListFitnessStatsDialog extends DialogFragment {

	/**
	 * The tracker whose record storage is read
	 */
	FitnessTracker fitnessFeature;

	/**
	 * The latest load; null until the first one starts
	 */
	StatsLoadTask exportTask;

	ProgressBar progressBar;

	View shareButton;

	TextView logStartView;

	TextView allStepsView;

	TextView walkStepsView;

	TextView runStepsView;

	TextView otherStepsView;

	TextView stairsUpView;

	TextView stairsDownView;

	TextView sleepLightView;

	TextView deepSleepView;

	TextView lifeBookmarksView;

	TextView stillView;

	TextView heartRateView;

	TextView stressView;

	TextView messagesView;

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		fitnessFeature = (FitnessTracker) activity.getApplicationContext()
				.getSystemService("swap_feature_fitness_tracking");
	}

	/**
	 * The layout carries the title, so the dialog sets none
	 */
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final View view = getActivity().getLayoutInflater().inflate(
				LayoutResources.fit_layout_stats, null);

		progressBar = (ProgressBar) view.findViewById(ViewIds.fit_progress);
		shareButton = view.findViewById(ViewIds.shareButton);
		logStartView = (TextView) view.findViewById(ViewIds.fit_log_start);
		allStepsView = (TextView) view.findViewById(ViewIds.fit_all_steps);
		walkStepsView = (TextView) view.findViewById(ViewIds.fit_walk_steps);
		runStepsView = (TextView) view.findViewById(ViewIds.fit_run_steps);
		otherStepsView = (TextView) view.findViewById(ViewIds.fit_other_steps);
		stairsUpView = (TextView) view.findViewById(ViewIds.fit_stairs_up);
		stairsDownView = (TextView) view.findViewById(ViewIds.fit_stairs_down);
		sleepLightView = (TextView) view.findViewById(ViewIds.fit_sleep_light);
		deepSleepView = (TextView) view.findViewById(ViewIds.fit_sleep_deep);
		lifeBookmarksView = (TextView) view.findViewById(ViewIds.fit_life_bookmarks);
		stillView = (TextView) view.findViewById(ViewIds.fit_still);
		heartRateView = (TextView) view.findViewById(ViewIds.fit_heart_rate_events);
		stressView = (TextView) view.findViewById(ViewIds.fit_stress_events);
		messagesView = (TextView) view.findViewById(ViewIds.fit_num_messages);

		return new AlertDialog.Builder(getActivity())
				.setView(view)
				.setNegativeButton(android.R.string.cancel, new CancelClickListener(this))
				.create();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 0 takes every stored event; the repository keeps 31 days
		loadStats(0L);
	}

	/**
	 * Starts loading the stats of the events ending at or after rangeStart
	 *
	 * @param rangeStart
	 * 		the earliest end time to count
	 */
	void loadStats(final long rangeStart) {
		exportTask = new StatsLoadTask(this, rangeStart);
		updateLoadingState();
		exportTask.execute();
	}

	/**
	 * Shows the progress bar while a load runs and hides the refresh button until it ends
	 */
	void updateLoadingState() {
		final boolean loading = exportTask != null && !exportTask.isCancelled()
				&& exportTask.getStatus() != AsyncTask.Status.FINISHED;
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (loading) {
			shareButton.setVisibility(View.GONE);
		}
	}
}
