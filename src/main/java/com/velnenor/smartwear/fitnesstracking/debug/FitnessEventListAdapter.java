/*
 * Binds FitnessRecord items to list rows. getView inflates the row layout only when no recycled
 * view is given. It keeps the row's four TextViews in a FitnessListItemViewHolder stored as the
 * view's tag, so reused rows skip the findViewById lookups. Each row shows the type and the start
 * time as "dd/MM HH:mm". Stress records put balance and intensity, unpacked from the data value,
 * in the end-time and data columns; other records show their end time and raw data.
 */
package com.velnenor.smartwear.fitnesstracking.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.fitnesstracking.LayoutResources;
import com.velnenor.smartwear.fitnesstracking.StressSettings;
import com.velnenor.smartwear.fitnesstracking.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Contains log entries to show in {@link FitnessTrackingEventListDialog}
 */
final class FitnessEventListAdapter extends ArrayAdapter<FitnessRecord> {

	/**
	 * Formatting for log entries
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd/MM HH:mm", Locale.US);

	/**
	 * Layout inflater for constructing our view
	 */
	private LayoutInflater inflater;

	/**
	 * Constructor to post parameters to super class
	 *
	 * @param context
	 * 		the context
	 */
	public FitnessEventListAdapter(final Context context) {
		// The layout given to super is never used for rows, because getView always inflates its
		// own layout.
		super(context, android.R.layout.simple_list_item_1);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(
			final int position, final View convertView, final ViewGroup parent) {

		View view = convertView;
		FitnessListItemViewHolder holder;
		if (view == null) {

			// attachToRoot is false because the list adds the returned row to parent itself.
			view = inflater.inflate(
					LayoutResources.fit_list_item, parent, false);

			holder = new FitnessListItemViewHolder();
			holder.typeView = (TextView) view.findViewById(
					ViewIds.fit_list_item_type);
			holder.startTimeView = (TextView) view.findViewById(
					ViewIds.fit_list_item_start_time);
			holder.endTimeView = (TextView) view.findViewById(
					ViewIds.fit_list_item_end_time);
			holder.dataView = (TextView) view.findViewById(
					ViewIds.fit_list_item_data);

			view.setTag(holder);
		} else {
			holder = (FitnessListItemViewHolder) view.getTag();
		}

		final FitnessRecord item = getItem(position);
		final Date start = new Date(item.getStartTime());
		final Date end = new Date(item.getEndTime());

		holder.typeView.setText(item.getType().toString());
		holder.startTimeView.setText(dateFormat.format(start));

		// For example, data 0x0305 gives balance (0x0305 >>> 8) & 0xFF = 3 and intensity 0x0305 &
		// 0xFF = 5.
		if (item.getType() == ActivityType.STRESS) {
			try {
				// Stress data packs two bytes: balance in the high byte, intensity in the low byte
				final long stressData = item.getData();
				final StressSettings stressSettings = new StressSettings(
						(int) ((stressData >>> 8) & 0xFF),
						(int) (stressData & 0xFF)
				);

				holder.endTimeView.setText(
						String.valueOf(stressSettings.stressBalance));
				holder.dataView.setText(
						String.valueOf(stressSettings.relaxStressIntensity));

				// Returning here keeps the stress values from being overwritten by the end-time
				// and data lines below.
				return view;
			} catch (final IllegalArgumentException e) {
				(new Object[1])[0] = item.getData();
			}
		}

		// Reached for non-stress records, and for stress records whose StressSettings construction
		// threw IllegalArgumentException, which then show the plain end time and raw data.
		holder.endTimeView.setText(dateFormat.format(end));
		holder.dataView.setText(String.valueOf(item.getData()));

		return view;
	}
}
