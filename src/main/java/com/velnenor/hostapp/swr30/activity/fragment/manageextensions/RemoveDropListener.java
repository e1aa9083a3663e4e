/*
 * Handles drags over the remove target that is shown during a rearrange. It accepts every drag at
 * start and turns its cross red while the drag is over it, then white again on exit or end. On
 * drop it removes the dragged ControlScreen through removeControl. It then sets noIndex to -1, so
 * the DRAG_ENDED branch of ReorderDragListener does not put the card back in its old slot.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlScreen;

final class RemoveDropListener implements View.OnDragListener {

    final ManageExtensionFragment fragment;

    private RemoveDropListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        final int action = event.getAction();

        // The cross is looked up on every event, so the target view's layout must contain
        // remove_cross.
        ImageView removeCross = (ImageView) view.findViewById(R.id.remove_cross);

        ControlScreen extension;

        switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
                removeCross.setImageResource(R.drawable.remove_x_red);
                // These three cases only change the icon, and the framework ignores the return
                // value for entered, exited and ended events.
                return false;
            case DragEvent.ACTION_DRAG_EXITED:
                removeCross.setImageResource(R.drawable.remove_x_white);
                return false;
            case DragEvent.ACTION_DRAG_ENDED:
                removeCross.setImageResource(R.drawable.remove_x_white);
                return false;
            case DragEvent.ACTION_DROP:
                // The local state is the ControlScreen that the long-click listener passed to
                // startDrag.
                extension = (ControlScreen) event.getLocalState();

                Object[] s = new Object[2];
                s[0] = extension;
                s[1] = fragment.unusedOffset;

                ManageExtensionFragment.removeControl(fragment, extension);

                fragment.noIndex = -1;

                // Returning true reports the drop as handled, and the framework passes that result
                // on in the DRAG_ENDED event.
                return true;
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true at start signs this view up for the drag's later events.
                return true;
            default:
                return false;
        }
    }

    /**
     * Calls the private constructor.
     *
     * @param fragment A reference to the fragment.
     * @param synthetic Distinguishes this constructor. Not used.
     */
    @SuppressWarnings("unused")
    RemoveDropListener(ManageExtensionFragment fragment, byte synthetic) {
        this(fragment);
    }
}
