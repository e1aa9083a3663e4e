/*
 * Drives one watch control tile that dials a saved favorite. On start it registers with an
 * AudioRouteMonitor set up for the watch's own headset, and it repaints the preview whenever the
 * audio route changes. A tap (onUpdate) reads the favorite again from preferences. It then either
 * asks the host to place the call through the watch headset or starts the phone's call activity
 * directly. The preview is a 128 by 296 bitmap drawn from a layout holding the contact photo, a
 * name or number, and an icon for the current route.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.smartwear.extension.Control;
import com.velnenor.smartwear.hostapp.util.AudioRoute;
import com.velnenor.smartwear.hostapp.util.AudioRouteMonitor;
import com.velnenor.smartwear.hostapp.util.HeadsetDeviceMatcher;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.List;
import java.util.UUID;

public class CallFavoritesControl extends Control implements Listener {
    public static final Class<CallFavoritesControl> controlClass = CallFavoritesControl.class;

    private static final UUID EXTENSION_UUID = UUID.fromString("8e780803-3c51-11e1-8d8d-001cc4d601d8");
    /**
     * Created once per control; listener registration and polling follow onStart and onStop.
     */
    private AudioRouteMonitor headsetRouter;
    
    public CallFavoritesControl(Context context, String extensionKey, Messenger hostMessenger) {
        super(context, extensionKey, hostMessenger);
        
        // The monitor recognizes the headset by this UUID and these two device names.
        this.headsetRouter = new AudioRouteMonitor(this.context, new HeadsetDeviceMatcher(EXTENSION_UUID, "SWR30",
                "SWR310"));
    }

    /**
     * A new preferences reader is built on each call, so changes made in the configuration
     * activity take effect on the next tap or repaint.
     */
    private CallFavorite findFavorite(String instanceId) {
        return new CallFavoritePreferences(context).loadFavorite(instanceId);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The listener is added, then polling is updated, then the monitor is started; onStop
        // undoes these steps in the same pattern.
        headsetRouter.routeListeners.addListener(this);
        headsetRouter.updatePolling();

        this.headsetRouter.start();
    }

    @Override
    public final void onError(int error, String message) {
        switch (error) {
            // Error codes 3, 4 and 5 replace the tile with the call-failed image; other codes are
            // ignored.
            case 3:
            case 4:
            case 5:
                sendResourceImage(DrawableRes.phone_call_failed);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onChange(Object macAddress) {
        // Any route change redraws the preview, because the route icon depends on it, and sends
        // the image as PNG bytes in message 8.
        Bitmap image = getPreviewImage();
        Bundle extras = createBundle();
        extras.putByteArray("display_data_raw", Control.toPngBytes(image));
        sendMessage(8, extras);
    }

    @Override
    public final void onStop() {
        super.onStop();
        headsetRouter.routeListeners.removeListener(this);
        headsetRouter.updatePolling();

        this.headsetRouter.stop();
    }

    @Override
    public final void onUpdate() {
        CallFavorite cf = findFavorite(instanceId);
        // If there is no favorite, or its number cannot be resolved, a tap does nothing.
        if (cf != null && cf.getPhoneNumber(context) != null) {
            String number = cf.getPhoneNumber(context);
            // When the watch headset carries the audio, the host is asked to place the call with
            // message 23 and a tel: URI; otherwise the phone dials on its own.
            if (headsetRouter.detectRoute() == AudioRoute.OUR_HEADSET) {
                Uri uri = Uri.parse("tel:" + number);
                Bundle bundle = createBundle();
                bundle.putString("make_call_uri", uri.toString());
                sendMessage(23, bundle);
            } else {
                Uri uri = Uri.parse("tel:" + number);
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                PackageManager packageManager = context.getPackageManager();
                // Lists the activities that can handle ACTION_CALL for this number; the package of
                // the first one is set on the intent so the call goes to that package.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0;

                if (isIntentSafe) {
                    ResolveInfo resolveInfo = activities.iterator().next();
                    String className = resolveInfo.activityInfo.packageName;
                    intent.setPackage(className);
                    // NEW_TASK allows startActivity to be called from a context that is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    new StringBuilder("Starting activity intent: ").append(intent);
                    context.startActivity(intent);
                } else {
                    // No activity can handle the call, so the tile shows the failed image instead.
                    sendResourceImage(DrawableRes.phone_call_failed);
                }
            }
        }
    }

    @Override
    public final Bitmap getPreviewImage() {
        String screenText = null;
        Bitmap screenImage = null;
        CallFavorite cf = findFavorite(instanceId);
        
        // Text rules: a contact that does not resolve gives the contact-missing string, no number
        // gives number-missing, a non-empty name shows the name, and an empty name falls back to
        // the number.
        if (cf != null && cf.getDisplayName(context) != null) {
            if (cf.getPhoneNumber(context) == null) {
                screenText = context.getResources().getString(StringRes.screen_number_missing);          
            } else if (!TextUtils.isEmpty(cf.getDisplayName(context))) {
                screenText = cf.getDisplayName(context);
            } else {
                screenText = cf.getPhoneNumber(context);
            }
        } else {
            screenText = context.getResources().getString(
                    StringRes.screen_contact_missing);
        }
        if (cf != null) {
            screenImage = cf.getPhoto(context);
        }
        
        // 128 by 296 pixels at the default density, filled with white before the layout is drawn
        // on top.
        Bitmap bitmap = Bitmap.createBitmap(128,
                296, Bitmap.Config.RGB_565);
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        bitmap.eraseColor(0xFFFFFFFF);

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        
        // Inflating with ll as root attaches the layout and returns ll itself, which is why the
        // result can be cast to LinearLayout.
        LinearLayout view = (LinearLayout) LinearLayout.inflate(context, LayoutRes.favorite_screen, ll);

        if (screenImage != null) {
            SharedPreferences preferences =
                    context.getSharedPreferences(context.getPackageName() + "_preferences",
                            Context.MODE_PRIVATE);
            String colorTheme = preferences.getString(
                    "display_color_theme", "");
            ImageView contactImage = (ImageView) view.findViewById(IdRes.call_image);
            // Only the exact theme value "dark" inverts the photo; the photo is first fitted to
            // the canvas and then dithered.
            boolean inverted = TextUtils.equals(colorTheme, "dark");
            Bitmap processedImage = BitmapDither.fitToCanvas(screenImage);
            processedImage = BitmapDither.ditherBitmap(processedImage, inverted);
            contactImage.setImageBitmap(processedImage);
        }

        TextView textView = (TextView) view.findViewById(IdRes.call_text);
        TextPaint paint = textView.getPaint();
        // With anti-aliasing off, glyph edges are not blended into grey pixels.
        paint.setAntiAlias(false);
        textView.setText(screenText);

        ImageView typeIcon = (ImageView) view.findViewById(IdRes.call_type_icon);
        
        // Phone speakers show the handset icon, other or wired headsets show the headset icon, and
        // OUR_HEADSET or any other route shows the normal icon.
        switch (this.headsetRouter.detectRoute()) {
        case PHONE_SPEAKERS:
            typeIcon.setImageResource(DrawableRes.call_favorite_icon_handset);
            break;
        case OTHER_HEADSET:
        case WIRE:
            typeIcon.setImageResource(DrawableRes.call_favorite_icon_headset);
            break;
        default:
            typeIcon.setImageResource(DrawableRes.call_favorite_icon_normal);
        }

        // Exact measure specs force the layout to the bitmap's size before it is laid out and
        // drawn onto the bitmap's canvas.
        view.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
