package com.velnenor.smartwear.fitnesstracking.debug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.LayoutResources;
import com.velnenor.smartwear.fitnesstracking.StringResources;
import com.velnenor.smartwear.fitnesstracking.ViewIds;

import java.io.IOException;
import java.util.List;

/**
 * Dialog listing the stored fitness events, newest first. Add opens {@link MockContentDataDialog}
 * and refresh reloads the list; both keep this dialog open.
 */
public class FitnessTrackingEventListDialog extends DialogFragment {

	/**
	 * Rows of the list; filled by {@link EventLoadTask}
	 */
	FitnessEventListAdapter eventAdapter;

	/**
	 * Reads the events the activity log repository holds
	 *
	 * @param context
	 * 		the application context, which serves the fitness tracker
	 * @return the events, newest end time first
	 */
	List<FitnessRecord> loadEvents(final Context context) throws IOException {
		final FitnessTracker tracker = (FitnessTracker) context
				.getSystemService("swap_feature_fitness_tracking");
		return tracker.recordStorage.queryEntries(0L, Integer.MAX_VALUE);
	}

	/**
	 * Starts a load of the events into the list
	 */
	void reload() {
		new EventLoadTask(this).execute();
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final View view = getActivity().getLayoutInflater().inflate(
				LayoutResources.fit_event_list, null);

		eventAdapter = new FitnessEventListAdapter(getActivity());
		((ListView) view.findViewById(ViewIds.fit_list_view)).setAdapter(eventAdapter);

		reload();

		return new AlertDialog.Builder(getActivity())
				.setTitle(StringResources.fit_feature_name)
				.setView(view)
				.setPositiveButton(StringResources.fit_debug_add_event, null)
				.setNeutralButton(StringResources.fit_debug_refresh, null)
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listeners set on the buttons themselves replace the dialog's own, which would dismiss it
		final AlertDialog dialog = (AlertDialog) getDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				new ShowAddEventClickListener(this));
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
				new ReloadEventsClickListener(this));
	}
}
