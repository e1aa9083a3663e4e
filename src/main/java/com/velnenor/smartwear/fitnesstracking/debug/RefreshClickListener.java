package com.velnenor.smartwear.fitnesstracking.debug;

import android.view.View;

/**
 * Reloads the stats of the same range when clicked
 */
final class RefreshClickListener implements View.OnClickListener {

	/**
	 * The stats task whose range is reloaded
	 */
	final StatsLoadTask statsTask;

	/**
	 * Constructor that saves up the parent
	 *
	 * @param statsTask The stats task to refresh upon a refresh
	 */
	RefreshClickListener(final StatsLoadTask statsTask) {
		this.statsTask = statsTask;
	}

	@Override
	public final void onClick(final View v) {
		// The range start this task used is passed on, so the reload covers the same span.
		statsTask.dialog.loadStats(statsTask.rangeStart);
	}
}
