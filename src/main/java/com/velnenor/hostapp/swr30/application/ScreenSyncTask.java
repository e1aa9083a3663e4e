/*
 * Pushes the host's screen setup to the accessory through the owner's accessory link, in a fixed
 * order. First goes the selected watch face, rendered into a layout node, but only if its stable
 * id is not among the owner's app ids. Next, each remote app or notifications screen is sent with
 * its settings, plus an icon when unknown remotely. Then comes the paired list of all screen keys
 * and ids, and last an empty ping.
 */
package com.velnenor.hostapp.swr30.application;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.velnenor.hostapp.a3watchfaces.WatchFacePreview;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.WatchfaceScreen;
import com.velnenor.hostapp.swr30.widget.WidgetRenderer;
import com.velnenor.hostapp.swr30.proto.AppSection;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;
import com.velnenor.hostapp.swr30.proto.IdList;
import com.velnenor.hostapp.swr30.proto.IdListBuilder;
import com.velnenor.hostapp.swr30.proto.LayoutNodeBuilder;
import com.velnenor.hostapp.swr30.proto.LayoutParams;
import com.velnenor.hostapp.swr30.proto.Node;
import com.velnenor.hostapp.swr30.proto.PlayerConfig;
import com.velnenor.hostapp.swr30.proto.PlayerConfigBuilder;
import com.velnenor.hostapp.swr30.proto.Ping;
import com.velnenor.hostapp.swr30.proto.PingBuilder;
import com.velnenor.hostapp.swr30.utils.BitmapUtils;
import com.velnenor.hostapp.widget.model.WidgetInfo;

final class ScreenSyncTask implements Runnable {

    final ScreenManager screens;
    final ScreenSynchronizer owner;

    ScreenSyncTask(ScreenSynchronizer owner, ScreenManager screens) {
        this.owner = owner;
        this.screens = screens;
    }

