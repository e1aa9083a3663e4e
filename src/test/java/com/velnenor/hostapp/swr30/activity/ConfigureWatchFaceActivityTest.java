/*
 * Drives the face settings screen for several face positions and checks each change in three
 * places. These are the on-screen preview, the SettingsStore under keys made of the position
 * number and a suffix, and the face config the band receives. A band connects before each test and
 * is shut down after it. Each test notes how many messages the band has received before acting, so
 * FaceLayout.awaitFace looks only at later ones. Native graphics mode gives bitmaps real pixels,
 * which the darkSpan scans and the background checks rely on.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.BiPredicate;

import standin.band.FaceLayout;
import standin.band.StandInBand;

/** The face settings screen: each change shows in the preview and reaches the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigureWatchFaceActivityTest {

    /**
     * Positions passed to newIntent, which also prefix the store keys: CUSTOM + "TEXT" is "5TEXT",
     * and DIGITAL_VERTICAL + "DATE_VISIBLE" is "1DATE_VISIBLE".
     */
    private static final int DIGITAL_VERTICAL = 1;
    private static final int DIGITAL_DATE = 3;
    private static final int WEATHER = 4;
    private static final int CUSTOM = 5;

    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsStore store;
    private StandInBand band;

    @Before
    public void connect() {
        // Fetched through getSystemService under the app's own service name.
        store = (SettingsStore) app.getSystemService("PERSISTENT_STORAGE_SERVICE");
        // Connected before each test, so every screen opens with a band already linked.
        band = StandInBand.connect(app);
    }

    @After
    public void closeLink() {
        band.shutdown();
    }

    @Test
    public void customTextItsSizeAndAlignmentShowInThePreviewAndOnTheBand() {
        ActivityController<ConfigureWatchFaceActivity> controller = Robolectric.buildActivity(
                ConfigureWatchFaceActivity.class, ConfigureWatchFaceActivity.newIntent(app, CUSTOM)).setup();
        ConfigureWatchFaceActivity screen = controller.get();
        // Messages received before this point, such as those sent on connect, are skipped when
        // awaiting the face.
        int from = band.received().size();
        // The text is set between gaining and losing focus, as a user's edit would be.
        screen.textEdit.requestFocus();
        screen.textEdit.setText("Run 5k");
        screen.textEdit.clearFocus();
        ((Spinner) screen.findViewById(R.id.spinner_watch_text_size)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spinner_watch_text_alignment)).setSelection(2);
        // Idling lets callbacks posted by the spinner selections run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = (TextView) screen.preview.findViewById(R.id.tv_custom_text);
        assertEquals("Run 5k", shown.getText().toString());
        // Size choice 1 gives a 32-pixel text size, and alignment choice 2 gives right gravity.
        assertEquals(32f, shown.getTextSize(), 0f);
        assertEquals(Gravity.RIGHT, shown.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The text is saved under the key "5TEXT".
        assertEquals("Run 5k", store.getString(CUSTOM + "TEXT", ""));

        // the text is one page of the face, as wide as the screen, drawn at its right side
        Config face = FaceLayout.awaitFace(band, from);
        // Subfield 1 of field 36 holds 6 in the bits from 16 up and the face number below them: 6
        // << 16 | 5 is 393216 + 5 = 393221.
        assertEquals((long) (6 << 16 | CUSTOM), StandInBand.value(face, 36, 1));
        FaceLayout.Cell page = null;
        // If several cells have kind 10, the last one is kept.
        for (FaceLayout.Cell cell : FaceLayout.of(face).allCells()) {
            if (cell.kind == 10) {
                page = cell;
            }
        }
        assertNotNull("no text page", page);
        assertEquals(128, page.sizes.get(0)[0]);
        // page is reassigned inside the loop and so is not effectively final; the lambda needs
        // this final copy.
        FaceLayout.Cell text = page;
        // Scans every row of frame 0 of the page over all 128 columns and returns the first and
        // last dark column.
        int[] span = darkSpan(128, 0, page.sizes.get(0)[1], (x, y) -> text.black(0, x, y));
        // A start past 16 and an end past 120 mean the text sits at the right edge of the 128-wide
        // page. For example, a span of 60 to 125 passes, while a left-aligned 2 to 70 fails.
        assertTrue("text from " + span[0] + " to " + span[1], span[0] > 16 && span[1] > 120);

        // leaving the screen saves the preview picture, with the text at the right
        controller.pause();
        // The key appears only once the save finishes, so it is polled.
        assertTrue("no preview saved", band.waitUntil(() -> store.contains(CUSTOM + "PREVIEW")));
        // The stored value is a URI string whose path is the saved picture file.
        Bitmap picture = BitmapFactory.decodeFile(Uri.parse(store.getString(CUSTOM + "PREVIEW", "")).getPath());
        // The text view's bounds are mapped into the preview's coordinates to pick the picture
        // rows that hold the text. This relies on the picture being drawn from the preview at the
        // same scale.
        Rect area = new Rect(0, 0, shown.getWidth(), shown.getHeight());
        screen.preview.offsetDescendantRectToMyCoords(shown, area);
        // A red channel below 100 counts as dark. The same limits as on the band then require
        // right alignment.
        span = darkSpan(picture.getWidth(), area.top, area.bottom, (x, y) -> Color.red(picture.getPixel(x, y)) < 100);
        assertTrue("text from " + span[0] + " to " + span[1], span[0] > 16 && span[1] > 120);
    }

    @Test
    public void showingTheDateAddsItToThePreviewAndTheBandsFace() {
        ConfigureWatchFaceActivity screen = open(DIGITAL_VERTICAL);
        int from = band.received().size();
        // This face starts with the date hidden.
        assertEquals(View.GONE, screen.preview.findViewById(R.id.preview_date).getVisibility());

        screen.findViewById(R.id.ll_setting_show_date).performClick();

        assertEquals(View.VISIBLE, screen.preview.findViewById(R.id.preview_date).getVisibility());
        // Saved as "1DATE_VISIBLE".
        assertTrue(store.getBoolean(DIGITAL_VERTICAL + "DATE_VISIBLE", false));
        // hours and minutes, then month (209) and day of month (206) in the locale's order
        assertEquals(Arrays.asList(203, 201, 209, 0, 206), FaceLayout.of(FaceLayout.awaitFace(band, from)).states());
    }

    @Test
    public void theWeatherStyleOfTheDigitalDateFaceShowsWeatherAndItsLocationRow() {
        ConfigureWatchFaceActivity screen = open(DIGITAL_DATE);
        int from = band.received().size();
        // The weather row stays hidden until the weather style is chosen.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_setting_weather).getVisibility());

        ((Spinner) screen.findViewById(R.id.spinner_watch_options)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_setting_weather).getVisibility());
        assertEquals(View.VISIBLE, screen.preview.findViewById(R.id.watch_weather).getVisibility());
        // Saved as "3WEATHER_VISIBLE".
        assertTrue(store.getBoolean(DIGITAL_DATE + "WEATHER_VISIBLE", false));
        // weather icon (900) and temperature (901) after background, weekday and time
        assertEquals(Arrays.asList(0, 205, 203, 0, 201, 900, 901, 0),
                FaceLayout.of(FaceLayout.awaitFace(band, from)).states());
    }

    @Test
    public void aPickedAndCroppedImageBecomesTheBackgroundOnTheBand() throws Exception {
        // The pick-and-crop flow runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConfigureWatchFaceActivity screen = open(WEATHER);
        int from = band.received().size();
        screen.findViewById(R.id.btn_set_background_image).performClick();

        // the gallery answers with a picture whose left half is black
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picture = Uri.parse("content://media/external/images/media/41");
        // A 64 by 64 PNG with columns 0 to 31 black and the rest white.
        byte[] png = halfBlack(64, 64);
        // The supplier makes a new stream on each call, so the picture can be opened more than
        // once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png));
        // Returning the pick result leads the screen to start the crop tool, which is fetched
        // next.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // the crop tool writes the cut to the output it was given
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(6577, crop.requestCode);
        // The crop's data URI points to a file, which is read here by its path.
        Bitmap source = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        Uri output = crop.intent.getParcelableExtra("output");
        // Scaling to outputX by outputY without filtering keeps a sharp black left half and white
        // right half.
        Bitmap cut = Bitmap.createScaledBitmap(source, crop.intent.getIntExtra("outputX", 0),
                crop.intent.getIntExtra("outputY", 0), false);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cut.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(output));

        // imageUri is set once the crop result is handled, so it is polled.
        assertTrue("no background", band.waitUntil(() -> screen.watchFace.imageUri != null));
        // The same URI is stored under "4BACKGROUND_IMAGE".
        assertEquals(screen.watchFace.imageUri.toString(), store.getString(WEATHER + "BACKGROUND_IMAGE", ""));
        assertNotNull(((ImageView) screen.preview.findViewById(R.id.iv_custom)).getDrawable());
        // on the band the background is a full-screen page, one half black and one half white
        FaceLayout.Cell background = FaceLayout.of(FaceLayout.awaitFace(band, from)).allCells().get(0);
        // At 128 by 296, row 148 is the middle row, and columns 10 and 118 lie in opposite halves.
        assertEquals(128, background.sizes.get(0)[0]);
        assertEquals(296, background.sizes.get(0)[1]);
        // Comparing with != passes whichever half the band draws as black, as long as the two
        // differ.
        assertTrue(background.black(0, 10, 148) != background.black(0, 118, 148));
    }

    @Test
    public void aCropToolThatOnlyWritesItsOutputStillGivesTheCutAsTheBackground() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConfigureWatchFaceActivity screen = open(WEATHER);
        int from = band.received().size();
        screen.findViewById(R.id.btn_set_background_image).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/external/images/media/42");
        byte[] png = halfBlack(64, 64);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // the cut is all black, and the tool answers OK with no data
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // Sized from the crop extras, as the tool would size its output.
        Bitmap cut = Bitmap.createBitmap(crop.intent.getIntExtra("outputX", 0),
                crop.intent.getIntExtra("outputY", 0), Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.BLACK);
        try (OutputStream out = new FileOutputStream(((Uri) crop.intent.getParcelableExtra("output")).getPath())) {
            cut.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // With no data URI returned, the background can only come from the output file the screen
        // named in the crop request.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertTrue("no background", band.waitUntil(() -> screen.watchFace.imageUri != null));
        FaceLayout.Cell background = FaceLayout.of(FaceLayout.awaitFace(band, from)).allCells().get(0);
        // An all-black cut leaves both sample points black.
        assertTrue(background.black(0, 10, 148) && background.black(0, 118, 148));
    }

    private ConfigureWatchFaceActivity open(int position) {
        ConfigureWatchFaceActivity screen = Robolectric.buildActivity(ConfigureWatchFaceActivity.class,
                ConfigureWatchFaceActivity.newIntent(app, position)).setup().get();
        // Work posted during setup finishes before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The first and last column with a dark pixel in the rows from top to bottom. */
    private static int[] darkSpan(int width, int top, int bottom, BiPredicate<Integer, Integer> dark) {
        // Starts as an empty span of MAX_VALUE and -1. If no pixel is dark it is returned
        // unchanged, and the callers' check on span[1] > 120 then fails.
        int[] span = {Integer.MAX_VALUE, -1};
        // top is inclusive and bottom exclusive.
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < width; x++) {
                if (dark.test(x, y)) {
                    span[0] = Math.min(span[0], x);
                    span[1] = Math.max(span[1], x);
                }
            }
        }
        return span;
    }

    private static byte[] halfBlack(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < height; y++) {
            // width / 2 columns are black: for 64 that is columns 0 to 31.
            for (int x = 0; x < width / 2; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Lossless PNG keeps the two halves exactly black and white.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
