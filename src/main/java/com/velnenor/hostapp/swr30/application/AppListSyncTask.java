/*
 * Turns a batch of watch face updates into one item list message and writes it to the owner's
 * accessory link. Each update adds a state kind, looked up from its remote reference value, and a
 * number. The message is checked for initialization before it is wrapped in a config and sent.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;
import com.velnenor.hostapp.swr30.proto.ItemList;
import com.velnenor.hostapp.swr30.proto.ItemListBuilder;
import com.velnenor.hostapp.swr30.proto.StateKind;
import com.velnenor.hostapp.widget.WatchFaceUpdate;

import java.util.List;

final class AppListSyncTask implements Runnable {

    final ScreenSynchronizer owner;
    final List widgets;

    AppListSyncTask(final ScreenSynchronizer owner, final List widgets) {
        this.owner = owner;
        this.widgets = widgets;
    }

    @Override
    public final void run() {
        // Send update to apps
        ItemListBuilder updateList = ItemList.newBuilder();
        // Items and numbers are added in the same pass, so entry i of each list comes from the
        // same update.
        for (int i = 0; i < widgets.size(); i++) {
            WatchFaceUpdate wfUpdate = (WatchFaceUpdate) widgets.get(i);
            updateList.addItem(StateKind.valueOf(wfUpdate.remoteReference.value));
            updateList.addNumber(wfUpdate.value);
        }
        RecordBuilder configBuilder = Config.newBuilder();
        ItemList message = updateList.buildPartial();

        // Verify the message is initialized before sending it
        boolean initialized = true;
        byte state = message.memoizedIsInitialized;
        if (state != -1) {
            if (state != 1) {
                initialized = false;
            }
        } else {
            message.memoizedIsInitialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }

        Config update = configBuilder.setItemList(message).build();
        this.owner.accessoryLink.writeMessage(update);
    }
}
