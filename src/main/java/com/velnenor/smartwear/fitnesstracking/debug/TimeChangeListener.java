package com.velnenor.smartwear.fitnesstracking.debug;

import android.widget.TimePicker;

/**
 * Handles time changes
 */
final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

	/**
	 * The dialog that handles it
	 */
	final MockContentDataDialog dialog;

	/**
	 * Creates the listener
	 *
	 * @param dialog
	 * 		The parent
	 */
	TimeChangeListener(final MockContentDataDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onTimeChanged(
			final TimePicker view, final int hourOfDay, final int minute) {

		// Only a message is built here. The chosen time is read from the picker when the event is
		// added, not when it changes.
		new StringBuilder().append("Time changed event, h: ").append(
				hourOfDay).append(" m: ").append(minute).toString();
	}
}
