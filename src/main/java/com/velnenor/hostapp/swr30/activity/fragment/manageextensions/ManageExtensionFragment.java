/*
 * Shows the screens held by the shared screen manager as a strip of cards. From here the user can
 * add controls from the available panel, reorder or remove cards by dragging, configure a control,
 * open the app store or pick a watch face. onAttach fetches the services and starts an app store
 * load; onCreateView builds the views, wires the listener classes of this package (which use the
 * fragment's package-private fields directly) and observes the screen manager. Before changing the
 * manager, the fragment sets ignoreNextUpdate so that the next accept call skips one rebuild of
 * the cards. Adding a control may pass through a permission dialog and a configuration activity,
 * with pendingPermissionControl and pendingControl holding the screen across those round trips.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jess.ui.TwoWayGridView;
import com.velnenor.hostapp.appstore.AppStoreStrings;
import com.velnenor.hostapp.appstore.client.domain.ServerModel;
import com.velnenor.hostapp.appstore.client.logic.ContentLoader;
import com.velnenor.hostapp.appstore.client.logic.ListStore;
import com.velnenor.hostapp.appstore.client.logic.LoaderCallback;
import com.velnenor.hostapp.appstore.client.network.RequestQueueHolder;
import com.velnenor.hostapp.appstore.client.network.RootRequest;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.ExtensionPermissionDialog;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.ExtensionPermissionDialogListener;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.extension.ControlDescriptor;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ControllerCallback;
import com.velnenor.hostapp.swr30.extension.ExtensionCallback;
import com.velnenor.hostapp.swr30.extension.ExtensionScreen;
import com.velnenor.hostapp.swr30.extension.RemoteAppItem;
import com.velnenor.hostapp.swr30.extension.ExtensionInfo;
import com.velnenor.hostapp.swr30.extension.ExtensionListener;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ActivityControlScreen;
import com.velnenor.hostapp.swr30.extension.ExtensionState;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.WatchfaceScreen;
import com.velnenor.hostapp.swr30.utils.views.ControlScrollView;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays the controls on the watch and the options to reorder,
 * remove or add them.
 */
