/*
 * Renders an in-app preview of one watch face. The view inflates a fixed frame, then setWatchFace
 * inflates the face's own layout into the frame's content container, looks up the optional parts
 * and pushes the WidgetInfo settings onto them through updateViews. updateViews runs again on
 * every invalidate, so changed WidgetInfo fields show on the next redraw request. saveSnapshot
 * draws the view into a bitmap and writes it as JPEG, either to the face's iconUri or to an
 * app-storage file whose URI it stores back on the face; it reads watchFace without a null check,
 * so setWatchFace must come first.
 */
package com.velnenor.hostapp.a3watchfaces;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.widget.model.StateType;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.hostapp.widget.views.NumberWidgetView;
import com.velnenor.hostapp.widget.views.WidgetPreviewView;
import com.velnenor.hostapp.widget.views.WidgetTextView;
import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WatchFacePreview extends FrameLayout {

    /**
     * Parent that setWatchFace inflates the face layout into; found once in inflateView inside the
     * frame layout.
     */
    private ViewGroup contentContainer;

    /**
     * Face being shown; stays null until setWatchFace, and while it is null updateViews does
     * nothing, including calls arriving through invalidate.
     */
    WidgetInfo watchFace;

    /**
     * Copied from the face in setWatchFace; picks HOUR_24 or HOUR_12 for hour digits, and when
     * true hides the am/pm view and the single-line date.
     */
    private boolean use24HourFormat;

    /**
     * This and the view fields below are looked up once in setWatchFace and stay null when the
     * face layout has no view with that id.
     */
    private View previewTime;

    private View previewDate;

    private View normalWatchView;

    private View bigWatchView;

    private ImageView customImage;

    private View weatherView;

    private View progressView;

    private TextView customText;

    /**
     * Every constructor inflates the frame right after super, so contentContainer is set before
     * setWatchFace can be called.
     */
    public WatchFacePreview(Context context) {
        super(context);
        inflateView(context);
    }

    /**
     * View constructor
     */
    public WatchFacePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    /**
     * View constructor
     */
    public WatchFacePreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView(context);
    }

    private void inflateView(Context context) {
        // Passing this as root attaches the inflated frame as a child of this view, which is why
        // findViewById on the next line can find the container.
        inflate(context, WatchFaceLayoutIds.watch_preview, this);
        contentContainer = (ViewGroup) findViewById(WatchFaceIds.content_accessory_screen);
    }

    /**
     * Walks the tree depth first. A WidgetPreviewView or WidgetTextView child gets the flag and is
     * not descended into, even if it is a ViewGroup, because those checks come before the
     * ViewGroup check; any other view that is not a group is skipped.
     */
    private void setPreviewVisibleRecursive(ViewGroup viewGroup, boolean visible) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof WidgetPreviewView) {
                ((WidgetPreviewView) child).setPreviewVisible(visible);
            } else if (child instanceof WidgetTextView) {
                ((WidgetTextView) child).setPreviewVisible(visible);
            } else if (child instanceof ViewGroup) {
                setPreviewVisibleRecursive((ViewGroup) child, visible);
            }
        }
    }

    /**
     * Only converts views already set to an hour state, so minute or other number views keep their
     * type; a null view, from a layout without that id, is ignored.
     */
    private void updateHourFormat(final NumberWidgetView numberView) {
        if (numberView == null) {
            return;
        }
        if (numberView.getStateType() == StateType.HOUR_12
                || numberView.getStateType() == StateType.HOUR_24) {
            numberView.setStateType(use24HourFormat ? StateType.HOUR_24 : StateType.HOUR_12);
        }
    }

    /**
     * Re-applies the WidgetInfo fields to the inflated views. Each optional view is null-checked
     * because face layouts carry different subsets of these ids. The mapping is: weatherVisible shows
     * weatherView, progressVisible shows progressView, bigClock picks bigWatchView, dateVisible shows
     * previewDate, textAlignment sets alignment and textSizePx sets text size.
     */
    void updateViews() {
        if (watchFace != null) {
            // Time visibility follows the face only when it is enabled; otherwise previewTime
            // keeps whatever visibility the layout or an earlier call gave it.
            if (watchFace.enabled && previewTime != null) {
                previewTime.setVisibility(watchFace.isTimeVisible() ? View.VISIBLE : View.GONE);
            }

            if (previewTime != null && previewTime.getVisibility() != View.GONE) {

                // The big/normal switch applies only while the time is shown and only when the
                // layout has both variants.
                if (bigWatchView != null && normalWatchView != null) {
                    if (watchFace.bigClock) {
                        bigWatchView.setVisibility(View.VISIBLE);
                        normalWatchView.setVisibility(View.GONE);
                    } else {
                        bigWatchView.setVisibility(View.GONE);
                        normalWatchView.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Date visibility follows the face only for editable faces; other faces keep the
            // layout's date state.
            if (watchFace.editable && previewDate != null) {
                previewDate.setVisibility(watchFace.dateVisible ? View.VISIBLE : View.GONE);
            }

            if (customText != null) {
                customText.setText(watchFace.subtitle);
                // textSizePx is applied in raw pixels, not sp. The provider default of 32 gives 32
                // px text.
                customText.setTextSize(TypedValue.COMPLEX_UNIT_PX, watchFace.textSizePx);
                // Codes match those WatchFaceProvider stores: 0 left, 1 centre, 2 right, each
                // vertically centred; any other value falls back to centre, e.g. 7 gives
                // Gravity.CENTER.
                switch (watchFace.textAlignment) {
                    case 0:
                        customText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        break;
                    case 1:
                        customText.setGravity(Gravity.CENTER);
                        break;
                    case 2:
                        customText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        break;
                    default:
                        customText.setGravity(Gravity.CENTER);
                }
            }

            if (weatherView != null) {
                weatherView.setVisibility(watchFace.weatherVisible ? View.VISIBLE : View.GONE);
            }

            if (progressView != null) {
                progressView.setVisibility(watchFace.progressVisible ? View.VISIBLE : View.GONE);
            }

            // A null imageUri leaves the current image in place rather than clearing it.
            if (customImage != null && watchFace.imageUri != null) {
                customImage.setImageURI(watchFace.imageUri);
            }

            // Looked up outside the try, since no cast is needed for it.
            View pm = findViewById(WatchFaceIds.am_pm);
            try {
                // This cast runs first in the block, so if watch_hours is not a NumberWidgetView
                // the ClassCastException also skips the other two hour views and the am/pm and
                // date switch.
                NumberWidgetView numberHours = (NumberWidgetView) findViewById(WatchFaceIds.watch_hours);
                updateHourFormat(numberHours);
                updateHourFormat((NumberWidgetView) findViewById(WatchFaceIds.watch_hours_2));
                updateHourFormat((NumberWidgetView) findViewById(WatchFaceIds.watch_hours_big));
                // Runs only when the layout has both am/pm and watch_hours. A 12-hour clock with
                // visible time shows am/pm and the one-line date; a 24-hour clock or hidden time
                // hides am/pm and shows the two-line date.
                if (pm != null && numberHours != null) {
                    View singleLineDate = findViewById(WatchFaceIds.preview_date_single_line);
                    View twoLineDate = findViewById(WatchFaceIds.preview_date_two_lines);

                    pm.setVisibility((use24HourFormat || !watchFace.isTimeVisible()) ? View.GONE
                            : View.VISIBLE);
                    if (singleLineDate != null && twoLineDate != null) {
                        if (use24HourFormat || !watchFace.isTimeVisible()) {
                            singleLineDate.setVisibility(View.GONE);
                            twoLineDate.setVisibility(View.VISIBLE);
                        } else {
                            singleLineDate.setVisibility(View.VISIBLE);
                            twoLineDate.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (ClassCastException e) {
                // Not using NumberWidgetView
            }
        }
    }

    /**
     * Notifies local listeners that the watch face preview was updated
     */
    static void sendPreviewUpdatedBroadcast(WatchFacePreview preview) {
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // this action get it; the intent has no extras, and the preview is used only for its
        // context.
        Intent intent = new Intent("WATCH_FACE_PREVIEW_UPDATED");
        LocalBroadcastManager.getInstance(preview.getContext()).sendBroadcast(intent);
    }

    /**
     * Saves a screen shot of the watch face preview
     */
    public final void saveSnapshot() {

        // Before layout the size is zero, and Bitmap.createBitmap rejects a zero width or height
        // with IllegalArgumentException, so nothing is saved then.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        draw(c);
        OutputStream os = null;
        File file = null;
        // An existing iconUri is tried first; if the content resolver throws FileNotFoundException
        // the snapshot falls back to an app-storage file named after the widget id, e.g. 5.jpg for
        // widgetId 5.
        if (watchFace.iconUri != null) {
            try {
                os = getContext().getContentResolver().openOutputStream(
                        watchFace.iconUri);
            } catch (FileNotFoundException e) {
                try {
                    file = new File(getContext().getFilesDir(),
                            watchFace.widgetId + ".jpg");
                    os = new FileOutputStream(file);
                } catch (FileNotFoundException e1) {
                    // image file not stored
                    return;
                }
            }
        } else {
            try {
                file = new File(getContext().getFilesDir(), watchFace.widgetId
                        + ".jpg");
                os = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                // image file not stored
                return;
            }
        }
        // Quality 100 is the highest JPEG setting; JPEG keeps no alpha, so the bitmap's
        // transparency is lost.
        b.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // file is set only on the app-storage paths, so iconUri becomes a file URI only then;
        // saveWatchFace stores whatever iconUri holds under the PREVIEW key.
        if (file != null) {
            watchFace.iconUri = Uri.fromFile(file);
        }
        try {
            // A close failure is swallowed, so saveSnapshot reports nothing to its caller.
            os.close();
        } catch (IOException e) {
            // ignored
        }
    }

    public final void loadPreviewAsync(PreferenceStore settingsPreferences) {
        // Each call creates and starts a new PreviewLoadTask for this view and store.
        PreviewLoadTask loadTask = new PreviewLoadTask(WatchFacePreview.this,
                settingsPreferences);
        loadTask.execute();
    }

    @Override
    public void invalidate() {
        // Every invalidate also reapplies the WidgetInfo fields, so code that changes the face
        // only needs to invalidate this view.
        super.invalidate();
        updateViews();
    }

    public void setPreviewVisible(boolean visible) {
        // Starts at this view, so the frame and the inflated face layout are both covered.
        setPreviewVisibleRecursive(this, visible);
    }

    /**
     * watchFace must be non-null. Its size layout is inflated into contentContainer and the
     * optional views are looked up. The 24-hour flag is then taken from use24HourFormat before updateViews
     * applies the rest.
     */
    public void setWatchFace(final WidgetInfo watchFace) {
        this.watchFace = watchFace;
        // Inflated with contentContainer as root, so the face layout is attached to it; the
        // lookups below then search the whole preview, frame included.
        inflate(getContext(), watchFace.size, contentContainer);
        previewTime = findViewById(WatchFaceIds.preview_time);
        bigWatchView = findViewById(WatchFaceIds.watch_big);
        normalWatchView = findViewById(WatchFaceIds.watch_normal);
        previewDate = findViewById(WatchFaceIds.preview_date);
        customText = (TextView) findViewById(WatchFaceIds.tv_custom_text);
        customImage = (ImageView) findViewById(WatchFaceIds.iv_custom);
        weatherView = findViewById(WatchFaceIds.watch_weather);
        progressView = findViewById(WatchFaceIds.watch_progress);
        // WatchFaceProvider fills use24HourFormat from DateFormat.is24HourFormat when it builds the list.
        use24HourFormat = watchFace.use24HourFormat;
        // Runs last so the view fields and the hour flag are all set before it reads them.
        updateViews();
    }
}
