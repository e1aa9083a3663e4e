/*
 * Extracts display content from a NotificationEntry: title text, body text and a monochrome icon.
 * Text lookups try media-session metadata first on Lollipop and later, then notification extras,
 * then fallbacks such as the app label or the ticker text. Icon lookups try the small-icon
 * resource in extras, then the large-icon bitmap, then the legacy icon field. getNegativeIcon
 * inverts that result, and getScaledIcon scales and dithers it for packing by NotificationSync.
 */
package com.velnenor.hostapp.swr30.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.swr30.application.BitmapConverter;

public class NotificationContent {
    private static final Class TAG = NotificationContent.class;

    /**
     * Returns null when no icon can be found. The inverted icon is recycled once the scaled copy
     * exists, so the caller owns only the returned bitmap; updateStackIcon recycles it after
     * packing.
     */
    public static Bitmap getScaledIcon(final Context context,
                                       final NotificationEntry ref,
                                       final int width,
                                       final int height) {
        Bitmap bw_small = null;

        Bitmap icon = getNegativeIcon(context, ref);
        if (icon != null) {
            bw_small = BitmapConverter.ditherMonochrome(Bitmap.createScaledBitmap(icon, width, height, true), false);
            icon.recycle();
        }
        return bw_small;
    }

    /**
     * Decodes a drawable from another installed app's resources. It throws NameNotFoundException
     * when the package is unknown, and BitmapFactory yields null if the resource cannot be
     * decoded.
     */
    public static Bitmap loadResourceBitmap(final Context context,
                                             final String appPkg,
                                             final int iconRes) throws PackageManager.NameNotFoundException {
        Resources res = context.getPackageManager().getResourcesForApplication(appPkg);
        return BitmapFactory.decodeResource(res, iconRes);
    }

    /**
     * Returns the EXTRA_LARGE_ICON value cast to Bitmap, or null when the notification has no
     * extras or no such key.
     */
    public static Bitmap getLargeIcon(final NotificationEntry ref) {
        Notification obj = ref.notification;
        if ((obj.extras != null) && (obj.extras.get(Notification.EXTRA_LARGE_ICON) != null)) {
            return (Bitmap)obj.extras.get(Notification.EXTRA_LARGE_ICON);
        } else {
            return null;
        }
    }

    /**
     * The big picture of a picture-style notification, or null.
     */
    public static Bitmap getPicture(final NotificationEntry ref) {
        Notification obj = ref.notification;
        // The instanceof test also covers a missing key, since null is not an instance of Bitmap.
        if ((obj.extras != null) && (obj.extras.get(Notification.EXTRA_PICTURE) instanceof Bitmap)) {
            return (Bitmap) obj.extras.get(Notification.EXTRA_PICTURE);
        } else {
            return null;
        }
    }

    /**
     * Same as getTitle with ignoreExtra false, so the notification's own EXTRA_TITLE is used when
     * present.
     */
    public static CharSequence getTitle(final Context context,
                                         final NotificationEntry entry) {
        return getTitle(context, entry, false);
    }

