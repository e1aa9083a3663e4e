package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter for contact numbers.
 */
final class NumberListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, so changes to that list show up here.
     */
    private ArrayList<CallFavorite> entries;
    final ContactNumberPickerDialog dialog;

    /**
     * Creates a new list adapter from a list of numbers and the dialog that owns the list.
     *
     * @param dialog the dialog that owns the list
     * @param numbers the entries to show
     */
    NumberListAdapter(ContactNumberPickerDialog dialog, ArrayList<CallFavorite> numbers) {
        this.dialog = dialog;
        this.entries = numbers;
    }

    /**
     * Gets the entry of the call favorites at the given index.
     *
     * @param i The index to seek
     * @return the entry for the call favorites
     */
    public CallFavorite getEntry(int i) {
        return entries.get(i);
    }

    @Override
    public final int getCount() {
        return entries.size();
    }

    @Override
    public final Object getItem(int i) {
        return getEntry(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position is the ID, so IDs are not stable if the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View reuse, ViewGroup parent) {
        // Only inflates when no recycled row is passed. With a null parent, the layout params of
        // the row root are not applied.
        if (reuse == null) {
            LayoutInflater inflater = LayoutInflater.from(dialog.getActivity());
            reuse = inflater.inflate(LayoutRes.contact_number_picker_row, null);
        }

        final CallFavorite entry = entries.get(i);

        // An empty custom label is passed, so only the standard label for the number type is
        // shown.
        final String typeLabel = ContactsContract.CommonDataKinds.Phone
                .getTypeLabel(dialog.getActivity().getResources(),
                        entry.getNumberType(dialog.getActivity()), "").toString();
        ((TextView)reuse.findViewById(IdRes.numberType)).setText(typeLabel);

        ((TextView)reuse.findViewById(IdRes.phoneNumber)).setText(entry.getPhoneNumber(dialog.getActivity()));

        return reuse;
    }
}
