// Stand-in for the support library's NotificationCompat.Builder (obfuscated as
// android.support.v4.app.bf): builds a platform Notification through Notification.Builder, on a
// default channel from Android O on.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class bf {

    private static final String DEFAULT_CHANNEL = "default";

    /** contentIntent */
    public PendingIntent d;

    /** priority */
    public int j = Notification.PRIORITY_DEFAULT;

    /** showWhen */
    public boolean k = true;

    /** category */
    public String w;

    /** The base notification: small icon, ticker, flags, time and content view come from here. */
    public Notification B = new Notification();

    private final Context context;

    private CharSequence title;

    private CharSequence text;

    private int progressMax;

    private int progress;

    private boolean progressIndeterminate;

    public bf(Context context) {
        this.context = context;
    }

    /** setSmallIcon */
    public bf a(int icon) {
        B.icon = icon;
        return this;
    }

    /** setContentTitle */
    public bf a(CharSequence contentTitle) {
        title = contentTitle;
        return this;
    }

    /** setContentText */
    public bf b(CharSequence contentText) {
        text = contentText;
        return this;
    }

    /** setTicker */
    public bf c(CharSequence ticker) {
        B.tickerText = ticker;
        return this;
    }

    /** setAutoCancel */
    public bf a(boolean autoCancel) {
        if (autoCancel) {
            B.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            B.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    /** setProgress */
    public bf a(int max, int current, boolean indeterminate) {
        progressMax = max;
        progress = current;
        progressIndeterminate = indeterminate;
        return this;
    }

    /** build */
    public Notification a() {
        Notification.Builder builder;
        // From Android O on, this stub creates and uses a channel named default. The support
        // library's builder creates no channel itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, defaultChannel());
        } else {
            builder = new Notification.Builder(context);
        }
        // Of B, only when, icon, ticker, content view and the auto-cancel flag reach the result.
        // Other flags, such as ongoing, and B's sound and delete intent are dropped here, unlike
        // the support library's builder, which carries them over.
        builder.setWhen(B.when)
                .setSmallIcon(B.icon)
                .setTicker(B.tickerText)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(d)
                .setAutoCancel((B.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(j)
                .setShowWhen(k)
                .setCategory(w)
                .setProgress(progressMax, progress, progressIndeterminate);
        if (B.contentView != null) {
            builder.setCustomContentView(B.contentView);
        }
        return builder.build();
    }

    private String defaultChannel() {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(DEFAULT_CHANNEL) == null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL, name,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        return DEFAULT_CHANNEL;
    }
}