    /**
     * Title sources are tried in this order: the media session's display title or title, then
     * EXTRA_TITLE unless ignoreExtra is set, then the app label. An empty EXTRA_TITLE also falls
     * back to the label, so an installed app posting title "" shows its app name. The result is
     * null only when every source fails, including an unknown package.
     */
    public static CharSequence getTitle(final Context context,
                                         final NotificationEntry entry,
                                         final boolean ignoreExtra) {
        final String packageName = entry.packageName;
        final Notification notification = entry.notification;
        CharSequence text = null;
        // MediaSession and MediaMetadata exist only from Lollipop, so older devices skip straight
        // to the extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaSession.Token mediaSessionToken = entry.getMediaSessionToken(context);
            if (mediaSessionToken != null) {
                MediaMetadata metadata =
                        new MediaController(context, mediaSessionToken).getMetadata();
                if (metadata != null) {
                    CharSequence title = getFirstText(metadata,
                            new String[] { MediaMetadata.METADATA_KEY_DISPLAY_TITLE,
                                    MediaMetadata.METADATA_KEY_TITLE });
                    if (title != null) {
                        text = title;
                    }
                }
            }
        }
        if (text == null) {
            Bundle extras = notification.extras;
            if (extras == null || !extras.containsKey(Notification.EXTRA_TITLE) || ignoreExtra) {
                text = getAppLabel(context, packageName);
            } else {
                CharSequence title = (CharSequence)extras.get(Notification.EXTRA_TITLE);
                if (TextUtils.isEmpty(title)) {
                    text = getAppLabel(context, packageName);
                } else {
                    text = title;
                }
            }
        }
        return text;
    }

    /**
     * Returns null when the package is not installed, because the lookup exception is swallowed
     * and appInfo stays null.
     */
    private static CharSequence getAppLabel(final Context context,
                                             final String appPkg) {
        ApplicationInfo appInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(appPkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        CharSequence appName = null;
        if (appInfo != null) {
            appName = packageManager.getApplicationLabel(appInfo);
        }
        return appName;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static CharSequence getFirstText(MediaMetadata mediaMetadata, String[] keys) {
        for (String key : keys) {
            if (mediaMetadata.containsKey(key)) {
                CharSequence text = mediaMetadata.getText(key);
                if (!TextUtils.isEmpty(text)) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Joins inbox-style lines and ends each one with two newlines, so lines a and b become a,
     * blank line, b, blank line. Returns null when the bundle has no EXTRA_TEXT_LINES; the bundle
     * itself must not be null.
     */
    private static CharSequence joinTextLines(final Bundle ref) {
        CharSequence details = null;
        if (ref.get(Notification.EXTRA_TEXT_LINES) != null) {
            CharSequence[] lines = (CharSequence[]) ref.get(Notification.EXTRA_TEXT_LINES);
            StringBuilder detailsBuilder = new StringBuilder();
            for (CharSequence line : lines) {
                detailsBuilder.append(line.toString()).append("\n\n");
            }
            details = detailsBuilder.toString();
        }
        return details;
    }

    /**
     * Body sources are tried in this order: media subtitle or artist metadata, then joined text
     * lines, big text, plain text, and finally the ticker text, which may itself be null. Each
     * extras field is used only when non-empty, so a notification with no lines and big text
     * "Hello" returns "Hello".
     */
    public static CharSequence getText(final Context context,
                                        final NotificationEntry entry) {
        CharSequence text = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaSession.Token mediaSessionToken = entry.getMediaSessionToken(context);
            if (mediaSessionToken != null) {
                MediaMetadata metadata =
                        new MediaController(context, mediaSessionToken).getMetadata();
                if (metadata != null) {
                    CharSequence string = getFirstText(metadata,
                            new String[] { MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
                                    MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,
                                    MediaMetadata.METADATA_KEY_ARTIST,
                                    MediaMetadata.METADATA_KEY_ALBUM_ARTIST });
                    if (string != null) {
                        text = string;
                    }
                }
            }
        }
        if (text == null) {
            Notification notification = entry.notification;
            // This path reads the extras directly and requires them to be non-null.
            Bundle bundle = entry.notification.extras;
            CharSequence textString = (CharSequence) bundle.get(Notification.EXTRA_TEXT);
            CharSequence bigTextString = (CharSequence) bundle.get(Notification.EXTRA_BIG_TEXT);
            CharSequence notificationTickerText = notification.tickerText;
            CharSequence textLines = joinTextLines(entry.notification.extras);
            if (!TextUtils.isEmpty(textLines)) {
                text = textLines;
            } else if (!TextUtils.isEmpty(bigTextString)) {
                text = bigTextString;
            } else if (!TextUtils.isEmpty(textString)) {
                text = textString;
            } else {
                text = notificationTickerText;
            }
        }
        return text;
    }

    /**
     * Icon sources are tried in this order: the EXTRA_SMALL_ICON resource of the posting package,
     * else the EXTRA_LARGE_ICON bitmap, and finally the legacy notification.icon resource when
     * nothing was found. If the small-icon key exists but loading it fails, the large icon is not
     * tried and control goes straight to notification.icon. Returns null if all attempts fail.
     */
    public static Bitmap getIcon(final Context context,
                                 final NotificationEntry entry) {
        String appPkg = entry.packageName;
        Notification notification = entry.notification;
        Bitmap icon = null;

        if (notification.extras != null) {
            if (notification.extras.get(Notification.EXTRA_SMALL_ICON) != null) {
                try {
                    icon = NotificationContent.loadResourceBitmap(context,
                                                                  appPkg,
                                                                  notification.extras
                                                                   .getInt(Notification.EXTRA_SMALL_ICON));
                    if (icon == null) {
                    }
                } catch (PackageManager.NameNotFoundException err) {
                    icon = null;
                }
            } else if (notification.extras.get(Notification.EXTRA_LARGE_ICON) != null) {
                icon = (Bitmap)notification.extras.get(Notification.EXTRA_LARGE_ICON);
            }
        }
        if (icon == null) {
            try {
                icon = NotificationContent.loadResourceBitmap(context, appPkg, notification.icon);
                if (icon == null) {
                }
            } catch (PackageManager.NameNotFoundException err) {
            }
        }
        return icon;
    }

    /**
     * Inverts the icon from getIcon through BitmapConverter.toNegative, and returns null when no
     * icon exists.
     */
    public static Bitmap getNegativeIcon(final Context context,
                                         final NotificationEntry entry) {
        Bitmap icon = getIcon(context,entry);
        if (icon != null) {
            return  BitmapConverter.toNegative(icon);
        } else {
            return null;
        }
    }
}