    @Override
    public final void run() {

        // Send the watch face first
        {
            WatchfaceScreen watchFaceScreen = this.screens.getSelectedWatchFace();
            // Watch faces are matched by stableId, while the screens below are matched by
            // hashCode, and the id list at the end uses the same source for each kind.
            if (!owner.containsAppId(watchFaceScreen.stableId())) {

                PlayerConfigBuilder playerConfig = PlayerConfig.newBuilder();
                playerConfig.setIndex(watchFaceScreen.getKey().toInt());

                // Lay out the watch face preview and render it into a layout node
                WidgetRenderer renderer = this.owner.previewConfig;
                WidgetInfo watchFace = watchFaceScreen.model;
                WatchFacePreview previewView = new WatchFacePreview(renderer.context);
                previewView.setLayoutParams(new FrameLayout.LayoutParams(renderer.width, renderer.height));
                previewView.setWatchFace(watchFace);
                // AT_MOST lets the preview be smaller than the renderer's size but never larger.
                // The layout call then places it at its measured size from the top-left corner,
                // which must happen before its views are walked.
                previewView.measure(View.MeasureSpec.makeMeasureSpec(renderer.width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(renderer.height, View.MeasureSpec.AT_MOST));
                previewView.layout(0, 0, previewView.getMeasuredWidth(), previewView.getMeasuredHeight());

                // The node is always declared at the full renderer size, whatever size the preview
                // measured to.
                LayoutNodeBuilder nodeBuilder = Node.newBuilder()
                        .setLayoutParams(LayoutParams.newBuilder().setWidth(renderer.width).setHeight(renderer.height));
                // Only the subtree under content_accessory_screen is converted, so nothing else in
                // the preview layout is sent.
                renderer.appendViewElements(previewView.findViewById(R.id.content_accessory_screen), nodeBuilder);
                Node preview = nodeBuilder.build();

                Point dimensions = renderer.measure(preview);
                if (dimensions.x <= renderer.width) {
                    int previewHeight = dimensions.y;
                }

                // The serialized node goes out as the description bytes of the player config,
                // wrapped in a config's account info.
                playerConfig.setDescription(preview.toByteString());
                Config accountConfig = Config.newBuilder().setAccountInfoBuilder(playerConfig).build();

                this.owner.accessoryLink.writeMessage(accountConfig);
                new StringBuilder("Posted watchFace ").append(watchFace.title).append(", did not exist remotely");

            }
        }

        // Then mass-update the rest of the screens
        {
            for (int i = 0; i < this.screens.getScreenCount(); i++) {
                ControlScreen screen = this.screens.getScreen(i);
                // Only REMOTE_APP and NOTIFICATIONS screens are posted here; other kinds are
                // skipped, though they still appear in the id list below.
                if (screen.getKey().type == AppSection.REMOTE_APP || screen.getKey().type == AppSection.NOTIFICATIONS) {

                    if (!owner.containsAppId(screen.hashCode())) {
                        // Unknown remotely: send settings and icon
                        PlayerConfigBuilder playerConfig = PlayerConfig.newBuilder();
                        playerConfig.setIndex(screen.getKey().toInt());
                        this.owner.fillScreenSettings(playerConfig, screen);

                        // The icon is only sent for screens the accessory does not know. A
                        // drawable that yields no bitmap leaves the label unset, and the screen is
                        // still posted.
                        Bitmap screenIcon = BitmapUtils.drawableToBitmap(screen.getIconForDisplay());
                        if (screenIcon != null) {
                            byte[] labelIcon = BitmapConverter.toPanelBytes(screenIcon);
                            playerConfig.setLabel(com.google.c.d.a(labelIcon));
                        }

                        Config accountConfig = Config.newBuilder().setAccountInfoBuilder(playerConfig).build();
                        this.owner.accessoryLink.writeMessage(accountConfig);
                        new StringBuilder("Posted screen: ").append(screen.getKey()).append(" with hash: ").append((long) screen.hashCode());
                    } else {
                        // Already known remotely: send settings only
                        PlayerConfigBuilder infoUpdateConfig = PlayerConfig.newBuilder();
                        infoUpdateConfig.setIndex(screen.getKey().toInt());
                        this.owner.fillScreenSettings(infoUpdateConfig, screen);

                        Config accountConfig = Config.newBuilder().setAccountInfoBuilder(infoUpdateConfig).build();
                        this.owner.accessoryLink.writeMessage(accountConfig);
                        Object[] details = {screen.getKey(), screen.getOrder(), infoUpdateConfig.bitField0, infoUpdateConfig.index};
                    }
                } else {
                    new StringBuilder("Screen: ").append(screen.getLabel()).append(" not sent, is remote screen");
                }
            }
        }

        // Send the ids of all screens
        {
            final IdListBuilder systemIds = IdList.newBuilder();

            // Add watch face as first element
            WatchfaceScreen watchface = this.owner.screenList.getSelectedWatchFace();
            // With no selected watch face, the list simply starts with the first screen.
            if (watchface != null) {
                systemIds.addValue(watchface.getKey().toInt());
                systemIds.addLongValue(watchface.stableId());
            }

            // Add rest of installed screens
            for (int i = 0; i < this.screens.getScreenCount(); i++) {
                ControlScreen screen = this.screens.getScreen(i);

                // values and longValues are appended in step, so index i of each describes the
                // same screen, the same pairing onMessage reads back from license info.
                systemIds.addValue(screen.getKey().toInt());
                systemIds.addLongValue((long) screen.hashCode());
            }

            RecordBuilder configBuilder = Config.newBuilder();
            IdList idList = systemIds.buildPartial();

            // Verify the message is initialized before sending it
            boolean initialized = true;
            // A state of -1 means not yet checked and is set to 1. Any value other than 1 throws
            // before the id list is sent, after the screen messages have already gone out.
            byte state = idList.memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    initialized = false;
                }
            } else {
                idList.memoizedIsInitialized = 1;
            }
            if (!initialized) {
                throw new com.google.c.q();
            }

            // The id list is set directly on the builder field, and bit 0x400000 of bitField0 is
            // set by hand to mark it present.
            configBuilder.systemInfo = idList;
            configBuilder.bitField0 |= 0x400000;
            Config globalInfoConfig = configBuilder.build();
            this.owner.accessoryLink.writeMessage(globalInfoConfig);
        }

        // An empty ping is sent last, after all screen and id messages.
        RecordBuilder sessionConfig = Config.newBuilder();
        PingBuilder sessionBuilder = Ping.newBuilder();
        Ping confirmation = sessionBuilder.buildPartial();

        // Verify the message is initialized before sending it
        boolean initialized = true;
        byte state = confirmation.memoizedIsInitialized;
        if (state != -1) {
            if (state != 1) {
                initialized = false;
            }
        } else {
            confirmation.memoizedIsInitialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }

        this.owner.accessoryLink.writeMessage(sessionConfig.setSessionInfo(confirmation).build());
    }
}
