/*
 * Array adapter for a spinner whose closed row shows a fixed title beside the chosen string; rows
 * come from the custom_spinner layout, and getView fills their title view with the title given at
 * construction.
 */
package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;

public final class LabeledSpinnerAdapter extends ArrayAdapter<String> {

    private final String title;

    public LabeledSpinnerAdapter(Context context, String title,
            String[] objects) {
        super(context, R.layout.custom_spinner, R.id.spinner_item, objects);
        setDropDownViewResource(R.layout.custom_spinner_dropdown);
        this.title = title;
    }

    @Override
    public final View getView(int pos, View recycle, ViewGroup root) {
        View spinner = super.getView(pos, recycle, root);
        TextView beforeText = (TextView) spinner.findViewById(R.id.spinner_item_title);
        // The title view is optional in the row layout; without it the row shows only the item
        // text.
        if (beforeText != null) {
            beforeText.setText(title);
        }

        return spinner;
    }
}
