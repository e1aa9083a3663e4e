/*
 * Click listener for the event list's refresh button. onStart puts it on the neutral button so
 * that a click reloads and keeps the dialog open.
 */
package com.velnenor.smartwear.fitnesstracking.debug;

import android.view.View;

/**
 * Reloads the event list
 */
final class ReloadEventsClickListener implements View.OnClickListener {

	/**
	 * The event list
	 */
	final FitnessTrackingEventListDialog dialog;

	ReloadEventsClickListener(final FitnessTrackingEventListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.reload();
	}
}
