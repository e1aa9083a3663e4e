/*
 * Starts adding an extension by drag when a grid cell is long-pressed. It builds a ControlScreen
 * from the cell's descriptor, shows the new-card drop area and renders an off-screen card-sized
 * view with the descriptor's default icon as the drag shadow. It then starts a drag whose local
 * state is that screen and whose clip text marks it as an add, and puts the fragment into
 * rearrange mode. The drag listeners read the screen back from the local state on drop.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.content.ClipData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlDescriptor;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.utils.ScaledDragShadowBuilder;

final class AddCardLongClickListener implements View.OnLongClickListener {

    final ManageExtensionFragment fragment;

    private AddCardLongClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ControlDescriptor descriptor = (ControlDescriptor) view.getTag();
        ControlScreen extension = fragment.controlFactory.createScreen(descriptor);

        fragment.newCardContainer.setVisibility(View.VISIBLE);

        ClipData data = ClipData.newPlainText(null, "action_add");

        // The wrapper gives the card layout a fixed card-with-padding size. Because inflate is
        // called with attachToRoot true, it adds the card to the wrapper and returns the wrapper,
        // so shadowView is the wrapper itself.
        LinearLayout wrappedShadow = new LinearLayout(fragment.appContext);

        int shadowWidth = (int) fragment.getResources().getDimension(R.dimen.control_card_width_with_padding);
        int shadowHeight = (int) fragment.getResources().getDimension(R.dimen.control_card_height_with_padding);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(shadowWidth, shadowHeight);
        wrappedShadow.setLayoutParams(params);

        View shadowView = LayoutInflater.from(fragment.appContext).inflate(R.layout.card_screen, wrappedShadow, true);

        ImageView controlIconView = (ImageView) shadowView.findViewById(R.id.control_card_image);
        // With the background cleared, the shadow shows only the icon.
        controlIconView.setBackground(null);
        controlIconView.setImageDrawable(descriptor.getDefaultIcon());

        // The wrapper is never attached to a window, so it is measured and laid out by hand.
        // Without this step it has no size for the shadow builder to draw.
        wrappedShadow.measure(shadowWidth, shadowHeight);
        wrappedShadow.layout(0, 0, shadowWidth, shadowHeight);

        View.DragShadowBuilder shadow = new ScaledDragShadowBuilder(wrappedShadow);

        view.startDrag(data, shadow, extension, 0);

        fragment.startRearranging();

        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * Calls the private constructor.
     *
     * @param fragment A reference to the fragment.
     * @param synthetic Distinguishes this constructor. Not used.
     */
    @SuppressWarnings("unused")
    AddCardLongClickListener(ManageExtensionFragment fragment, byte synthetic) {
        this(fragment);
    }
}
