/*
 * Shows the release notes as a dialog and can also push an intro for them to the accessory.
 * onCreateDialog lists the feature texts under their titles, stores the latest news version in
 * settings and hands that version to the OK button's listener. addReleaseNotesScreen makes sure a
 * control for the notification extension is among the accessory screens. It then shows the intro
 * on the band at once, or through an accessory listener once the accessory connects.
 * showIntroOnBand moves that last step onto the main thread.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ExtensionManager;
import com.velnenor.hostapp.swr30.extension.AccessoryScreen;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtensionConfig;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;
import com.velnenor.hostapp.swr30.utils.views.StyledTextView;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * A dialog prompting the user when a major upgrade with new features has been installed.
 */
public class ReleaseNotesDialog extends DialogFragment {

    public static final String TAG = ReleaseNotesDialog.class.getSimpleName();

    /**
     * Posts to the main looper so the intro page is pushed to the band on the UI thread even when
     * this is called from a connection listener on another thread.
     */
    final void showIntroOnBand(final Context context) {
        android.os.Handler handler = new android.os.Handler(context.getMainLooper());
        handler.post(new ShowIntroTask(this, context));
    }

    /**
     * Adds the release notes control to the watch screens, if not already present, and
     * continues once the accessory is connected.
     */
    static void addReleaseNotesScreen(final ReleaseNotesDialog dialog, final Context context) {
        NotificationRepository notificationHandler = (NotificationRepository) SystemServices.getSystemService(
                "NOTIFICATION_SERVICE", context);
        // When alerts are disabled nothing happens: no screen is added and no intro is shown.
        if (notificationHandler.areAlertsEnabled()) {
            ScreenManager screenController = (ScreenManager) SystemServices.getSystemService(
                    "SCREEN_CONTROLLER_SERVICE", context);
            ControlFactory controlFactory = (ControlFactory) SystemServices.getSystemService(
                    "CONTROL_FACTORY_SERVICE", context);
            ExtensionManager extensionManager = (ExtensionManager) SystemServices.getSystemService(
                    "EXTENSION_MANAGER_SERVICE", context);
            // The extension is found by the host activity's package name and the notification
            // extension config class name, so the dialog must still be attached to an activity
            // here.
            ControlScreen control = controlFactory.createScreen(extensionManager.findExtension(
                    dialog.getActivity().getPackageName(), NotificationExtensionConfig.class.getName()));

            AccessoryScreen screen;
            // Checks the current screen, then the screen list, then the root screen, so the
            // control is added only once. Matching uses the exact class, not instanceof.
            // The current screen is null while nothing is shown on the accessory.
            if (screenController.getCurrentScreen() != null
                    && screenController.getCurrentScreen().getClass() == control.getClass()) {
                screen = screenController.getCurrentScreen();
            } else if (!NotificationsExtension.class.equals(control.getClass())) {
                screen = null;
                // Takes the first screen of the same class; screen stays null when none matches.
                for (ControlScreen candidate : screenController.screens) {
                    if (candidate.getClass() == control.getClass()) {
                        screen = candidate;
                        break;
                    }
                }
            } else {
                // If homeScreen is null, a NotificationsExtension control is added below like any
                // other missing screen.
                screen = screenController.homeScreen;
            }
            if (screen == null) {
                // Appended after the existing screens only when no screen of that class exists
                // yet.
                screenController.addScreen(control, screenController.getScreenCount());
            }

            Accessory accessoryManager = (Accessory) SystemServices.getSystemService(
                    "ACCESSORY_SERVICE", context);
            // When the accessory is already connected the intro is posted right away. Otherwise a
            // listener receives the same dialog and context so it can continue later.
            if (accessoryManager.isConnected()) {
                dialog.showIntroOnBand(context);
            } else {
                accessoryManager.addAccessoryListener(new ReleaseNotesAccessoryListener(dialog, context));
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release_notes, null);

        ViewGroup root = (ViewGroup) view.findViewById(R.id.newFeaturesContainer);

        // Show one image illustrating the new features.
        TypedArray newFeatureImage = getResources().obtainTypedArray(R.array.new_feature_image);
        // Only the first entry of new_feature_image is used. With an empty array, the image view
        // keeps whatever the layout sets.
        if (newFeatureImage.length() > 0) {
            int imageId = newFeatureImage.getResourceId(0, 0);
            ((ImageView) view.findViewById(R.id.newFeaturesImage)).setImageResource(imageId);
        }
        // Releases the TypedArray, so it must not be read after this point.
        newFeatureImage.recycle();

        String[] newFeaturesTexts = getResources().getStringArray(R.array.new_features);
        String[] newFeaturesTitles = getResources().getStringArray(R.array.new_features_titles);

        int latestVersion = getResources().getInteger(R.integer.latest_news_version);

        // Starting from the empty string, together with the isEmpty check, shows an item's title
        // only when it is non-empty and differs from the previous item's title.
        String lastShownSubject = "";
        for (int i = 0; i < newFeaturesTexts.length; i++) {
            String text = newFeaturesTexts[i];

            String subject;
            // Texts beyond the end of the titles array get an empty subject, so they are shown
            // without a heading.
            if (i < newFeaturesTitles.length) {
                subject = newFeaturesTitles[i];
            } else {
                subject = "";
            }

            View listItem = LayoutInflater.from(getActivity()).inflate(
                    R.layout.styleable_news_text_feature, null);
            StyledTextView itemText = (StyledTextView) listItem.findViewById(R.id.featureText);
            TextView itemTitle = (TextView) listItem.findViewById(R.id.featureTitle);

            // Consecutive features with the same title share one heading: titles A, A, B show a
            // heading on items 0 and 2 only.
            if (lastShownSubject.equals(subject) || TextUtils.isEmpty(subject)) {
                itemTitle.setVisibility(View.GONE);
            }
            // Updated for hidden titles too, so each item is compared with the item just before
            // it.
            lastShownSubject = subject;

            itemText.setText(text);
            itemTitle.setText(subject);

            root.addView(listItem);
        }
        SettingsStore settingsStore = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                getActivity());
        // The version is stored as soon as the dialog is built, so the stored value changes even
        // if OK is never pressed.
        settingsStore.putInt("last_shown_release_notes", latestVersion);

        // The OK listener receives this fragment and the same latest version.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_new_notification_features)
                .setView(view)
                .setNeutralButton(android.R.string.ok,
                        new ReleaseNotesClickListener(this, latestVersion))
                .create();
    }
}
