// Stand-in for the support library's NotificationCompat.Action (obfuscated as
// android.support.v4.app.ba): icon, title and intent of a notification action, with its extras and
// remote inputs.
package android.support.v4.app;

import android.app.PendingIntent;
import android.os.Bundle;

public class ba {

    /** extras */
    public final Bundle a;

    /** remote inputs; null when the action takes no input */
    public final cv[] b;

    /** icon */
    public final int c;

    /** title */
    public final CharSequence d;

    /** actionIntent */
    public final PendingIntent e;

    public ba(int icon, CharSequence title, PendingIntent actionIntent) {
        this(icon, title, actionIntent, new Bundle(), null);
    }

    ba(int icon, CharSequence title, PendingIntent actionIntent, Bundle extras, cv[] remoteInputs) {
        this.c = icon;
        this.d = title;
        this.e = actionIntent;
        this.a = extras;
        this.b = remoteInputs;
    }
}
