/*
 * Forwards a click on the number list to the picker dialog's listener, passing the CallFavorite
 * that the adapter holds at the clicked position, then closes the parent dialog.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * An {@link android.widget.AdapterView.OnItemClickListener} that passes the item
 * to be clicked onto an {@link NumberSelectionListener}.
 */
final class NumberItemClickListener implements AdapterView.OnItemClickListener {
    final ContactNumberPickerDialog pickerDialog;
    final Dialog parentDialog;
    final NumberListAdapter adapter;

    NumberItemClickListener(ContactNumberPickerDialog pickerDialog, NumberListAdapter adapter, Dialog parent) {
        this.pickerDialog = pickerDialog;
        this.adapter = adapter;
        this.parentDialog = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
        if (pickerDialog.listener != null) {
            CallFavorite entry = adapter.getEntry(i);
            pickerDialog.listener.onNumberSelected(entry);
        }
        // Dismissal happens on every click, even when no listener is set.
        parentDialog.dismiss();
    }
}
