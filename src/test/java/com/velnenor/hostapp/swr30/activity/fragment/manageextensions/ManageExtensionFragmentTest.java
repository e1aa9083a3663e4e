/*
 * Drives the manage extensions tab of MainActivity to check adding, removing, reordering and
 * configuring screens. openPage marks setup, the promotion and the latest release notes as done,
 * builds the launcher and selects tab 2. Each result is read twice: from ExtensionDataProvider
 * rows ordered by position, and from the card labels in controlContainer. Drags are built by hand:
 * DRAG_STARTED goes to the decor view, the drop goes to the target area, then DRAG_ENDED goes back
 * to the window. Volley and ListStore are reset before each test; the band link and any installed
 * foreign extension are removed after it.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.hostapp.appstore.client.logic.ListStore;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.activity.SelectWatchFaceActivity;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.ExtensionPermissionDialog;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.PermissionRationaleDialog;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ExtensionState;
import com.velnenor.hostapp.swr30.extension.RemoteAppItem;
import com.velnenor.hostapp.swr30.extension.activitydetails.ActivityDetailsConfigurationActivity;
import com.velnenor.hostapp.swr30.extension.lifebookmark.LifeBookmarkConfigurationActivity;
import com.velnenor.hostapp.swr30.extension.storage.ExtensionDataProvider;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.band.StandInBand;
import standin.phone.ThirdPartyExtension;

/**
 * The manage extensions page as the launcher shows it on its third tab. The band starts with the
 * one screen the app seeds on first run (activity details).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageExtensionFragmentTest {

    /**
     * Kept so a test can recreate the activity and then reassign activity.
     */
    private ActivityController<MainActivity> launcher;
    private MainActivity activity;
    private StandInBand band;
    /**
     * Set only by the permission tests that install a foreign extension.
     */
    private ThirdPartyExtension caller;

    @Before
    public void freshVolley() {
        // Volley and the loaded lists are process-wide and outlive an earlier test's app.
        VolleySingleton.getInstance().queueHolder.queue.stop();
        ReflectionHelpers.setStaticField(VolleySingleton.class, "instance", null);
        VolleySingleton.initialize(RuntimeEnvironment.getApplication(), 4 << 20);
        // Clears the lists loaded by an earlier test.
        ListStore.resetLists(Collections.emptyList());
    }

    @After
    public void closeBand() {
        if (band != null) {
            band.shutdown();
        }
        // Uninstalling keeps the foreign extension from still being present in later tests.
        if (caller != null) {
            caller.uninstall();
        }
    }

    @Test
    public void tappingAnAvailableExtensionConfiguresItThenAddsItsScreen() {
        ManageExtensionFragment page = openPage();
        IntentForResult config = tapAvailable(page, R.string.life_bookmark);
        assertEquals(LifeBookmarkConfigurationActivity.class.getName(), config.intent.getComponent().getClassName());
        // Configuration is started for result with request code 1000; the result below is
        // delivered under that code.
        assertEquals(1000, config.requestCode);

        // An OK result completes the configuration, and the new screen must follow the seeded one
        // in both the stored order and the cards.
        shadowOf(activity).receiveResult(config.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(Arrays.asList("ACTIVITY_DETAILS", "LIFE_BOOKMARK"), storedOrder());
        assertEquals(Arrays.asList(activity.getString(R.string.lifelog_details), activity.getString(R.string.life_bookmark)),
                cardLabels(page));
    }

    @Test
    public void cancellingTheConfigurationLeavesTheNewScreenOut() {
        ManageExtensionFragment page = openPage();
        IntentForResult config = tapAvailable(page, R.string.life_bookmark);

        // A cancelled result with null data must leave only the seeded screen.
        shadowOf(activity).receiveResult(config.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(Arrays.asList("ACTIVITY_DETAILS"), storedOrder());
        assertEquals(Arrays.asList(activity.getString(R.string.lifelog_details)), cardLabels(page));
    }

    @Test
    public void droppingACardOnTheRemoveAreaRemovesItsScreen() {
        ManageExtensionFragment page = openPage();
        View card = page.controlContainer.getChildAt(0);
        ControlScreen screen = (ControlScreen) card.getTag();
        // The long click comes first so the page is in its drag state when DRAG_STARTED reaches
        // it.
        card.performLongClick();
        View window = startDrag(screen);

        View remove = page.getView().findViewById(R.id.remove_layout);
        // The remove area shows only while a drag is under way and must be GONE again after
        // DRAG_ENDED.
        assertEquals(View.VISIBLE, remove.getVisibility());
        // Drop on the target first, then DRAG_ENDED to the window, the order in which the removal
        // is expected to complete.
        remove.dispatchDragEvent(drag(DragEvent.ACTION_DROP, 0, screen));
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, 0, screen));
        idle();
        assertEquals(Collections.emptyList(), storedOrder());
        assertEquals(Collections.emptyList(), cardLabels(page));
        assertEquals(View.GONE, remove.getVisibility());
    }

    @Test
    public void draggingTheFirstCardBehindTheSecondSavesTheNewOrderAndSyncsItToTheBand() {
        ManageExtensionFragment page = openPage();
        // LIFE_BOOKMARK is added at index 1 straight through screenController, skipping the add
        // panel and its configuration step.
        page.screenController.addScreen(page.controlFactory.createScreen(
                page.extensionManager.findExtension(activity.getPackageName(), "LIFE_BOOKMARK")), 1);
        // Connected after both screens exist, so the messages counted later come from the reorder.
        band = StandInBand.connect(activity);
        View first = page.controlContainer.getChildAt(0);
        View second = page.controlContainer.getChildAt(1);
        ControlScreen lifted = (ControlScreen) first.getTag();
        int[] where = new int[2];
        second.getLocationInWindow(where);
        // Three quarters across the second card in window coordinates: a card at x 200 with width
        // 160 gives 200 + 120 = 320, past its middle.
        float behindSecond = where[0] + second.getWidth() * 3 / 4f;

        first.performLongClick();
        View window = startDrag(lifted);
        View dragArea = page.getView().findViewById(R.id.extension_drag_area);
        // The location event is delivered and idled first so the page can move the lifted card
        // before the drop.
        dragArea.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_LOCATION, behindSecond, lifted));
        idle();
        // Messages already received are skipped by awaitAfter, so only those caused by the drop
        // count.
        int before = band.received().size();
        dragArea.dispatchDragEvent(drag(DragEvent.ACTION_DROP, behindSecond, lifted));
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, behindSecond, lifted));
        idle();
        assertEquals(Arrays.asList("LIFE_BOOKMARK", "ACTIVITY_DETAILS"), storedOrder());
        assertEquals(Arrays.asList(activity.getString(R.string.life_bookmark), activity.getString(R.string.lifelog_details)),
                cardLabels(page));

        // The app tells the band its screens changed (60); the band answers with the screens it
        // holds (37, none here) and gets the app's list: the watch face, then the screens in order.
        awaitAfter(before, 60);
        before = band.received().size();
        band.send(37);
        // The first entry is skipped; the rest must list the keys of the former second card and
        // then the lifted card.
        List<Integer> ids = awaitAfter(before, 37).licenseInfo_.values;
        assertEquals(Arrays.asList(((ControlScreen) second.getTag()).getKey().toInt(), lifted.getKey().toInt()),
                ids.subList(1, ids.size()));
    }

    @Test
    public void tappingACardOpensItsConfiguration() {
        ManageExtensionFragment page = openPage();
        page.controlContainer.getChildAt(0).performClick();

        // Tapping an existing card also starts its configuration for result with code 1000.
        IntentForResult config = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityDetailsConfigurationActivity.class.getName(), config.intent.getComponent().getClassName());
        assertEquals(1000, config.requestCode);
    }

    @Test
    public void tappingTheWatchFaceOpensTheWatchFaceSelection() {
        ManageExtensionFragment page = openPage();
        // card_hero is the watch face card, which starts a plain activity rather than one for
        // result.
        page.getView().findViewById(R.id.card_hero).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectWatchFaceActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void allowingAPendingPermissionAddsTheExtensionsScreen() {
        installCaller();
        ManageExtensionFragment page = openPage();
        tapCaller(page);
        // Allowing sets the state to VALID and adds the screen, so both views hold 2 entries.
        permissionDialog().getDialog().findViewById(R.id.btn_allow).performClick();
        idle();

        assertEquals(ExtensionState.VALID, page.extensionManager.findServiceByPackage("com.example.caller").state);
        assertEquals(2, storedOrder().size());
        assertEquals(2, cardLabels(page).size());
    }

    @Test
    public void denyingAPendingPermissionLeavesTheExtensionOut() {
        installCaller();
        ManageExtensionFragment page = openPage();
        tapCaller(page);
        permissionDialog().getDialog().findViewById(R.id.btn_deny).performClick();
        idle();

        // Denying keeps NEEDS_APPROVAL, adds nothing and closes the permission dialog.
        assertEquals(ExtensionState.NEEDS_APPROVAL,
                page.extensionManager.findServiceByPackage("com.example.caller").state);
        assertEquals(Arrays.asList("ACTIVITY_DETAILS"), storedOrder());
        assertEquals(Arrays.asList(activity.getString(R.string.lifelog_details)), cardLabels(page));
        assertNull(permissionDialogOrNull());
    }

    @Test
    public void aPermissionsExplanationStaysOpenWhenThePhoneIsTurned() {
        installCaller();
        tapCaller(openPage());
        // Tapping the alarm permission text opens its rationale; recreate then rebuilds the
        // activity, and the rationale must come back through the fragment manager.
        permissionDialog().getDialog().findViewById(R.id.text_permission_alarm).performClick();
        idle();
        activity = launcher.recreate().get();
        idle();

        // If no rationale was restored this stays null, and the next line throws instead of
        // failing an assertion.
        PermissionRationaleDialog rationale = null;
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof PermissionRationaleDialog) {
                rationale = (PermissionRationaleDialog) fragment;
            }
        }
        assertTrue(rationale.getDialog().isShowing());
        assertEquals(activity.getString(R.string.permission_set_smart_alarm_description),
                ((TextView) rationale.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void backClosesTheAddPanelBeforeLeavingThePage() {
        ManageExtensionFragment page = openPage();
        page.getView().findViewById(R.id.btn_add_apps).performClick();
        idle();
        View panel = page.getView().findViewById(R.id.available_controls_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The first back only hides the panel and stays on tab 2; the second returns to tab 0
        // without finishing.
        activity.onBackPressed();
        idle();
        assertFalse(panel.getVisibility() == View.VISIBLE);
        assertEquals(2, activity.getActionBar().getSelectedNavigationIndex());

        activity.onBackPressed();
        idle();
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
        assertFalse(activity.isFinishing());
    }

    /** A foreign extension whose CALL_PHONE permission the phone did not grant. */
    private void installCaller() {
        // The control extension permission is granted and CALL_PHONE is not, so the extension
        // starts in need of approval.
        Map<String, Boolean> permissions = new HashMap<>();
        permissions.put("com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION", true);
        permissions.put(Manifest.permission.CALL_PHONE, false);
        caller = ThirdPartyExtension.install(RuntimeEnvironment.getApplication(), "com.example.caller",
                R.xml.extension_media_player, permissions);
        idle();
    }

    /** Opens the add panel and taps the foreign extension's item. */
    private void tapCaller(ManageExtensionFragment page) {
        page.getView().findViewById(R.id.btn_add_apps).performClick();
        idle();
        ViewGroup grid = (ViewGroup) page.getView().findViewById(R.id.available_controls_grid);
        // Items are matched by the package of their RemoteAppItem tag because the grid also holds
        // items with other tags; no match throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (item.getTag() instanceof RemoteAppItem
                    && ((RemoteAppItem) item.getTag()).getComponent().getPackageName().equals("com.example.caller")) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("not in the add panel");
    }

    private ExtensionPermissionDialog permissionDialog() {
        ExtensionPermissionDialog dialog = permissionDialogOrNull();
        // Fails unless the dialog exists and is showing, so callers may use it directly.
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        return dialog;
    }

    private ExtensionPermissionDialog permissionDialogOrNull() {
        // Returns the first ExtensionPermissionDialog the fragment manager holds, or null when
        // none is attached.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof ExtensionPermissionDialog) {
                return (ExtensionPermissionDialog) fragment;
            }
        }
        return null;
    }

    /** Starts the launcher of a set-up phone and shows its manage extensions tab. */
    private ManageExtensionFragment openPage() {
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                RuntimeEnvironment.getApplication());
        store.putBoolean("setup_complete", true);
        store.putBoolean("lifelog_promotion_shown", true);
        // Storing the latest news version means no release notes dialog is due over the page.
        store.putInt("last_shown_release_notes",
                RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.latest_news_version));
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
        activity = launcher.get();
        activity.getActionBar().getTabAt(2).select();
        idle();
        // The page is looked up by the tag built from the pager id and position 2.
        return (ManageExtensionFragment) activity.getFragmentManager().findFragmentByTag("pager:" + R.id.pager + ":2");
    }

    /** Opens the add panel and taps the extension with that label; returns the started config. */
    private IntentForResult tapAvailable(ManageExtensionFragment page, int label) {
        page.getView().findViewById(R.id.btn_add_apps).performClick();
        idle();
        ViewGroup grid = (ViewGroup) page.getView().findViewById(R.id.available_controls_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView text = (TextView) item.findViewById(R.id.extension_card_text);
            // Items are matched by their shown label against the given string resource; only a
            // click that starts an activity for result yields a config.
            if (text.getText().toString().equals(activity.getString(label))) {
                item.performClick();
                return shadowOf(activity).getNextStartedActivityForResult();
            }
        }
        throw new AssertionError("not in the add panel");
    }

    private static List<String> cardLabels(ManageExtensionFragment page) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < page.controlContainer.getChildCount(); i++) {
            // Children without a control_card_text view are skipped, so only screen cards are
            // listed.
            TextView text = (TextView) page.controlContainer.getChildAt(i).findViewById(R.id.control_card_text);
            if (text != null) {
                labels.add(text.getText().toString());
            }
        }
        return labels;
    }

    /** The screens stored for the band, by position. */
    private static List<String> storedOrder() {
        List<String> names = new ArrayList<>();
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ExtensionDataProvider.contentUri, null, null, null, "position ASC")) {
            while (rows.moveToNext()) {
                names.add(rows.getString(rows.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    /** The first message with that Config field the band received after the first {@code before}. */
    private Config awaitAfter(int before, int field) {
        // A one-element array lets the lambda hand its match back to this method.
        Config[] found = new Config[1];
        assertTrue(band.waitUntil(() -> {
            List<Config> received = band.received();
            // Math.min keeps subList in range if fewer than before messages are present.
            for (Config config : received.subList(Math.min(before, received.size()), received.size())) {
                if (StandInBand.fields(config).contains(field)) {
                    found[0] = config;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** What the system does when a drag starts: every view of the window is asked whether it takes it. */
    private View startDrag(ControlScreen screen) {
        View window = activity.getWindow().getDecorView();
        // Dispatching at the decor view lets the event travel down to every child view.
        window.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 0, screen));
        return window;
    }

    private static DragEvent drag(int action, float x, ControlScreen screen) {
        // Y is fixed at 1 and only x varies; the local state carries the ControlScreen so
        // receivers know which card is dragged.
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(1).setLocalState(screen).build();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