public class ManageExtensionFragment extends Fragment implements
        ExtensionPermissionDialogListener, ItemFilter, ExtensionListener, ControllerCallback {

    private static final Class<ManageExtensionFragment> FRAGMENT_CLASS =
            ManageExtensionFragment.class;

    /**
     * UI state.
     */
    boolean buttonsHidden = false;
    /**
     * Set true by AddAppsClickListener and false by hideAvailableControls, following whether the
     * panel has been opened or closed.
     */
    boolean availableVisible = false;
    /**
     * Set before each change this fragment makes to the screen manager, so that the next accept
     * call skips one card rebuild; accept clears it again.
     */
    boolean ignoreNextUpdate = false;

    /**
     * Returned by getDropIndex when no card side covers the drop position; because it starts at 0,
     * such drops go to the front.
     */
    int defaultIndex = 0;
    int unusedOffset;
    int noIndex = -1;
    TextView titleView;

    ControlScrollView topScrollView;
    ViewGroup availableControlsLayout;
    View dragArea;
    View triangleView;
    /**
     * Holds one card per screen, in the screen manager's order. Each card's tag is its
     * ControlScreen, which saveScreenOrder and addControl read back.
     */
    LinearLayout controlContainer;
    Button addAppsButton;
    Button selectWatchFaceButton;
    /**
     * A placeholder card that each refreshScreens inflates afresh but does not add. getDropIndex
     * never returns its slot, and RemoveNewCardRunnable takes it out of the container.
     */
    View newCardView;
    View newCardContainer;
    View removeLayout;
    /**
     * Shown only while the available panel is open; clicking it closes the panel.
     */
    View tapView;
    AvailableExtensionsAdapter adapter;
    private RearrangeLongClickListener longClickListener;
    private CardClickListener clickListener;
    /**
     * The application context, taken in onAttach, so it is not tied to the activity; it is used
     * for the adapter, toasts, package queries and intents.
     */
    Context appContext;
    /**
     * Variable to hold the current control in operation.
     */
    private ControlScreen pendingControl;

    /**
     * Control waiting for the user to grant the permissions of its extension.
     */
    ControlScreen pendingPermissionControl;

    /**
     * Listener responsible for acting when a control screen has been updated.
     */
    ExtensionCallback controlListener = new ScreenEventListener(this);

    /**
     * Extension manager, used to approve extension permissions.
     */
    ExtensionRegistry extensionManager;

    /**
     * Screen controller holding all current control screens.
     */
    ScreenManager screenController;

    /**
     * Control factory service.
     */
    ControlFactory controlFactory;

    /**
     * Reused variable for scroll view location lookup. Do not use elsewhere!
     */
    int[] screenLocation = new int[2];

    /**
     * onAttach has already set screenController by the time this runs. Observer registration comes
     * first; refreshScreens then builds the cards and updateAddButtons sets the add button state.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_extensions, container, false);
        screenController.addObserver(this);

        availableControlsLayout = (ViewGroup) view.findViewById(R.id.available_controls_layout);
        triangleView = view.findViewById(R.id.triangle);
        topScrollView = (ControlScrollView) view.findViewById(R.id.top_scroll_view);
        dragArea = view.findViewById(R.id.extension_drag_area);
        dragArea.setOnDragListener(new ReorderDragListener(this, (byte) 0));
        topScrollView.setScrollListener(new ScrollListener(this));
        controlContainer = (LinearLayout) topScrollView.getControlViews();
        // These are created before refreshScreens below, because createCardView hands them to
        // every card it builds.
        longClickListener = new RearrangeLongClickListener(this, (byte) 0);
        clickListener = new CardClickListener(this, (byte) 0);
        removeLayout = view.findViewById(R.id.remove_layout);
        // The remove target starts hidden; stopRearranging hides it again after a rearrange.
        removeLayout.setVisibility(View.GONE);
        removeLayout.setOnDragListener(new RemoveDropListener(this, (byte) 0));

        TwoWayGridView grid = (TwoWayGridView) view.findViewById(R.id.available_controls_grid);
        adapter = new AvailableExtensionsAdapter(this, appContext);
        grid.setAdapter(adapter);

        SelectWatchFaceClickListener watchFaceClickListener = new SelectWatchFaceClickListener(this);
        View watchface = view.findViewById(R.id.card_hero);
        watchface.setOnClickListener(watchFaceClickListener);
        view.findViewById(R.id.btn_select_watcface).setOnClickListener(watchFaceClickListener);
        view.findViewById(R.id.btn_get_apps).setOnClickListener(new AppStoreClickListener(this));

        // This runs before titleView, newCardContainer and addAppsButton are looked up. That order
        // is allowed because refreshScreens only uses controlContainer, newCardView and the card
        // listeners.
        refreshScreens(inflater);

        titleView = (TextView) view.findViewById(R.id.tv_extension_title);
        titleView.setText(R.string.title_apps);
        newCardContainer = view.findViewById(R.id.card_new);
        newCardContainer.setVisibility(View.GONE);
        addAppsButton = (Button) view.findViewById(R.id.btn_add_apps);
        addAppsButton.setOnClickListener(new AddAppsClickListener(this));
        addAppsButton.setText("+ " + getString(R.string.btn_add_apps));
        selectWatchFaceButton = (Button) view.findViewById(R.id.btn_select_watcface);

        tapView = view.findViewById(R.id.tap_view);
        tapView.setOnClickListener(new TapViewClickListener(this));

        // Must come after the lookups above. It does nothing while addAppsButton is null, and at
        // nine or more screens it calls hideAvailableControls, which needs the panel, tap view,
        // new card and title already found.
        updateAddButtons();
        return view;
    }

    /**
     * Creates a card view for the given control screen.
     *
     * @param inflater inflater to use to generate the card.
     * @param screen the control screen shown by the card.
     */
    final View createCardView(LayoutInflater inflater, ControlScreen screen) {
        // Inflated with the container as parent for its layout params but not attached; callers
        // add the card themselves at the right index.
        View view = inflater.inflate(R.layout.card_screen, controlContainer, false);
        ImageView image = (ImageView) view.findViewById(R.id.control_card_image);
        TextView text = (TextView) view.findViewById(R.id.control_card_text);
        image.setImageDrawable(screen.getDefaultIcon());
        text.setText(screen.getLabel());
        // The tag ties the card to its screen; saveScreenOrder and addControl compare or collect
        // these tags.
        view.setTag(screen);
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);
        return view;
    }

    /**
     * Resets the hero image to the default drawable, then replaces it with the selected watch
     * face's image when there is a watch face with a model. This way the image follows the current
     * selection each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImageView heroImage = (ImageView) topScrollView.findViewById(R.id.hero_image);
        heroImage.setImageDrawable(getResources().getDrawable(R.drawable.hero_screen));
        WatchfaceScreen screen = screenController.getSelectedWatchFace();
        if (screen != null && screen.model != null) {
            heroImage.setImageURI(screen.model.imageUri);
        }
    }

    /**
     * Removes the registrations that onCreateView and refreshScreens made, for every screen the
     * manager holds now, so the manager and the screens no longer call into destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        screenController.removeObserver(this);
        for (int i = 0; i < screenController.getScreenCount(); i++) {
            screenController.getScreen(i).removeObserver(controlListener);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appContext = activity.getApplicationContext();
        // Setup the members. Setting up the references to system services
        screenController = (ScreenManager) SystemServices.getSystemService(
                "SCREEN_CONTROLLER_SERVICE", activity);
        controlFactory = (ControlFactory) SystemServices.getSystemService(
                "CONTROL_FACTORY_SERVICE", activity);
        extensionManager = (ExtensionRegistry) SystemServices.getSystemService(
                "EXTENSION_MANAGER_SERVICE", activity);
        // Registered here and removed in onDetach. onChanged checks adapter for null because it
        // can be called before onCreateView has run.
        extensionManager.addListener(this);

        // Start loading data from the app store, only once per loader.
        ContentLoader loader = new ContentLoader();
        LoaderCallback callback = new AppStoreCallback(this);
        if (loader.loading.compareAndSet(false, true)) {
            // When lists are already stored, the callback is told at once so an open store can
            // show them; the network request is still queued after it.
            if (ListStore.hasLists()) {
                callback.onComplete();
            }
            loader.callback = callback;
            loader.requestQueue = VolleySingleton.getInstance().queueHolder;
            String serverUri = activity.getResources().getString(AppStoreStrings.server_uri);
            RequestQueueHolder holder = loader.requestQueue;
            Response.Listener<ServerModel.Root> responseListener = loader.rootListener;
            Response.ErrorListener errorListener = loader.errorListener;
            // The root request for the server URI reports to the loader's own response and error
            // listeners.
            holder.queue.add(new RootRequest(serverUri, responseListener, errorListener));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        extensionManager.removeListener(this);
    }

    /**
     * Closes the topmost overlay and returns true, or returns false when nothing is open. A store
     * fragment tagged "FRAGMENT" is popped first and the layouts that AppStoreClickListener hid
     * are shown again. Otherwise a visible available panel is closed.
     */
    @Override
    public final boolean isAvailable() {
        if (getFragmentManager().findFragmentByTag("FRAGMENT") != null) {
            getFragmentManager().popBackStack();
            View view = getView();
            if (view != null) {
                view.findViewById(R.id.top_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
            }
            return true;
        } else if (availableControlsLayout.getVisibility() == View.VISIBLE) {
            hideAvailableControls();
            return true;
        }
        return false;
    }

    /**
     * Called when the screen manager changes. If this fragment caused the change, only the flag is
     * cleared; otherwise every card is rebuilt. The add button state is refreshed in both cases.
     */
    @Override
    public final void accept(final ScreenManager param) {
        if (ignoreNextUpdate) {
            ignoreNextUpdate = false;
        } else {
            refreshScreens(getActivity().getLayoutInflater());
        }
        updateAddButtons();
    }

    /**
     * Refresh controls (cards).
     *
     * @param inflater inflater to use to generate cards.
     */
    private void refreshScreens(final LayoutInflater inflater) {
        // Starts from an empty container, so the cards are rebuilt in full: one per screen, in
        // manager order.
        controlContainer.removeAllViews();

        newCardView = inflater.inflate(R.layout.card_new, controlContainer, false);

        for (int index = 0; index < screenController.getScreenCount(); index++) {
            ControlScreen screen = screenController.getScreen(index);
            View view = createCardView(inflater, screen);
            controlContainer.addView(view);
            // This lets ScreenEventListener swap in a new card when this screen reports an update.
            screen.addObserver(controlListener);
        }
    }

    /**
     * Launches a control configuration activity.
     *
     * @param screen the control to configure.
     */
    void launchControlConfig(final ControlScreen screen) {
        // The intent carries the control's key as a decimal string and its title, and is limited
        // to the control's own package.
        Intent intent = new Intent("com.velnenor.smartwear.swr30.CONFIGURE_CONTROL");
        intent.putExtra("control_instance_id", String.valueOf(screen.getKey().toInt()));
        intent.putExtra("control_name", screen.getTitle());
        PackageManager packageManager = appContext.getPackageManager();
        intent.setPackage(screen.getPackageName());

        // GET_META_DATA is needed so the control name can be read from each activity's meta-data
        // below.
        List<ResolveInfo> availableActions = packageManager.queryIntentActivities(intent,
                PackageManager.GET_META_DATA);
        ComponentName config = null;

        for (ResolveInfo info : availableActions) {
            ActivityInfo ai = info.activityInfo;
            if (ai == null || ai.metaData == null) {
                continue;
            }
            // The name may be stored as a literal string or as a resource id. Bundle.getString
            // yields null for a non-string value, so the id is then read with getInt and resolved
            // in that app's resources.
            String title = ai.metaData.getString("com.velnenor.smartwear.swr30.control_name");
            if (title == null) {
                int id = ai.metaData.getInt("com.velnenor.smartwear.swr30.control_name");
                // getInt returns 0 when there is no entry, so such activities keep a null title
                // and are skipped.
                if (id > 0) {
                    try {
                        Resources resources =
                                packageManager.getResourcesForApplication(
                                        info.activityInfo.packageName);
                        title = resources.getString(id);
                    } catch (PackageManager.NameNotFoundException ex) {
                        // Ignore, title is null then.
                    }
                }
            }
            // The first activity whose resolved name equals the control's title becomes the
            // configuration screen.
            if (title != null && title.equals(screen.getTitle())) {
                config = new ComponentName(ai.packageName, ai.name);
                break;
            }
        }
        ControlDescriptor desc = screen.getDescriptor();

        // Order of choice: the descriptor's own activity class first, then the matched
        // configuration activity, and with neither the control is added at once. pendingControl is
        // set only after startActivityForResult returns, and onActivityResult adds the control on
        // success.
        if (desc instanceof ActivityExtension && ((ActivityExtension) desc).activityClass != null) {
            Class<?> cls = ((ActivityExtension) desc).activityClass;
            try {
                startActivityForResult(new Intent(appContext, cls), 1000);
                pendingControl = screen;
            } catch (Exception e) {
                // A failed launch rebuilds the cards from the manager, which does not hold this
                // screen yet, and closes the panel.
                refreshCards();
            }
        } else if (config != null) {
            intent.setComponent(config);
            try {
                startActivityForResult(intent, 1000);
                pendingControl = screen;
            } catch (Exception e) {
                refreshCards();
            }
        } else {
            addControl(screen);
        }
    }

    /**
     * Removes the given control from the screen controller.
     *
     * @param screen the control screen to remove
     */
    void removeControl(ControlScreen screen) {
        // The flag is set first so that the accept call following removeScreen does not rebuild
        // the cards.
        ignoreNextUpdate = true;
        screenController.removeScreen(screen);
        adapter.notifyDataSetChanged();
        screen.removeObserver(controlListener);
    }

    /**
     * Configures the selected control, asking for extension permissions first when needed.
     *
     * @param screen the selected control screen
     */
    void onScreenSelected(ControlScreen screen) {
        // Activity screens go straight to configuration. Extension screens are checked by their
        // accessory's state: VALID configures now, NEEDS_APPROVAL stores the screen and shows the
        // permission dialog, and any other state does nothing.
        if (screen instanceof ActivityControlScreen) {
            launchControlConfig(screen);
        } else if (screen instanceof ExtensionScreen) {
            // The cast requires an ExtensionScreen's descriptor to be a RemoteAppItem; any other
            // type throws ClassCastException.
            int permissionState =
                    ((RemoteAppItem) screen.getDescriptor()).accessory.state;
            if (permissionState == ExtensionState.VALID) {
                launchControlConfig(screen);
            } else if (permissionState == ExtensionState.NEEDS_APPROVAL) {
                pendingPermissionControl = screen;
                ExtensionPermissionDialog.newInstance(screen.getPackageName())
                        .show(getFragmentManager(), null);
            }
        }
    }

    /**
     * Finds the card index for a drop at the given horizontal position.
     *
     * @param x horizontal position of the drop
     * @return the index to drop at, or the default index if no card matches
     */
    int getDropIndex(int x) {
        // Example with a 100 px card spanning 200..300 after the shift below: its center is 250,
        // so x = 230 returns its index and x = 270 returns index + 1. An x exactly on an edge or
        // the center, an x over newCardView, or an x past all cards returns defaultIndex.
        int[] location = new int[2];
        for (int index = 0; index < controlContainer.getChildCount(); index++) {
            View child = controlContainer.getChildAt(index);
            child.getLocationInWindow(location);
            // Shifts the card's window x by the scroll view's x, so it is compared in the same
            // frame as x.
            location[0] = (int) (location[0] - topScrollView.getX());
            int center = location[0] + child.getWidth() / 2;
            if (x < center && x > location[0]) {
                if (child != newCardView) {
                    return index;
                }
                break;
            }
            if (x > center && x < location[0] + child.getWidth()) {
                if (child != newCardView) {
                    return index + 1;
                }
                break;
            }
        }
        return defaultIndex;
    }

    /**
     * Hides the buttons while the cards are being rearranged.
     */
    void startRearranging() {
        // buttonsHidden guards this, so repeated calls during one rearrange hide the buttons and
        // notify the adapter only once.
        if (!buttonsHidden) {
            buttonsHidden = true;
            addAppsButton.setVisibility(View.GONE);
            selectWatchFaceButton.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the control screens in the order of their cards.
     */
    void saveScreenOrder() {
        // Every child's tag is read as a ControlScreen, in view order. The manager's list is
        // replaced in place and then persisted, with ignoreNextUpdate set so the following accept
        // keeps the cards as they are.
        List<ControlScreen> screens = new ArrayList<>(controlContainer.getChildCount());
        for (int i = 0; i < controlContainer.getChildCount(); i++) {
            screens.add((ControlScreen) controlContainer.getChildAt(i).getTag());
        }
        ignoreNextUpdate = true;
        ScreenManager controller = screenController;
        controller.screens.clear();
        controller.screens.addAll(screens);
        controller.saveScreenOrder((ContentProviderOperation) null);
    }

    /**
     * Shows the buttons again once the cards have been rearranged.
     */
    void stopRearranging() {
        // Only acts after startRearranging. The new card is removed on a later UI pass through
        // RemoveNewCardRunnable instead of during this call.
        if (buttonsHidden) {
            buttonsHidden = false;
            addAppsButton.setVisibility(View.VISIBLE);
            selectWatchFaceButton.setVisibility(View.VISIBLE);
            controlContainer.post(new RemoveNewCardRunnable(this));
            if (removeLayout.getVisibility() != View.GONE) {
                removeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Slides the panel down by its height and runs HideHintRunnable when the animation ends. The
     * tap view, new card and title are reset at once, and the cards fade back in on the next UI
     * pass. It does nothing when the panel is already GONE.
     */
    final void hideAvailableControls() {
        if (availableControlsLayout.getVisibility() != View.GONE) {
            tapView.setVisibility(View.GONE);
            availableVisible = false;
            availableControlsLayout.animate()
                    .yBy(availableControlsLayout.getHeight())
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(150)
                    .withEndAction(new HideHintRunnable(this))
                    .start();
            newCardContainer.setVisibility(View.GONE);
            titleView.setText(R.string.title_apps);
            controlContainer.post(new FadeInRunnable(this));
        }
    }

    /**
     * Adds the given control to the screen controller at the index of its card.
     *
     * @param screen the control screen to add
     */
    private void addControl(ControlScreen screen) {
        // Finds the card whose tag is this very screen, compared by identity, and uses its
        // position as the insert index. If no card holds the screen, the manager is left unchanged
        // but the panel still closes.
        int index = -1;
        for (int i = 0; i < controlContainer.getChildCount(); i++) {
            View view = controlContainer.getChildAt(i);
            if (view.getTag() == screen) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // The flag and the observer are set before addScreen, so the placed card is kept and
            // later updates to the screen reach ScreenEventListener.
            ignoreNextUpdate = true;
            screen.addObserver(controlListener);
            screenController.addScreen(screen, index);
            adapter.notifyDataSetChanged();
        }
        hideAvailableControls();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request 1000, used by both launches in launchControlConfig, is handled;
        // pendingControl is cleared after any request code.
        switch (requestCode) {
            case 1000:
                // RESULT_OK adds the screen saved before the launch. Any other result rebuilds the
                // cards, which drops the card that was never added to the manager.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        addControl(pendingControl);
                    } catch (SQLiteConstraintException e) {
                        // Ignoring, it was a manual configuration activity.
                        refreshCards();
                    }
                } else {
                    refreshCards();
                }
                break;

            default:
                break;
        }

        pendingControl = null;
    }

    /**
     * Updates the add button according to if there is room for more controls.
     * If storage is full, the button is shown as disabled and the available
     * controls are hidden.
     */
    private void updateAddButtons() {
        // addAppsButton is null before onCreateView sets it, so calls made then do nothing. For
        // example, with 8 screens the button keeps its normal look, while at 9 it is greyed out
        // and the panel closes; this matches the limit in AddAppsClickListener.
        if (addAppsButton != null) {
            if (screenController.getScreenCount() < 9) {
                addAppsButton.setBackgroundResource(R.drawable.button);
                addAppsButton.setTextColor(getResources().getColorStateList(
                        R.color.button_text_color));
            } else {
                addAppsButton.setBackgroundResource(R.drawable.xml_button_disabled);
                addAppsButton.setTextColor(getResources().getColor(R.color.text_inactive_color));
                hideAvailableControls();
            }
        }
    }

    /**
     * Used after a cancelled, failed or denied add. It rebuilds the cards from the manager, which
     * drops any card not yet added there, and closes the panel.
     */
    private void refreshCards() {
        refreshScreens(getActivity().getLayoutInflater());
        hideAvailableControls();
    }

    @Override
    public final void onChanged() {
        // adapter stays null until onCreateView, but this listener is registered earlier, in
        // onAttach.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPermissionAllowed(final ExtensionInfo info) {
        // Each pending permission is approved for the screen's package and the registry is
        // refreshed before configuration is launched. The field is cleared afterwards, so a
        // repeated callback does nothing.
        if (pendingPermissionControl != null) {
            for (String requestedPermission : info.pendingPermissions) {
                extensionManager.setManuallyApproved(
                        pendingPermissionControl.getPackageName(), requestedPermission);
            }
            extensionManager.refresh();
            launchControlConfig(pendingPermissionControl);
            pendingPermissionControl = null;
        }
    }

    @Override
    public final void onPermissionDenied() {
        // Discards the screen that was waiting for approval, after the cards are rebuilt and the
        // panel is closed.
        refreshCards();
        pendingPermissionControl = null;
    }

    /**
     * Static forwarders that call the matching package-private instance methods on the given
     * fragment.
     */
    static void removeControl(ManageExtensionFragment fragment, ControlScreen screen) {
        fragment.removeControl(screen);
    }

    static void launchControlConfig(ManageExtensionFragment fragment, ControlScreen screen) {
        fragment.launchControlConfig(screen);
    }

    static int getDropIndex(ManageExtensionFragment fragment, int x) {
        return fragment.getDropIndex(x);
    }
}
