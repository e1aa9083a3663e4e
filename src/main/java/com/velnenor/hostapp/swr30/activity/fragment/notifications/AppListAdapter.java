/*
 * Backs the app list of NotificationsAddBaseFragment. Each row holds a label, a checkbox showing
 * the item's checked flag, and an icon loaded asynchronously. It also answers fast-scroll section
 * queries from a sections array and two letter maps supplied by the caller. Row views are recycled
 * through an AppRowHolder kept in each row's tag. Each getView starts a new AppIconLoadTask and
 * cancels the one still attached to the recycled row.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AppListAdapter extends ArrayAdapter<AppListItem> implements SectionIndexer {

    /**
     * Items shown in the list.
     */
    private final List<AppListItem> items = new ArrayList<>();

    /**
     * sections holds the letters shown by the fast scroller. sectionPositions maps a letter to the
     * list position to jump to. sectionIndices maps a letter to its index in sections. All three
     * come from the caller.
     */
    private String[] sections;
    private Map<String, Integer> sectionPositions;
    private Map<String, Integer> sectionIndices;

    final NotificationsAddBaseFragment fragment;
    final PackageManager packageManager;

    public AppListAdapter(final NotificationsAddBaseFragment fragment,
                          final Context context,
                          final List<AppListItem> items,
                          final String[] sections,
                          final Map<String, Integer> sectionPositions,
                          final Map<String, Integer> sectionIndices) {
        super(context, R.layout.add_application_list_item, items);
        this.fragment = fragment;
        // getCount and getView read this copy. getItem, which getSectionForPosition and the
        // ListView's getItemAtPosition use, reads the list handed to the superclass. Both lists
        // hold the same AppListItem objects, so a changed checked flag shows up in either one.
        this.items.addAll(items);

        this.sections = sections;
        this.sectionPositions = sectionPositions;
        this.sectionIndices = sectionIndices;

        packageManager = context.getPackageManager();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final int getPositionForSection(final int sectionIndex) {
        int position = 0;

        // An index outside sections maps to position 0. For example, with sections {"A", "B"},
        // index 1 looks up "B" in sectionPositions, while index 2 returns 0.
        if (sectionIndex >= 0 && sectionIndex < sections.length) {
            final String letter = sections[sectionIndex];
            position = sectionPositions.get(letter);
        }

        return position;
    }

    @Override
    public final int getSectionForPosition(final int position) {
        final AppListItem item = getItem(position);
        final int result;
        if (item == null) {
            result = 0;
        } else {
            // The section comes from the label's first character, upper-cased with Locale.US. For
            // example, a label "maps" gives "M", which is then looked up in sectionIndices.
            final String sectionName = item.label.substring(0, 1).toUpperCase(Locale.US);
            result = sectionIndices.get(sectionName);
        }

        return result;
    }

    @Override
    public final Object[] getSections() {
        return sections;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // Get a reference to the row, or inflate a new row if necessary.
        final View rowView;
        final AppRowHolder appRowHolder;

        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.add_application_list_item, parent, false);

            appRowHolder = new AppRowHolder(AppListAdapter.this);
            appRowHolder.nameView = (TextView) rowView.findViewById(R.id.app_name);
            appRowHolder.checkBox = (CheckBox) rowView.findViewById(R.id.app_checkbox);
            appRowHolder.iconView = (ImageView) rowView.findViewById(R.id.app_icon);

            // Cache the view holder in the rowView.
            rowView.setTag(appRowHolder);
        } else {
            rowView = convertView;
            appRowHolder = (AppRowHolder) rowView.getTag();
        }

        // Set the text.
        final AppListItem item = items.get(position);
        if (item != null) {
            appRowHolder.nameView.setText(item.label);
            // Blanking the icon first stops a recycled row from showing the previous app's icon
            // while the new one loads.
            appRowHolder.iconView.setImageDrawable(null);
            String packageName = item.packageName;
            if (appRowHolder.iconTask != null) {
                // A cancelled AsyncTask does not run onPostExecute, so an older task still loading
                // for this recycled row cannot overwrite the new icon.
                appRowHolder.iconTask.cancel(true);
            }
            appRowHolder.iconTask = new AppIconLoadTask(appRowHolder.adapter, appRowHolder.iconView);
            appRowHolder.iconTask.execute(new String[]{packageName});
            appRowHolder.checkBox.setChecked(item.checked);
        }
        return rowView;
    }
}
