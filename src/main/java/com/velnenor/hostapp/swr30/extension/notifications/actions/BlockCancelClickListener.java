/*
 * Cancel button handler for the block confirmation page; it finishes the page without sending
 * anything.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.view.View;

final class BlockCancelClickListener implements View.OnClickListener {
    final BlockConfirmPage page;

    BlockCancelClickListener(BlockConfirmPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.finish();
    }
}
