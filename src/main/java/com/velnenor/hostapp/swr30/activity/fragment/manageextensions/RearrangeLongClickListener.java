/*
 * Starts moving a card that is already in the strip when it is long-pressed, unless the
 * available-extensions panel is visible. The card itself serves as the drag shadow, and its
 * ControlScreen tag becomes the drag's local state. The card's index is saved in both defaultIndex
 * and noIndex, and the remove target is shown. The card is then swapped for the placeholder
 * newCardView at the same index, and ReorderDragListener moves the placeholder as the drag goes
 * on.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.content.ClipData;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.utils.ScaledDragShadowBuilder;

final class RearrangeLongClickListener implements View.OnLongClickListener {

    final ManageExtensionFragment fragment;

    private RearrangeLongClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!fragment.availableVisible) {
            ControlScreen extension = (ControlScreen) view.getTag();

            ClipData data = ClipData.newPlainText(null, "action_rearrange");

            View cardImage = view.findViewById(R.id.control_card_image);
            // The card view is taken out of the strip below, and a new card is built when the drag
            // finishes, so the cleared background is not restored here.
            cardImage.setBackground(null);

            View.DragShadowBuilder shadow = new ScaledDragShadowBuilder(view);

            view.startDrag(data, shadow, extension, 0);

            // The index is read before removeView below, because a removed view has no parent.
            fragment.defaultIndex = ((ViewGroup) view.getParent()).indexOfChild(view);
            fragment.noIndex = fragment.defaultIndex;

            fragment.removeLayout.setVisibility(View.VISIBLE);

            fragment.controlContainer.removeView(view);

            // If adding the placeholder throws, the exception is dropped and the drag goes on
            // without it. ReorderDragListener detects that case on drop through
            // newCardView.getParent() == null and then uses noIndex instead.
            try {
                fragment.controlContainer.addView(fragment.newCardView, fragment.noIndex);
            } catch (Exception ignore) {
            }

            fragment.startRearranging();
        }

        // The method returns true even when the panel is visible, so the long press is consumed
        // either way.
        return true;
    }

    /**
     * Calls the private constructor.
     *
     * @param fragment A reference to the fragment.
     * @param synthetic Distinguishes this constructor. Not used.
     */
    @SuppressWarnings("unused")
    RearrangeLongClickListener(ManageExtensionFragment fragment, byte synthetic) {
        this(fragment);
    }
}
