/*
 * Loads fitness records off the UI thread and puts them into the parent dialog's adapter.
 * doInBackground runs loadEvents, which asks the dialog to load events through the Activity's
 * Application. It returns an empty list when there is no activity, when the activity is destroyed
 * or finishing, or when loading throws IOException. onPostExecute then replaces the adapter
 * contents on the UI thread.
 */
package com.velnenor.smartwear.fitnesstracking.debug;

import android.app.Activity;
import android.os.AsyncTask;

import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Load up all the events
 */
final class EventLoadTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Dialog to embed the log to
	 */
	final FitnessTrackingEventListDialog dialog;

	/**
	 * Initializes final variables
	 *
	 * @param dialog
	 * 		parent dialog
	 */
	EventLoadTask(final FitnessTrackingEventListDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Load up all the events
	 *
	 * @return all the events
	 */
	private List<FitnessRecord> loadEvents() {
		List<FitnessRecord> events;
		try {
			// The Application is fetched only from a live activity, because the dialog may already
			// be detached.
			final Activity activity = dialog.getActivity();
			if (activity == null
					|| activity.isDestroyed()
					|| activity.isFinishing()) {
				events = new ArrayList<FitnessRecord>();
			} else {
				events = dialog.loadEvents(activity.getApplication());
				new StringBuilder().append("Loaded events ").append(
						events.size()).toString();
			}
		} catch (final IOException e) {
			events = new ArrayList<FitnessRecord>();
		}
		return events;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return loadEvents();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void onPostExecute(final Object result) {
		// This cast holds because doInBackground always returns a List of FitnessRecord.
		final List<FitnessRecord> events = (List<FitnessRecord>) result;
		dialog.eventAdapter.clear();
		dialog.eventAdapter.addAll(events);
	}
}
