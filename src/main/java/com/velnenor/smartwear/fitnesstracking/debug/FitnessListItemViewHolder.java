package com.velnenor.smartwear.fitnesstracking.debug;

import android.widget.TextView;

/**
 * View holder for the per log item view of {@link FitnessTrackingEventListDialog}
 */
final class FitnessListItemViewHolder {

	/**
	 * Event type
	 */
	public TextView typeView;

	/**
	 * Event start time
	 */
	public TextView startTimeView;

	/**
	 * Event end time
	 */
	public TextView endTimeView;

	/**
	 * Event data
	 */
	public TextView dataView;
}
