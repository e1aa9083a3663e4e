package com.velnenor.smartwear.fitnesstracking.debug;

import android.content.DialogInterface;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessData;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Adds an event to the database upon successful parsing
 */
final class AddEventClickListener implements DialogInterface.OnClickListener {

	/**
	 * The dialog to handle
	 */
	final MockContentDataDialog dialog;

	/**
	 * The calendar to determine the date for the message
	 */
	final Calendar calendar;

	/**
	 * Creates the listener
	 *
	 * @param dialog
	 * 		The parent
	 * @param calendar
	 * 		The calendar to work with
	 */
	AddEventClickListener(
			final MockContentDataDialog dialog, final Calendar calendar) {
		this.dialog = dialog;
		this.calendar = calendar;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Only the hour, minute and second fields change; the date comes from the calendar as
		// passed in.
		calendar.set(Calendar.HOUR_OF_DAY, this.dialog.timePicker
				.getCurrentHour());
		calendar.set(Calendar.MINUTE, this.dialog.timePicker
				.getCurrentMinute());
		calendar.set(Calendar.SECOND, 0);

		final int data;

		try {
			// Empty, non-numeric or out-of-int-range text returns quietly and adds no event.
			data = Integer.parseInt(this.dialog.dataEdit.getText()
					.toString());
		} catch (final NumberFormatException e) {
			return;
		}

		final ActivityType activityType;
		try {
			// A missing selection or a name not in ActivityType throws, which is caught, and no
			// event is added.
			activityType = ActivityType.valueOf(this.dialog.typeSpinner
					.getSelectedItem().toString());
		} catch (final Exception e) {
			return;
		}

		// The event spans the minute ending at the picked time
		final FitnessRecord newEvent = new FitnessData(
				calendar.getTimeInMillis() - 60000L,
				calendar.getTimeInMillis(),
				"00:00:00:00:00:00",
				activityType,
				data,
				null);

		new StringBuilder().append("Adding event: ").append(newEvent).toString();

		// The event is added as a one-element list. For example, picking 14:30 stores a start of
		// 14:29:00 and an end of 14:30:00.
		this.dialog.fitnessFeature.dispatchData(
				Arrays.asList(newEvent));
	}
}
