/*
 * Feeds the grid of extensions that can be added. Items come from the fragment's extension manager
 * and are reloaded on each notifyDataSetChanged. Each cell shows an icon, a label and a check mark
 * when the screen controller already has a screen for the descriptor. The descriptor is stored as
 * the view tag, where the shared tap and long-press listeners read it. A descriptor that already
 * has a screen and is enabled gets a dimmed, disabled cell.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlDescriptor;

import java.util.List;

/**
 * The grid adapter that shows the extensions available for add.
 */
public final class AvailableExtensionsAdapter extends BaseAdapter {

    final ManageExtensionFragment fragment;

    private List<ControlDescriptor> items;
    private LayoutInflater inflater;
    /**
     * Every cell shares this one listener. It is built through the package constructor, which
     * forwards to the private one.
     */
    AddCardLongClickListener addCardListener;

    private final View.OnClickListener clickListener;

    /**
     * Constructor.
     *
     * @param context The context to use.
     */
    public AvailableExtensionsAdapter(ManageExtensionFragment fragment, Context context) {
        this.fragment = fragment;
        // The list is read here and read again only in notifyDataSetChanged. Changes in the
        // manager therefore reach the grid only after that call.
        this.items = fragment.extensionManager.getExtensions();
        this.inflater = LayoutInflater.from(context);

        this.addCardListener = new AddCardLongClickListener(fragment, (byte) 0);
        this.clickListener = new AddCardClickListener(this, fragment);
    }

    /**
     * Get the extension that maps to a grid position.
     *
     * @param position The position.
     * @return The extension.
     */
    private ControlDescriptor getExtension(int position) {
        return items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getExtension(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is used as the id, so an id names a slot rather than a particular
        // extension.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are. Both branches below set the tag, visibility,
        // enabled state and both listeners, so a previous position's settings for these do not
        // carry over.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_available, parent, false);
        }
        ControlDescriptor descriptor = getExtension(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.extension_card_icon);
        ImageView check = (ImageView) convertView.findViewById(R.id.extension_card_check);
        TextView text = (TextView) convertView.findViewById(R.id.extension_card_text);
        // A null entry gives an invisible, disabled cell with no tag and no listeners. It keeps
        // its grid slot but cannot start an add.
        if (descriptor != null) {
            check.setVisibility(fragment.screenController.hasScreenFor(descriptor) ? View.VISIBLE : View.INVISIBLE);
            icon.setImageDrawable(descriptor.getIcon());
            text.setText(descriptor.label);
            convertView.setTag(descriptor);
            convertView.setVisibility(View.VISIBLE);
            convertView.setOnLongClickListener(addCardListener);
            convertView.setOnClickListener(clickListener);
            // For example, a descriptor that has a screen and is enabled gives true, so the cell
            // is disabled at 0.3 alpha. A descriptor that has a screen but is not enabled shows
            // the check and stays at full alpha and enabled.
            boolean foregroundControl = fragment.screenController.hasScreenFor(descriptor) && descriptor.enabled;
            convertView.setEnabled(!foregroundControl);
            convertView.setAlpha(foregroundControl ? 0.3f : 1f);
        } else {
            convertView.setTag(null);
            convertView.setEnabled(false);
            convertView.setVisibility(View.INVISIBLE);
            convertView.setOnLongClickListener(null);
            convertView.setOnClickListener(null);
        }

        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The list is reloaded before super notifies observers, so the views they rebuild read the
        // new items.
        items = fragment.extensionManager.getExtensions();
        super.notifyDataSetChanged();
    }

}
