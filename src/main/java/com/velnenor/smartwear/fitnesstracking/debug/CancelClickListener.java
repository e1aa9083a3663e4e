package com.velnenor.smartwear.fitnesstracking.debug;

import android.content.DialogInterface;

/**
 * Handles stop clicks
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

	/**
	 * The dialog to stop
	 */
	final ListFitnessStatsDialog dialog;

	/**
	 * Creates the listener
	 *
	 * @param dialog
	 * 		The parent
	 */
	CancelClickListener(final ListFitnessStatsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// A null exportTask means no export was started. cancel(true) may interrupt the running
		// task, and the loading state is then refreshed.
		if (this.dialog.exportTask != null) {
			this.dialog.exportTask.cancel(true);
			this.dialog.updateLoadingState();
		}
	}
}
