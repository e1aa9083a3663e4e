package com.velnenor.smartwear.fitnesstracking.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.LayoutResources;
import com.velnenor.smartwear.fitnesstracking.StringResources;
import com.velnenor.smartwear.fitnesstracking.ViewIds;

import java.util.Calendar;

/**
 * Dialog for entering a fitness event by hand: a type, a data value and a time of today. OK hands
 * the event to the fitness tracker, which passes it on like an event read from the band.
 */
public class MockContentDataDialog extends DialogFragment {

	/**
	 * The tracker the new event is dispatched to
	 */
	FitnessTracker fitnessFeature;

	/**
	 * Holds the ActivityType values
	 */
	Spinner typeSpinner;

	/**
	 * The data value of the event
	 */
	EditText dataEdit;

	/**
	 * The end time of the event
	 */
	TimePicker timePicker;

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		fitnessFeature = (FitnessTracker) activity.getApplicationContext()
				.getSystemService("swap_feature_fitness_tracking");
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final View view = getActivity().getLayoutInflater().inflate(
				LayoutResources.fit_enter_event_details, null);

		typeSpinner = (Spinner) view.findViewById(ViewIds.fit_fitness_types);
		final ArrayAdapter<ActivityType> typeAdapter = new ArrayAdapter<ActivityType>(
				getActivity(), android.R.layout.simple_spinner_item, ActivityType.values());
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);

		dataEdit = (EditText) view.findViewById(ViewIds.fit_fitness_data);

		timePicker = (TimePicker) view.findViewById(ViewIds.timePicker);
		timePicker.setOnTimeChangedListener(new TimeChangeListener(this));

		return new AlertDialog.Builder(getActivity())
				.setTitle(StringResources.fit_title_enter_fitness_details)
				.setView(view)
				.setPositiveButton(android.R.string.ok,
						new AddEventClickListener(this, Calendar.getInstance()))
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}
}
