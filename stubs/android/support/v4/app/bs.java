// Stand-in for the support library's NotificationCompat.WearableExtender (obfuscated as
// android.support.v4.app.bs): the wearable actions a platform Notification carries.
package android.support.v4.app;

import android.app.Notification;
import android.app.RemoteInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the platform wearable extender's actions into compat actions, wrapping any remote inputs;
 * addAction appends to that list.
 */
public class bs {

    /** actions */
    public final List<ba> a = new ArrayList<ba>();

    public bs(Notification notification) {
        for (Notification.Action action : new Notification.WearableExtender(notification).getActions()) {
            RemoteInput[] inputs = action.getRemoteInputs();
            cv[] remoteInputs = null;
            if (inputs != null) {
                remoteInputs = new cv[inputs.length];
                for (int i = 0; i < inputs.length; i++) {
                    remoteInputs[i] = new cv(inputs[i]);
                }
            }
            a.add(new ba(action.icon, action.title, action.actionIntent, action.getExtras(), remoteInputs));
        }
    }

    /** addAction */
    public bs a(ba action) {
        a.add(action);
        return this;
    }
}
