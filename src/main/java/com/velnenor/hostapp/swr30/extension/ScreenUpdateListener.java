/*
 * Listener registered on the home screen and every listed screen that reacts to icon change
 * events. Preview and start image changes send the screen's display icon to the accessory and
 * store the matching icon, converted with toPngBytes, in the screen's provider row; an active
 * image change is sent only when the screen is the one currently shown. Nothing is sent while
 * stamina mode is on, though rows are still updated.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.ContentProviderOperation;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.extension.storage.ExtensionDataProvider;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.PlayerConfig;
import com.velnenor.hostapp.swr30.proto.PlayerConfigBuilder;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;
import com.velnenor.hostapp.swr30.proto.StatusMessage;
import com.velnenor.hostapp.swr30.proto.CacheConfigBuilder;
import com.velnenor.hostapp.swr30.utils.BitmapUtils;

import java.util.EmptyStackException;

final class ScreenUpdateListener implements ExtensionCallback {
    final ScreenManager manager;

    ScreenUpdateListener(ScreenManager manager) {
        this.manager = manager;
    }

    /**
     * Converts the drawable to panel bytes and sends it keyed by the screen's integer id:
     * forBitmap true sends a PlayerConfig as account info, false a StatusMessage as download info.
     * A drawable that yields no bitmap sends nothing.
     */
    private void sendImage(ControlScreen renderer, Drawable layer, boolean forBitmap) {
        // Checked before any conversion, so stamina mode skips the bitmap work as well.
        if (manager.accessoryManager.isStaminaModeOn()) {
            return;
        }

        Bitmap bitmap = BitmapUtils.drawableToBitmap(layer);
        if (bitmap != null) {
            byte[] bytes = BitmapConverter.toPanelBytes(bitmap);
            RecordBuilder builder = Config.newBuilder();
            if (forBitmap) {
                PlayerConfigBuilder cacheConfig = PlayerConfig.newBuilder();
                cacheConfig.setIndex(renderer.getKey().toInt());
                cacheConfig.setLabel(com.google.c.d.a(bytes));
                builder.setAccountInfo(cacheConfig.build());
            } else {
                CacheConfigBuilder statusBuilder = StatusMessage.newBuilder();
                statusBuilder.setIndex(renderer.getKey().toInt());
                statusBuilder.setLabel(com.google.c.d.a(bytes));
                StatusMessage status = statusBuilder.build();

                // The built message must have all required fields set
                boolean initialized = true;
                // -1 means not yet checked and is recorded as 1; 1 passes; any other stored value
                // throws before anything is sent.
                byte memoized = status.memoizedIsInitialized;
                if (memoized != -1) {
                    if (memoized != 1) {
                        initialized = false;
                    }
                } else {
                    status.memoizedIsInitialized = 1;
                }
                if (!initialized) {
                    throw new com.google.c.q();
                }
                builder.setDownloadInfo(status);
            }
            manager.connection.writeMessage(
                    builder.build()
            );
        }
    }

    @Override
    public final void onChange(ControlSlot slot) {
        ControlScreen screen = slot.control;
        int event = slot.slot;

        // Both icon events send getIconForDisplay, then persist the icon of their own column keyed
        // by app_id.
        if (event == ScreenEventType.PREVIEW_IMAGE_CHANGED) {
            sendImage(screen, screen.getIconForDisplay(), true);
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ExtensionDataProvider.contentUri);
            builder.withValue("preview_image", ControlScreen.toPngBytes(screen.icon));
            builder.withSelection("app_id=?", new String[]{String.valueOf(screen.getKey().toInt())});
            manager.applyOperation(builder.build());
        } else if (event == ScreenEventType.START_IMAGE_CHANGED) {
            sendImage(screen, screen.getIconForDisplay(), true);
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ExtensionDataProvider.contentUri);
            builder.withValue("start_image", ControlScreen.toPngBytes(screen.selectedIcon));
            builder.withSelection("app_id=?", new String[]{String.valueOf(screen.getKey().toInt())});
            manager.applyOperation(builder.build());
        } else if (event == ScreenEventType.ACTIVE_IMAGE_CHANGED) {
            try {
                // Compares keys, not instances; an empty stack makes current() throw and nothing
                // is sent.
                if (manager.stack.current().matchesScreen(screen)) {
                    sendImage(screen, screen.getActiveIcon(), false);
                }
            } catch (EmptyStackException e) {

            }
        }
    }
}
