package com.velnenor.smartwear.fitnesstracking.debug;

import android.view.View;

/**
 * Opens the dialog for entering an event on top of the event list
 */
final class ShowAddEventClickListener implements View.OnClickListener {

	/**
	 * The event list
	 */
	final FitnessTrackingEventListDialog dialog;

	ShowAddEventClickListener(final FitnessTrackingEventListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		new MockContentDataDialog().show(dialog.getFragmentManager(),
				MockContentDataDialog.class.getSimpleName());
	}
}
