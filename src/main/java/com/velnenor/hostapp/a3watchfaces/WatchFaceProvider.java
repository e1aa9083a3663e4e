/*
 * Builds the fixed list of eleven watch faces and persists each face's user settings in a
 * PreferenceStore. createWatchFaces creates faces 0 to 10 with WidgetInfoBuilder, giving each its
 * flags and layout, then overlays stored values read under keys made of the widget id followed by
 * a suffix such as TEXT or WATCH_BIG. saveWatchFace writes the same keys back, so a face saved and
 * then rebuilt keeps its text, alignment and visibility choices.
 */
package com.velnenor.hostapp.a3watchfaces;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.hostapp.widget.model.WidgetInfoBuilder;
import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

import java.util.ArrayList;

public final class WatchFaceProvider {

    /**
     * watchFaceCategories must hold at least 11 titles, one per widgetId from 0 to 10, or get
     * throws IndexOutOfBoundsException. A stored value overrides a builder default only where its
     * key exists. use24HourFormat and transparent are set on every call and never saved.
     */
    public static ArrayList<WidgetInfo> createWatchFaces(Context context,
            ArrayList<String> watchFaceCategories, PreferenceStore globalPrefs, boolean transparent) {

        // Filled in widgetId order, 0 to 10, so get(i) is the face with widgetId i; the later
        // get(4) depends on this.
        ArrayList<WidgetInfo> wigetList = new ArrayList<WidgetInfo>();
        WidgetInfoBuilder builder;

        // A new builder per face, so flags set for one face are not carried into the next.
        builder = WidgetInfo.newBuilder();
        builder.widgetId = 0;
        builder.title = watchFaceCategories.get(0);
        builder.enabled = false;
        builder.editable = false;
        builder.size = WatchFaceLayoutIds.watch_face_default;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 1;
        builder.title = watchFaceCategories.get(1);
        builder.enabled = false;
        builder.editable = true;
        builder.size = WatchFaceLayoutIds.watch_face_digital_vertical;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 2;
        builder.title = watchFaceCategories.get(2);
        builder.enabled = false;
        builder.editable = true;
        builder.size = WatchFaceLayoutIds.watch_face_analog;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 3;
        builder.title = watchFaceCategories.get(3);
        builder.enabled = false;
        builder.editable = true;
        // Faces 3 and 4 are the only ones this code sets pinned and readOnly to true.
        builder.pinned = true;
        builder.readOnly = true;
        builder.size = WatchFaceLayoutIds.watch_face_digital_date;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 4;
        builder.title = watchFaceCategories.get(4);
        // Face 4 is the only face built enabled, so it is the only one whose TIME_VISIBLE is
        // loaded and saved and whose time visibility updateViews drives.
        builder.enabled = true;
        builder.editable = false;
        builder.pinned = true;
        builder.readOnly = true;
        builder.size = WatchFaceLayoutIds.watch_face_weather;
        wigetList.add(builder.build());
        // Index 4 is the face just added, since each widgetId equals its list position. Its weatherVisible
        // value defaults to true, and a stored WEATHER_VISIBLE replaces it below.
        wigetList.get(4).weatherVisible = true;
        
        builder = WidgetInfo.newBuilder();
        builder.widgetId = 5;
        builder.title = watchFaceCategories.get(5);
        builder.enabled = false;
        builder.editable = false;
        builder.pinned = false;
        builder.readOnly = false;
        builder.size = WatchFaceLayoutIds.watch_face_custom;
        builder.staticContent = true;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 6;
        builder.title = watchFaceCategories.get(6);
        builder.enabled = false;
        builder.editable = true;
        builder.size = WatchFaceLayoutIds.watch_face_classic;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 7;
        builder.title = watchFaceCategories.get(7);
        builder.enabled = false;
        builder.editable = false;
        builder.size = WatchFaceLayoutIds.watch_face_weekdays;
        // For faces 7, 8 and 9, zOrder holds a preview image id; the loop below turns it into the
        // face's iconUri.
        builder.zOrder = WatchFaceDrawables.wf_weekdays_preview;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 8;
        builder.title = watchFaceCategories.get(8);
        builder.enabled = false;
        builder.editable = false;
        builder.size = WatchFaceLayoutIds.watch_face_long_shadow;
        builder.zOrder = WatchFaceDrawables.wf_shadow_preview;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 9;
        builder.title = watchFaceCategories.get(9);
        builder.enabled = false;
        builder.editable = false;
        builder.size = WatchFaceLayoutIds.watch_face_cross;
        builder.zOrder = WatchFaceDrawables.wf_cross_preview;
        wigetList.add(builder.build());

        builder = WidgetInfo.newBuilder();
        builder.widgetId = 10;
        builder.title = watchFaceCategories.get(10);
        builder.enabled = false;
        builder.staticContent = true;
        builder.editable = false;
        builder.size = WatchFaceLayoutIds.watch_face_image;
        wigetList.add(builder.build());

        for (WidgetInfo watchFace : wigetList) {
            Resources resources = context.getResources();
            int resourceId = watchFace.zOrder;
            if (resourceId > 0) {
                // default preview image
                StringBuilder uriBuilder = new StringBuilder();
                uriBuilder.append(ContentResolver.SCHEME_ANDROID_RESOURCE);
                uriBuilder.append("://");
                uriBuilder.append(resources.getResourcePackageName(resourceId));
                uriBuilder.append('/');
                uriBuilder.append(resources.getResourceTypeName(resourceId));
                uriBuilder.append('/');
                uriBuilder.append(resources.getResourceEntryName(resourceId));
                watchFace.iconUri = Uri.parse(uriBuilder.toString());
            } else {
                // custom preview image
                String previewUriString = globalPrefs.getString(
                        watchFace.widgetId + "PREVIEW", "");
                if (!TextUtils.isEmpty(previewUriString)) {
                    watchFace.iconUri = Uri.parse(previewUriString);
                }
            }
            // The key is read again for the parse; both reads give the same string, and an empty
            // one leaves imageUri as built.
            String backgroundUriString = globalPrefs.getString(
                    watchFace.widgetId + "BACKGROUND_IMAGE", "");
            if (!TextUtils.isEmpty(backgroundUriString)) {
                watchFace.imageUri = Uri.parse(globalPrefs.getString(watchFace.widgetId
                        + "BACKGROUND_IMAGE", ""));
            }
            // DATE_VISIBLE is honoured only for editable faces (1, 2, 3 and 6), matching
            // saveWatchFace, which writes it only for them.
            if (watchFace.editable
                    && globalPrefs.contains(watchFace.widgetId
                            + "DATE_VISIBLE")) {
                watchFace.dateVisible = globalPrefs.getBoolean(watchFace.widgetId
                        + "DATE_VISIBLE", false);
            }
            if (watchFace.enabled
                    && globalPrefs.contains(watchFace.widgetId
                            + "TIME_VISIBLE")) {
                // TIME_VISIBLE is written from isTimeVisible() and read back into timeVisible.
                watchFace.timeVisible = globalPrefs.getBoolean(watchFace.widgetId
                        + "TIME_VISIBLE", true);
            }
            // The TEXT key gates the whole text group; TEXT_SIZE 32 and TEXT_ALIGNMENT 1 are used
            // only when TEXT exists but those keys do not.
            if (globalPrefs.contains(watchFace.widgetId + "TEXT")) {
                watchFace.subtitle = globalPrefs.getString(watchFace.widgetId
                        + "TEXT", WatchFaceStrings.empty);
                watchFace.textSizePx = globalPrefs.getInt(watchFace.widgetId
                        + "TEXT_SIZE", 32);
                int alignment = globalPrefs.getInt(watchFace.widgetId
                        + "TEXT_ALIGNMENT", 1);
                // Only 0, 1 and 2 are accepted; anything else, e.g. a stored 5, becomes 1 and is
                // written back, so the store holds 1 from then on.
                switch(alignment) {
                    case 0:
                    case 1:
                    case 2:
                        break;
                    default:
                        alignment = 1;
                        globalPrefs.putInt(watchFace.widgetId
                                + "TEXT_ALIGNMENT", alignment);
                }
                watchFace.textAlignment = alignment;
            }
            // Presence alone decides here for every face; the false default of getBoolean is never
            // used because of the contains check.
            if (globalPrefs.contains(watchFace.widgetId
                    + "WEATHER_VISIBLE")) {
                watchFace.weatherVisible = globalPrefs.getBoolean(watchFace.widgetId
                        + "WEATHER_VISIBLE", false);
            }
            if (globalPrefs.contains(watchFace.widgetId
                    + "PROGRESS_VISIBLE")) {
                watchFace.progressVisible = globalPrefs.getBoolean(watchFace.widgetId
                        + "PROGRESS_VISIBLE", false);
            }
            if (globalPrefs.contains(watchFace.widgetId
                    + "WATCH_BIG")) {
                watchFace.bigClock = globalPrefs.getBoolean(watchFace.widgetId
                        + "WATCH_BIG", false);
            }
            // Taken from the system time setting on every call, so a change in that setting shows
            // once the list is rebuilt.
            watchFace.use24HourFormat = DateFormat.is24HourFormat(context);
            watchFace.transparent = transparent;
        }
        return wigetList;
    }
    
