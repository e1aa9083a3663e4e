/*
 * Reply screen for a notification action. It reads the first entry of action.b and shows its label
 * as the title, an optional microphone row and one row per predefined choice. A choice row leads
 * to a RecordingActionPage that sends that text; the microphone row leads to a SpeechRecordingPage
 * that shares this page's speechHelper. The page registers a NotificationsChangedListener on the
 * notification source in onInit and removes it when the view is destroyed.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.os.Bundle;
import android.support.v4.app.ba;
import android.support.v4.app.cv;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.PagingScreen;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsChangedListener;

import java.util.Arrays;

public class NotificationInputPage
    extends PagingScreen {
    private static final Class<NotificationInputPage> pageClass;

    /**
     * Assigned in onInit and read by RemoteInputClickListener, so the mic row depends on init
     * having run.
     */
    SpeechSession speechHelper;
    final ba action;
    private final com.velnenor.hostapp.notification.NotificationSource notifications;
    private NotificationsChangedListener listener;
    private TextView titleView;

    static {
        pageClass = com.velnenor.hostapp.swr30.extension.notifications.actions.NotificationInputPage.class;
    }

    public NotificationInputPage(com.velnenor.hostapp.notification.NotificationSource notifications, com.velnenor.hostapp.notification.NotificationEntry notificationEntry, ba action) {
        super();
        this.notifications = notifications;
        this.action = action;
        // Built once here, so the same instance is added in onInit and removed in onViewDestroyed.
        this.listener = new NotificationsChangedListener(this, notificationEntry);
        return;
    }

    // Sends the chosen predefined reply
    static void sendChoice(NotificationInputPage page, cv remoteInput, CharSequence choice) {
        page.switchTo(new RecordingActionPage(page.action, remoteInput.a, choice));
    }

    @Override
    public final void onInit() {
        this.inflateLayout(R.layout.notification_input);
        super.onInit();
        this.speechHelper = SpeechSession.getInstance(this.host.context);
        LinearLayout layout = (LinearLayout) this.view.findViewById(R.id.notification_input_list);
        cv[] remoteInputs = this.action.b;
        // An action with no entries in action.b shows no title, mic or choices, but the listener
        // is still registered.
        if (remoteInputs.length > 0) {
            // Only the first entry is used; any further entries are ignored.
            cv remoteInput = remoteInputs[0];
            this.titleView = (TextView) this.view.findViewById(R.id.notification_input_title);
            this.titleView.setText(remoteInput.b);
            Bundle bundle = this.action.a;
            // Audio recording is chosen only when the action's bundle a exists and has
            // a3_extra_record_audio set to true; a missing bundle or flag selects speech
            // recognition.
            if ((bundle == null) || (!bundle.getBoolean("a3_extra_record_audio", false)) ) {
                this.speechHelper.setMode(SpeechMode.RECOGNIZE_SPEECH);
            }
            else {
                this.speechHelper.setMode(SpeechMode.RECORD_AND_PLAYBACK);
            }

            // When remoteInput.d is false, the mic row is hidden with GONE (0x8); otherwise it is
            // made VISIBLE (0x0), wired and given focus.
            if (!remoteInput.d) {
                this.view.findViewById(R.id.notification_mic_item).setVisibility(0x8);
            }
            else {
                View micItem = this.view.findViewById(R.id.notification_mic_item);
                micItem.setVisibility(0x0);
                micItem.setOnClickListener(new RemoteInputClickListener(this, remoteInput));
                micItem.requestFocus();
            }

            CharSequence[] choices = remoteInput.c;
            Object[] logArgs = new Object[2];
            logArgs[0] = remoteInput.b;
            logArgs[1] = Arrays.toString(choices);
            // A null choices array adds no rows; each choice adds a row plus an empty spacer view,
            // so three choices add six children.
            if (choices != null) {
                int i = 0;
                int choiceCount = choices.length;
                while (i < choiceCount) {
                    CharSequence choice = choices[i];
                    View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.notification_action_input_item, layout, false);
                    view.setOnClickListener(new ChoiceClickListener(this, choice, remoteInput));
                    ((TextView) view.findViewById(R.id.notification_input_item_label)).setText(choice);
                    layout.addView(view);
                    layout.addView(new View(this.host.context));
                    new StringBuilder().append("Choice:").append(choice);
                    i++;
                }

            }
        }

        // Registration pairs with removeListener in onViewDestroyed.
        this.notifications.addListener(this.listener);
    }

    @Override
    public final void onHide() {
        super.onHide();
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        // Drops the title view reference together with the view.
        this.titleView = null;
        this.notifications.removeListener(this.listener);
    }
}
