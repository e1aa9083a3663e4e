/*
 * Confirm button handler for the block confirmation page; it asks the page to send its block
 * intent.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.view.View;

final class BlockConfirmClickListener implements View.OnClickListener {
    final BlockConfirmPage page;

    BlockConfirmClickListener(BlockConfirmPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.sendBlockIntent();
    }
}