    /**
     * Writes the keys createWatchFaces reads, with the same widgetId prefix, e.g. 8WATCH_BIG for
     * face 8.
     */
    public static void saveWatchFace(final PreferenceStore preferences, final WidgetInfo watchFace) {
        // update saved preferences
        if (watchFace.iconUri != null) {
            preferences.putString(watchFace.widgetId + "PREVIEW",
                    watchFace.iconUri.toString());
        }
        if (watchFace.imageUri != null) {
            preferences.putString(watchFace.widgetId + "BACKGROUND_IMAGE",
                    watchFace.imageUri.toString());
        }
        if (watchFace.editable) {
            preferences.putBoolean(watchFace.widgetId + "DATE_VISIBLE",
                    watchFace.dateVisible);
        }
        // Gated on enabled like the load, so only face 4 gets this key.
        if (watchFace.enabled) {
            preferences.putBoolean(watchFace.widgetId + "TIME_VISIBLE",
                    watchFace.isTimeVisible());
        }
        // The text group and the three flags below are written on every save for every face,
        // whatever its editable or enabled flags.
        preferences.putString(watchFace.widgetId + "TEXT",
                watchFace.subtitle);
        preferences.putInt(watchFace.widgetId + "TEXT_SIZE",
                watchFace.textSizePx);
        preferences.putInt(watchFace.widgetId + "TEXT_ALIGNMENT",
                watchFace.textAlignment);
        preferences.putBoolean(watchFace.widgetId + "WEATHER_VISIBLE",
                watchFace.weatherVisible);
        preferences.putBoolean(watchFace.widgetId + "PROGRESS_VISIBLE",
                watchFace.progressVisible);
        preferences.putBoolean(watchFace.widgetId + "WATCH_BIG",
                watchFace.bigClock);
    }
}
