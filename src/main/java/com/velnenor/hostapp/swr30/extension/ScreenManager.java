/*
 * Loads the user's list of accessory screens from the extension content provider in stored
 * position order, seeding one default row on first run, and keeps that list, its database rows and
 * the observers in step as screens are added, removed or reordered. It also owns the home screen,
 * the lazily built selected watch face and a stack of shown screens. Each screen reports icon
 * changes to one shared ScreenUpdateListener, and screen lifecycle calls are posted as tasks to a
 * main-looper handler so they run on the UI thread. Time, locale and theme changes rebuild the
 * selected watch face so observers see the update.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;
import com.velnenor.hostapp.swr30.extension.storage.ExtensionDataProvider;
import com.velnenor.hostapp.swr30.proto.AppSection;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.PageId;
import com.velnenor.hostapp.swr30.utils.BitmapUtils;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.smartwear.hostapp.analytics.EventLogger;
import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the configured screens and the selected watch face, and dispatches screen events on the main thread.
 */
public class ScreenManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final Class<ScreenManager> CLASS_TAG = ScreenManager.class;
    /**
     * Kept in display order; list index i is written as the row's position i by saveScreenOrder.
     */
    public final List<ControlScreen> screens;
    /**
     * Bound to the main looper, so every posted task runs on the UI thread whichever thread posts
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stack of screens shown on the accessory; gesture and key tasks deliver only to its top.
     */
    public final AccessoryScreenStack stack = new ScreenStackListener(this);
    public final NotificationsExtension homeScreen;
    final Accessory connection;
    final SettingsStore settings;
    final WatchFaceUpdater watchFaces;
    final Context context;
    public boolean initialized;

    private final EventLogger analytics;
    private WatchfaceScreen currentWatchFace;
    /**
     * Copy-on-write, so an observer may add or remove observers during notifyObservers without
     * disturbing the loop.
     */
    private final List<ControllerCallback> observers;
    final AccessoryController accessoryManager;
    /**
     * One shared listener, registered on the home screen and on every screen in the list.
     */
    private ExtensionCallback screenListener = new ScreenUpdateListener(this);

    public ScreenManager(
            Context context,
            ControlFactory controlFactory,
            ExtensionManager extensionManager,
            WatchFaceUpdater watchFaceUpdater,
            Accessory connector,
            AccessoryController accessoryManager,
            SettingsStore settings,
            GoogleAnalyticsTracker ga
    ) {
        this.settings = settings;
        this.context = context;
        observers = new CopyOnWriteArrayList<>();
        this.accessoryManager = accessoryManager;

        // The flag makes the default row insert happen at most once; it is set after the insert,
        // and is set even if the batch failed, since applyOperation swallows errors.
        if (!this.settings.getBoolean("screens_configured", false)) {
            ControlScreen screen = controlFactory.createScreen(
                    extensionManager.findExtension(
                            context.getPackageName(),
                            AppSection.ACTIVITY_DETAILS.name()
                    )
            );

            // Inserted at position 0 before loadScreens runs, so the default screen appears in the
            // first load.
            applyOperation(screen.buildInsertOperation(0));
            this.settings.putBoolean("screens_configured", true);
        }

        watchFaces = watchFaceUpdater;
        // Relies on the default-row insert above having run first; the list order follows the
        // provider's position column.
        screens = loadScreens(
                context,
                controlFactory,
                extensionManager
        );

        // The home screen comes from the default extension and is kept outside screens, so
        // findScreen checks it separately.
        homeScreen = (NotificationsExtension) controlFactory.createControl(NotificationsExtension.getHomeScreenId(), extensionManager.defaultExtension);
        homeScreen.addObserver(screenListener);

        for (ControlScreen controlScreen : screens) {
            controlScreen.addObserver(screenListener);
        }

        connection = connector;

        // The receiver rebuilds the selected watch face whenever the system time or locale
        // changes.
        context.registerReceiver(
                new TimeChangeReceiver(this),
                new IntentFilter() {{
                    addAction(Intent.ACTION_TIME_CHANGED);
                    addAction(Intent.ACTION_LOCALE_CHANGED);
                }}
        );

        // From here on, theme changes are handled in onSharedPreferenceChanged.
        this.settings.registerListener(this);
        analytics = ga;
    }

    /**
     * Builds a screen for each provider row, in ascending position; rows whose package has no
     * resources, or whose extension is neither a RemoteAppItem nor an ActivityExtension, are
     * skipped. A null cursor gives an empty list.
     */
    private static List<ControlScreen> loadScreens(
            Context context,
            ControlFactory controlFactory,
            ExtensionManager extensionManager) {

        LinkedList<ControlScreen> screens = new LinkedList<>();
        PackageManager packageManager = context.getPackageManager();
        // Caches Resources per package so several rows from one package look them up once.
        Map<String, Resources> resources = new HashMap<>();

        Cursor cursor = context.getContentResolver().query(
                ExtensionDataProvider.contentUri, null, null, null, "position ASC"
        );

        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return screens;
        }

        try {
            new StringBuilder("Screen cursor size: ").append(cursor.getCount());
            while (cursor.moveToNext()) {
                try {
                    String pkg = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
                    Resources res = resources.get(pkg);

                    if (res == null) {
                        // Throws NameNotFoundException for a package that is not installed, which
                        // skips just this row through the catch below.
                        res = packageManager.getResourcesForApplication(pkg);
                        resources.put(pkg, res);
                    }

                    ControlScreen screen;
                    String packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    // The app_id column holds the screen's ScreenId, the same value later used as
                    // the key in update and delete selections.
                    String displayString = cursor.getString(cursor.getColumnIndexOrThrow("app_id"));
                    byte[] active_bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("start_image"));
                    byte[] default_bytes = cursor.getBlob(cursor.getColumnIndexOrThrow("preview_image"));
                    ControlDescriptor installation = extensionManager.findExtension(packageName, name);

                    // The descriptor's type picks the screen kind: a remote app becomes an
                    // ExtensionScreen wired to the factory's registry and kinds, and an
                    // ActivityExtension goes through the factory.
                    if (installation instanceof RemoteAppItem) {
                        ExtensionScreen extensionScreen = new ExtensionScreen(
                                (RemoteAppItem) installation,
                                controlFactory.registry,
                                new ScreenId(displayString)
                        );
                        extensionScreen.addListener(controlFactory.kinds);
                        screen = extensionScreen;
                    } else if (installation instanceof ActivityExtension) {
                        screen = controlFactory.createControl(
                                new ScreenId(displayString),
                                (ActivityExtension) installation
                        );
                    } else {
                        screen = null;
                    }

                    if (screen == null) {
                        new StringBuilder("Screen not added for control: ").append(name).append(". Control not found");
                    } else {
                        // The stored preview_image becomes the normal icon and start_image the
                        // selected icon; a null blob leaves that icon unset.
                        if (default_bytes != null) {
                            screen.setIcon(new BitmapDrawable(Resources.getSystem(), BitmapUtils.decodeByteArray(default_bytes)));
                        }
                        if (active_bytes != null) {
                            screen.setSelectedIcon(new BitmapDrawable(Resources.getSystem(), BitmapUtils.decodeByteArray(active_bytes)));
                        }
                    }

                    if (screen != null) {
                        screens.add(screen);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {

                }
            }
            return screens;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Tells the accessory to show this screen, addressed by the integer form of its key.
     */
    void sendShowScreen(AccessoryScreen screen) {
        PageId showScreen = PageId.newBuilder().setScreenId(screen.getKey().toInt()).build();
        Config config = Config.newBuilder().setShowScreen(showScreen).build();
        connection.writeMessage(config);
    }

    /**
     * Replacing the cached face makes later getSelectedWatchFace calls return the new one;
     * observers are then told.
     */
    void updateWatchFace(WidgetInfo source) {
        currentWatchFace = new WatchfaceScreen(
                source
        );

        notifyObservers();
    }

    /**
     * Applies one operation as a single-item batch; remote or apply failures are swallowed, so the
     * change is then simply not stored.
     */
    void applyOperation(ContentProviderOperation operation) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(operation);
        try {
            context.getContentResolver().applyBatch("com.velnenor.hostapp.swr30.provider", ops);
        } catch (RemoteException ignored) {

        } catch (OperationApplicationException ignored) {

        }
    }

    /**
     * Null screens are ignored; the removal work runs later on the handler thread.
     */
    private void postRemove(AccessoryScreen screen) {
        if (screen != null) {
            handler.post(new ScreenRemoveTask(this, screen));
        }
    }

    private void notifyObservers() {
        for (ControllerCallback observer : observers) {
            observer.accept(this);
        }
    }

    /**
     * Precedence is the selected watch face, then the home screen, then list order, with the first
     * match winning; null if nothing has this key. May build the watch face as a side effect.
     */
    public final AccessoryScreen findScreen(ScreenId displayString) {
        if (getSelectedWatchFace().getKey().equals(displayString)) {
            return getSelectedWatchFace();
        } else if (NotificationsExtension.getHomeScreenId().equals(displayString)) {
            return homeScreen;
        } else {
            for (ControlScreen screen : screens) {
                if (screen.getKey().equals(displayString)) {
                    return screen;
                }
            }
            return null;
        }
    }

    /**
     * Built once and cached; an out-of-range stored index, say 5 with 3 faces, is reset to 0 and
     * written back before use.
     */
    public final WatchfaceScreen getSelectedWatchFace() {
        if (currentWatchFace == null) {
            int index = settings.getInt("preference_selected_watch_face_index", 0);
            if (index < 0 || index >= watchFaces.widgets.size()) {
                index = 0;
                settings.putInt("preference_selected_watch_face_index", index);
            }

            currentWatchFace = new WatchfaceScreen(
                    watchFaces.widgets.get(index)
            );
        }

        return currentWatchFace;
    }

    /**
     * Indices outside the face list are ignored. An analytics event is logged only when the index
     * differs from the stored one, so reselecting the same face still rebuilds it but logs
     * nothing.
     */
    public final void selectWatchFace(int i) {
        if (i >= 0 && i < watchFaces.widgets.size()) {
            WidgetInfo widget = watchFaces.widgets.get(i);
            if (analytics != null && i != settings.getInt("preference_selected_watch_face_index", 0)) {
                analytics.logEvent("WatchFace", "WatchFace selected", String.valueOf(widget.widgetId), 0L);
            }

            settings.putInt("preference_selected_watch_face_index", i);
            updateWatchFace(widget);
        } else {
            new StringBuilder("Can't set WatchFace index to: ").append(i).append(" WatchFaces: ").append(watchFaces.widgets.size());
        }
    }

    /**
     * The accessory sends an integer id, which is wrapped in a ScreenId; the gesture is posted to
     * the matching screen, and unknown ids are dropped.
     */
    public final void dispatchGesture(int displayString, ClickType type) {
        AccessoryScreen screen = findScreen(new ScreenId(displayString));
        if (screen != null) {
            if (screen != null) {
                handler.post(new GestureTask(this, screen, type));
            }
        }
    }

    public final void postReset(AccessoryScreen screen) {
        if (screen != null) {
            handler.post(new ScreenResetTask(this, screen));
        }
    }

    /**
     * Writes the whole order in one batch: the optional leading operation (an insert or delete),
     * then one update per screen setting position to its list index, e.g. list [A, B, C] writes 0,
     * 1, 2 keyed by app_id. Observers are notified even if the batch failed.
     */
    public final void saveScreenOrder(ContentProviderOperation updateIndices) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        if (updateIndices != null) {
            ops.add(updateIndices);
        }

        int index = 0;
        for (ControlScreen screen : screens) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(
                    ExtensionDataProvider.contentUri
            );
            builder.withValue("position", index);
            builder.withSelection(
                    "app_id=?",
                    new String[]{
                            String.valueOf(screen.getKey().toInt())
                    }
            );
            ops.add(builder.build());
            index++;
        }

        try {
            context.getContentResolver().applyBatch("com.velnenor.hostapp.swr30.provider", ops);
        } catch (RemoteException ignored) {

        } catch (OperationApplicationException ignored) {

        }
        notifyObservers();
    }

    public final void addObserver(ControllerCallback controllerCallback) {
        observers.add(controllerCallback);
    }

    public final int getScreenCount() {
        return screens.size();
    }

    final void refreshObservers() {
        for (ControllerCallback observer : observers) {
        }
    }

    /**
     * Null when nothing is shown, instead of the EmptyStackException from current().
     */
    public final AccessoryScreen getCurrentScreen() {
        try {
            return stack.current();
        } catch (EmptyStackException e) {

        }
        return null;
    }

    /**
     * Uses equals and returns -1 if the screen is absent.
     */
    public final int indexOfScreen(ControlScreen screen) {
        for (int i = 0; i < screens.size(); i++) {
            if (screens.get(i).equals(screen)) {
                return i;
            }
        }
        return -1;
    }

    public final void postResume(AccessoryScreen screen) {
        if (screen != null) {
            handler.post(new ScreenResumeTask(this, screen));
        }
    }

    public final void removeObserver(ControllerCallback controllerCallback) {
        observers.remove(controllerCallback);
    }

    /**
     * An out-of-range index gives null, not an exception.
     */
    public final ControlScreen getScreen(int index) {
        if (index < 0 || index >= screens.size()) {
            Object[] args = {index, screens.size()};
            return null;
        }

        return screens.get(index);
    }

    /**
     * Holds at most 9 screens; adds beyond that are ignored. A screen already present only
     * triggers postReset. The index is clamped to the end, e.g. 20 with 4 screens
     * inserts at 4, and the stored row gets the clamped index.
     */
    public final synchronized void addScreen(ControlScreen screen, int index) {
        if (screens.size() < 9) {
            if (!screens.contains(screen)) {
                index = Math.min(index, screens.size());
                screens.add(index, screen);
                // Saved after the list insert, so the rewrite of positions already includes the
                // new screen at its clamped index.
                saveScreenOrder(screen.buildInsertOperation(index));
                // The connection flag (1 or 0) and the firmware SHA-1 reach the new screen's
                // onMessage as type and message, on the handler thread.
                int connected = connection.isConnected() ? 1 : 0;
                screen.addObserver(screenListener);
                String firmwareSha1 = connection.getFirmwareSha1();
                if (screen != null) {
                    handler.post(new ScreenMessageTask(this, screen, connected, firmwareSha1));
                }
            } else {
                postReset(screen);
            }
        }
    }

    /**
     * Compares each screen's descriptor with equals and returns true on the first match.
     */
    public final boolean hasScreenFor(ControlDescriptor descriptor) {
        for (ControlScreen controlScreen : screens) {
            if (controlScreen.getDescriptor().equals(descriptor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every listed screen of the package through the iterator, detaches its listener and
     * posts its removal. If any matched, one batch deletes all of the package's rows and renumbers
     * the rest, so a package with no screens touches nothing.
     */
    public final void removeScreensOfPackage(String pkg) {
        boolean remove = false;
        Iterator<ControlScreen> it = screens.iterator();
        while (it.hasNext()) {
            ControlScreen screen = it.next();
            if (screen.getPackageName().equals(pkg)) {
                postRemove(screen);
                remove = true;
                it.remove();
                screen.removeObserver(screenListener);
            }
        }
        if (remove) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ExtensionDataProvider.contentUri);
            builder.withSelection("package_name=?", new String[]{pkg});
            saveScreenOrder(builder.build());
        }
    }

    public final void postPause(AccessoryScreen screen) {
        if (screen != null) {
            handler.post(new ScreenPauseTask(this, screen));
        }
    }

    /**
     * The list entry goes first so that the following position rewrite closes the gap, e.g.
     * removing B from [A, B, C] deletes B's row and writes A=0, C=1.
     */
    public final synchronized void removeScreen(ControlScreen screen) {
        screens.remove(screen);
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ExtensionDataProvider.contentUri);
        builder.withSelection("app_id=?",
                new String[]{
                        String.valueOf(screen.getKey().toInt())
                }
        );
        saveScreenOrder(builder.build());
        screen.removeObserver(screenListener);
        postRemove(screen);
    }

    /**
     * Only the theme key is handled. Every face's transparency is set from the theme
     * setting, and the selected face is rebuilt so that observers are notified.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("display_color_theme")) {
            // Faces are transparent whenever the accessory is not in light theme.
            boolean transparent = !accessoryManager.isLightTheme();
            for (WidgetInfo widgetInfo : watchFaces.widgets) {
                widgetInfo.transparent = transparent;
            }

            updateWatchFace(getSelectedWatchFace().model);
        }
    }
}
