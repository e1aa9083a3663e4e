/*
 * Turns a tap on an available-extension grid cell into a new card. It reads the ControlDescriptor
 * stored as the cell's tag, asks the fragment's control factory for a ControlScreen, inflates a
 * card for that screen, appends the card to the strip and passes the screen to onScreenSelected.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.LayoutInflater;
import android.view.View;

import com.velnenor.hostapp.swr30.extension.ControlDescriptor;
import com.velnenor.hostapp.swr30.extension.ControlScreen;

final class AddCardClickListener implements View.OnClickListener {

    final AvailableExtensionsAdapter adapter;
    final ManageExtensionFragment fragment;

    AddCardClickListener(AvailableExtensionsAdapter adapter, ManageExtensionFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // AvailableExtensionsAdapter.getView sets this tag and this listener only for non-null
        // descriptors, and clears both otherwise.
        ControlDescriptor descriptor = (ControlDescriptor) view.getTag();
        ControlScreen extension = adapter.fragment.controlFactory.createScreen(descriptor);

        View newView = adapter.fragment.createCardView(LayoutInflater.from(view.getContext()), extension);

        // addView with no index appends at the end of the strip. onScreenSelected then configures
        // and adds the new extension.
        adapter.fragment.controlContainer.addView(newView);

        adapter.fragment.onScreenSelected(extension);
    }
}
