/*
 * A dialog that lists a contact's phone numbers, together with the contact's photo and name, so
 * the user can choose one. newInstance puts everything into the fragment arguments, so the dialog
 * can be rebuilt from them alone. The host activity must implement NumberSelectionListener, which
 * onAttach checks.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ContactNumberPickerDialog extends DialogFragment {

    /**
     * The attaching activity, cast in onAttach.
     */
    NumberSelectionListener listener;

    public static ContactNumberPickerDialog newInstance(String photoUri, String name,
            ArrayList<CallFavorite> callFavorites) {
        ContactNumberPickerDialog dialog = new ContactNumberPickerDialog();
        Bundle args = new Bundle();
        args.putString("NAME", name);
        args.putString("PHOTO_URI", photoUri);
        // The list fits in the Bundle because both ArrayList and CallFavorite are Serializable.
        args.putSerializable("CALL_FAVOURITES", callFavorites);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // A host that does not implement the interface fails here at attach time with
            // IllegalArgumentException, not later when a number is selected.
            listener = (NumberSelectionListener) activity;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException("Activities using ContactPickerDialog"
                    + " must implement OnCallFavoriteSelectedListener");
        }
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(
                LayoutRes.dialog_contact_number_picker, null);
        ListView listView = (ListView) view.findViewById(IdRes.list);
        ImageView contactImage = (ImageView) view.findViewById(IdRes.contact_image);
        TextView contactName = (TextView) view.findViewById(IdRes.contact_name);

        // Prepare contact info
        String photoUri = getArguments().getString("PHOTO_URI");

        // Contact photo
        if (!TextUtils.isEmpty(photoUri)) {
            contactImage.setImageURI(Uri.parse(photoUri));
            contactImage.setVisibility(View.VISIBLE);
        } else {
            // Without a photo URI the image view is hidden instead of left blank.
            contactImage.setVisibility(View.GONE);
        }

        // Contact name
        contactName.setText(getArguments().getString("NAME"));

        @SuppressWarnings("unchecked")
        ArrayList<CallFavorite> phones = (ArrayList<CallFavorite>) getArguments().getSerializable(
                "CALL_FAVOURITES");
        NumberListAdapter adapter = new NumberListAdapter(this, phones);
        listView.setAdapter(adapter);

        // Cancel has no listener, so tapping it only closes the dialog and the favorite stays
        // unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(StringRes.title_select_phone_number)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null);

        AlertDialog dialog = builder.create();

        // The item listener is attached after create() because it needs the dialog instance as
        // well as the adapter.
        listView.setOnItemClickListener(new NumberItemClickListener(this, adapter, dialog));
        return dialog;
    }
}
