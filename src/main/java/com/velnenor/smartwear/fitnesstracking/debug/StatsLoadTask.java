package com.velnenor.smartwear.fitnesstracking.debug;

import android.os.AsyncTask;
import android.view.View;

import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * This class is responsible for loading up the stats and formatting them
 */
final class StatsLoadTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Dialog to embed the log to
	 */
	final ListFitnessStatsDialog dialog;

	/**
	 * The start time of the range
	 */
	final long rangeStart;

	/**
	 * The earliest event start time; the current time if there are no results
	 */
	long earliestTime = System.currentTimeMillis();

	/**
	 * The total number of steps walked, run and other
	 */
	int totalActivity = 0;

	/**
	 * The number of steps walked
	 */
	int walkValue = 0;

	/**
	 * The number of steps run
	 */
	int runValue = 0;

	/**
	 * The number of other steps
	 */
	int otherValue = 0;

	/**
	 * The still value
	 */
	int stillValue = 0;

	/**
	 * The number of milliseconds of light sleep
	 */
	long lightSleepMillis = 0;

	/**
	 * The number of milliseconds of deep sleep
	 */
	long deepSleepMillis = 0;

	/**
	 * The number of life bookmarks
	 */
	int lifeBookmarkCount = 0;

	/**
	 * The number of messages
	 */
	int eventCount = 0;

	/**
	 * The number of downstairs events
	 */
	int stairsDownValue = 0;

	/**
	 * The number of upstairs events
	 */
	int stairsUpValue = 0;

	/**
	 * The number of heartrate events
	 */
	int heartRateCount = 0;

	/**
	 * The number of stress events
	 */
	int stressCount = 0;

	/**
	 * Creates the task
	 *
	 * @param dialog
	 * 		The parent
	 * @param rangeStart
	 * 		The range start
	 */
	StatsLoadTask(final ListFitnessStatsDialog dialog, final long rangeStart) {
		this.dialog = dialog;
		this.rangeStart = rangeStart;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		// This runs off the UI thread and only fills fields. The views are updated from those
		// fields in onPostExecute.
		final List<FitnessRecord> messages = dialog.fitnessFeature.recordStorage
				.queryEntries(rangeStart, Integer.MAX_VALUE);

		// Every record counts here, including types the switch below ignores.
		eventCount = messages.size();

		for (final FitnessRecord message : messages) {
			// earliestTime starts at task creation, so with no events the log start shows when the
			// task was made.
			if (message.getStartTime() < earliestTime) {
				earliestTime = message.getStartTime();
			}
			// Only OTHER, RUN and WALK data go into totalActivity; STILL and stairs data are kept
			// apart. Sleep sums durations rather than data. Bookmarks, heart rate and stress count
			// records.
			switch (message.getType()) {
				case OTHER:
					otherValue += message.getData();
					totalActivity += message.getData();
					break;
				case RUN:
					runValue += message.getData();
					totalActivity += message.getData();
					break;
				case WALK:
					walkValue += message.getData();
					totalActivity += message.getData();
					break;
				case STILL:
					stillValue += message.getData();
					break;
				case LIGHT_SLEEP:
					lightSleepMillis += message.getDuration();
					break;
				case DEEP_SLEEP:
					deepSleepMillis += message.getDuration();
					break;
				case LIFE_BOOKMARK:
					lifeBookmarkCount++;
					break;
				case STAIRS_UP:
					stairsUpValue += message.getData();
					break;
				case STAIRS_DOWN:
					stairsDownValue += message.getData();
					break;
				case HEART_RATE:
					heartRateCount++;
					break;
				case STRESS:
					stressCount++;
					break;
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// A result that arrives while the dialog is not resumed is dropped, and no view is
		// touched.
		if (dialog.isResumed()) {
			dialog.progressBar.setVisibility(View.INVISIBLE);

			dialog.logStartView.setText(
					DateFormat.getDateTimeInstance(
							DateFormat.SHORT,
							DateFormat.SHORT).format(
							new Date(earliestTime)));
			// Milliseconds become whole minutes, truncated; for example, 150000 ms shows as 2.
			dialog.sleepLightView.setText(
					String.valueOf(lightSleepMillis / (60 * 1000)));
			dialog.deepSleepView.setText(
					String.valueOf(deepSleepMillis / (60 * 1000)));
			dialog.runStepsView.setText(String.valueOf(runValue));
			dialog.walkStepsView.setText(String.valueOf(walkValue));
			dialog.otherStepsView.setText(String.valueOf(otherValue));
			dialog.stairsUpView.setText(String.valueOf(stairsUpValue));
			dialog.stairsDownView.setText(String.valueOf(stairsDownValue));
			dialog.allStepsView.setText(String.valueOf(totalActivity));
			dialog.lifeBookmarksView.setText(
					String.valueOf(lifeBookmarkCount));
			dialog.stillView.setText(String.valueOf(stillValue));
			dialog.heartRateView.setText(String.valueOf(heartRateCount));
			dialog.stressView.setText(String.valueOf(stressCount));
			dialog.messagesView.setText(String.valueOf(eventCount));

			dialog.updateLoadingState();

			dialog.progressBar.setVisibility(View.GONE);
			dialog.shareButton.setVisibility(View.VISIBLE);
			// Tapping the share button reloads the stats from this task's rangeStart.
			dialog.shareButton.setOnClickListener(new RefreshClickListener(this));
		}
	}
}
