/*
 * Shows the open-source attributions as HTML-styled text in a titled dialog, with an OK button
 * that dismisses it.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;

@SuppressWarnings("deprecation")
public class OpenSourceAttributionDialog extends DialogFragment {

    public static final String TAG = OpenSourceAttributionDialog.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() returns a dialog only when the fragment is shown as a dialog, so this
        // fragment must be shown with show() rather than embedded in a layout.
        getDialog().setTitle(R.string.title_about_open_source);
        View view = inflater.inflate(R.layout.dialog_open_source_attributions, container);

        TextView text = (TextView) view.findViewById(R.id.text);
        // Html.fromHtml turns the markup in the string resource into styled text. The
        // single-argument form is deprecated, which is why warnings are suppressed on the class.
        text.setText(Html.fromHtml(getString(R.string.open_source_attributions)));
        View ok = view.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new CloseAttributionClickListener(this));
        return view;
    }
}
