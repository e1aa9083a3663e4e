/*
 * Drives the list's multi-select mode with three controls: a header showing how many rows are
 * checked, a popup on that header to check or uncheck every row, and a delete item. When the
 * accessory is connected, delete asks for confirmation; otherwise it shows the offline dialog.
 * Selection lives in two places on the fragment, the list's checked rows and the adapter's
 * selectedAlarms, and the paths that clear selection reset both. The Menu-taking a must run before
 * b, because b reads the count text and the delete item that a stores.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;

final class ActionModeCallback implements android.support.v7.c.b,
        View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Set by the Menu-taking a; b writes the checked count into it, and the popup is anchored to
     * it.
     */
    private TextView selectedCountText;

    private MenuItem deleteItem;

    /**
     * Rebuilt on every b call so that its one entry matches the current selection; it stays null
     * until b first runs, which onClick checks.
     */
    private PopupMenu popupMenu;

    final SmartWakeUpFragment fragment;

    private ActionModeCallback(SmartWakeUpFragment fragment) {
        this.fragment = fragment;
    }

    ActionModeCallback(SmartWakeUpFragment fragment, byte marker) {
        this(fragment);
    }

    /**
     * Unchecks every row and empties selectedAlarms, calling d on the fragment's action mode first
     * if one is open.
     */
    private void clearSelection() {
        for (int i = 0; i < fragment.alarmList.getCount(); i++) {
            fragment.alarmList.setItemChecked(i, false);
        }
        if (fragment.actionMode != null) {
            fragment.actionMode.d();
        }
        fragment.adapter.selectedAlarms.clear();
    }

    @Override
    public final void a(final android.support.v7.c.a actionMode) {
        // Leaves selection mode and resets all selection state; clearSelection runs while
        // fragment.actionMode is still set, so it reaches d before the reference is dropped.
        fragment.adapter.selectionMode = false;
        fragment.adapter.selectedAlarms.clear();
        clearSelection();
        fragment.actionMode = null;
    }

    @Override
    public final boolean a(final android.support.v7.c.a actionMode, final Menu menu) {
        final View customView = android.view.View.inflate(fragment.getActivity(),
                R.layout.ab_selected_spinner, null);
        selectedCountText = (TextView) customView.findViewById(R.id.select_item_num_text);
        actionMode.a(customView);
        actionMode.a().inflate(R.menu.delete_menu, menu);
        deleteItem = menu.findItem(R.id.menu_delete);
        return true;
    }

    @Override
    public final boolean a(final android.support.v7.c.a actionMode, final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_delete: {
                // Without a connection, delete removes nothing and shows the offline
                // dialog instead.
                if (fragment.accessoryManager.isConnected()) {
                    SmartWakeUpFragment.showConfirmDelete(fragment);
                } else {
                    SmartWakeUpFragment.showOfflineChanges(fragment);
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean b(final android.support.v7.c.a actionMode, final Menu menu) {

        // The checked count is passed twice: once to pick the plural form and once as the format
        // argument.
        selectedCountText.setText(fragment.getResources()
                .getQuantityString(R.plurals.selected_items,
                        fragment.alarmList.getCheckedItemCount(),
                        fragment.alarmList.getCheckedItemCount()));
        selectedCountText.setOnClickListener(this);
        popupMenu = new PopupMenu(fragment.getActivity(), selectedCountText);
        popupMenu.setOnMenuItemClickListener(this);

        MenuInflater menuInflater = popupMenu.getMenuInflater();

        deleteItem.setVisible(fragment.alarmList.getCheckedItemCount() > 0);
        // Offers unmark-all only when every row is checked. With 5 rows and 5 checked it gives
        // unmark-all, and with 4 checked it gives mark-all; an empty list (0 of 0) also gives
        // unmark-all.
        if (fragment.alarmList.getCheckedItemCount() == fragment.alarmList.getCount()) {
            menuInflater.inflate(R.menu.unmark_all_menu, popupMenu.getMenu());
        } else {
            menuInflater.inflate(R.menu.mark_all_menu, popupMenu.getMenu());
        }

        return true;
    }

    @Override
    public final void onClick(final View view) {
        if (popupMenu != null) {
            popupMenu.show();
        }
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_mark_all: {
                // Only the list's checked states change here; bindView adds rows to selectedAlarms
                // from those states when it binds them in selection mode.
                for (int i = 0; i < fragment.alarmList.getCount(); i++) {
                    fragment.alarmList.setItemChecked(i, true);
                }
                if (fragment.actionMode != null) {
                    fragment.actionMode.d();
                }
                return true;
            }
            case R.id.menu_unmark_all: {
                clearSelection();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
