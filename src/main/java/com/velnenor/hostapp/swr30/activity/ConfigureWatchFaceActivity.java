/*
 * Lets the user edit one watch face, chosen by its index in the WatchFaceUpdater widget list.
 * onCreate fetches the services by name, shows or hides each settings row from the face's flags,
 * and wires listeners that receive this activity. setWatchText and refreshWatchFace apply changes
 * to the shared watchFace object: the preview is redrawn, the face is selected on the screen
 * controller and the face is saved to the preference store. Image picking runs as a chain of
 * activity results: the picked image is copied to an external cache file, handed to a crop
 * activity, and then the crop output or the uncropped copy goes to background tasks. onResume
 * registers this activity as a weather location listener, and onPause removes it after applying
 * any unsaved text.
 */
package com.velnenor.hostapp.swr30.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velnenor.hostapp.a3watchfaces.WatchFacePreview;
import com.velnenor.hostapp.a3watchfaces.WatchFaceProvider;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.utils.views.BlackAndWhiteImageView;
import com.velnenor.hostapp.swr30.utils.views.LabeledSpinnerAdapter;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.smartwear.hostapp.locator.SystemServices;
import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;
import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.LocationChangeListener;
import com.velnenor.weather.provider.LocationHolder;
import com.velnenor.weather.provider.NoDataException;
import com.velnenor.weather.provider.TemperatureUnit;
import com.velnenor.weather.provider.WeatherProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.LinkedList;

/**
 * Activity for configuring a single watch face.
 */
public class ConfigureWatchFaceActivity extends BaseAppCompatActivity implements LocationChangeListener {

    private static final Class THIS_CLASS = ConfigureWatchFaceActivity.class;

    /**
     * Found in onCreate; onResume attaches a LayoutReadyListener to its view tree.
     */
    ViewGroup previewParent;

    CheckBox timeCheckBox;

    CheckBox dateCheckBox;

    /**
     * Preference store that refreshWatchFace saves the face to and that the temperature unit is
     * read from.
     */
    private PreferenceStore storage;

    /**
     * Weather service whose locationHolder supplies the current city and the location list, and
     * whose listeners set holds this activity between onResume and onPause.
     */
    WeatherProvider weatherProvider;

    /**
     * Used to update watch face text
     */
    EditText textEdit;

    /**
     * Preview view bound to watchFace; refreshWatchFace invalidates it and scalePreviewToParent
     * scales it.
     */
    WatchFacePreview preview;

    /**
     * The face being edited, taken by reference from the updater's widget list, so edits change
     * that list entry; it stays null when the position is out of range.
     */
    WidgetInfo watchFace;

    /**
     * Told which face is selected, by list position, each time refreshWatchFace runs.
     */
    private ScreenManager screenController;

    /**
     * Index from the WATCH_FACE_POSITION extra, or -1 when the extra is missing.
     */
    private int watchFacePosition;

    /**
     * External cache file that holds the uncropped copy of the picked image; the crop activity
     * reads from it, and it is the fallback when no cropped output comes back.
     */
    private Uri tempImageUri;

    /**
     * File that the crop activity is asked to write its output to.
     */
    private Uri cropImageUri;

    /**
     * onCreate reads the same WATCH_FACE_POSITION extra and finishes if it does not index an
     * existing face.
     */
    public static Intent newIntent(Context context, int watchFacePosition) {
        Intent intent = new Intent(context, ConfigureWatchFaceActivity.class);
        intent.putExtra("WATCH_FACE_POSITION", watchFacePosition);
        return intent;
    }

    /**
     * Draws the view into a bitmap of the view's size, writes that bitmap as a JPEG at quality 100
     * into a new external cache file and returns the file's Uri, or null if the file could not be
     * created or written.
     */
    Uri saveViewAsImage(ImageView cropImageView) {
        // createBitmap throws for a width or height of 0, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(cropImageView.getWidth(), cropImageView.getHeight(), Bitmap.Config.ARGB_4444);
        new StringBuilder("Crop failed, falling back to original crop uri ").append(tempImageUri);
        Canvas canvas = new Canvas(bitmap);
        cropImageView.draw(canvas);

        Uri targetImageUri = null;
        try {
            // Needs mounted external storage; otherwise createTempUri throws and the method
            // returns null before anything is written.
            targetImageUri = createTempUri("temp");
        } catch (IOException e) {
            new StringBuilder("Shrink/crop failed ").append(tempImageUri).append(" no fallback");
            //If no fallback was possible; abort.
            return null;
        }

        // try-with-resources closes the stream; a write failure sets the result to null, but the
        // file that was created stays in place.
        try (OutputStream outputStream = getContentResolver().openOutputStream(targetImageUri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            new StringBuilder("Shrink/crop failed").append(targetImageUri).append(" no fallback");
            targetImageUri = null;
        }
        return targetImageUri;
    }

    /**
     * Processes the given image in the background.
     *
     * @param imageUri original image
     */
    private void processPickedImage(Uri imageUri) {
        // The Uri is the first of three execute arguments; the other two are passed as null.
        new ImageSetTask(this).execute(imageUri, null, null);
    }

    /**
     * Copies the given image into the app's files directory. Returns the copy's Uri, or null if
     * no copy was written.
     */
    final Uri saveBackgroundCopy(Uri imageUri) {
        // The name joins the face's widgetId and the Uri's hash code, for example widgetId 3 and
        // hash 12345 give 3_12345_back.jpg, so the same Uri picked again for the same face writes
        // over the earlier copy.
        File file = new File(getFilesDir(), watchFace.widgetId + "_" + imageUri.hashCode() + "_back.jpg");
        try {
            // copyStream swallows its own errors, so the file's existence is the only sign that a
            // copy was written.
            copyStream(getContentResolver().openInputStream(imageUri), Uri.fromFile(file));
        } catch (FileNotFoundException e) {
            // Ignored.
        }
        return file.exists() ? Uri.fromFile(file) : null;
    }

    /**
     * Copies every byte from the stream to the file at dstUri's path in chunks of 1024 bytes, then
     * closes both streams. dstUri must be a file Uri, because only its path is used. I/O errors
     * are swallowed, and the source is still closed when the output file cannot be opened.
     */
    private static void copyStream(InputStream srcInputStream, Uri dstUri) {
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(new File(dstUri.getPath())));
            byte buffer[] = new byte[1024];
            // read returns -1 at the end of the stream; each pass writes only count bytes, so a
            // short last read adds no padding.
            int count = srcInputStream.read(buffer);
            while (count != -1) {
                outputStream.write(buffer, 0, count);
                count = srcInputStream.read(buffer);
            }

        } catch (IOException e) {
            // Ignored.
        } finally {
            try {
                if (srcInputStream != null) {
                    srcInputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // Ignored.
            }
        }

    }

    /**
     * Called on location changes and from onPause for text not yet applied; each call also saves
     * the face.
     */
    final void setWatchText(String title) {
        watchFace.subtitle = title;
        refreshWatchFace();
    }

    /**
     * Creates an empty file in the external cache directory named temp_<fileName>_<current millis>
     * and returns its file Uri; throws IOException when external storage is not mounted.
     */
    private Uri createTempUri(String fileName) throws IOException {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            throw new IOException("Can't create shared file, no media");
        }
        File file = new File(getExternalCacheDir(), "temp_" + fileName + "_" + System.currentTimeMillis());
        // createNewFile returns false when the name already exists; the Uri is returned either
        // way.
        boolean created = file.createNewFile();
        new StringBuilder("File created:").append(file.getName()).append(":").append(created);
        return Uri.fromFile(file);
    }

    /**
     * Redraws the preview and saves the current watch face.
     */
    final void refreshWatchFace() {
        preview.invalidate();
        // The face is selected by its list position, not by its widgetId.
        screenController.selectWatchFace(watchFacePosition);
        WatchFaceProvider.saveWatchFace(storage, watchFace);
    }

    /**
     * Lets the user pick an image.
     */
    final void pickImage() {
        // Any app that offers image content can answer; the result returns to onActivityResult
        // under request code 6576.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 6576);
    }

    /**
     * Scales the preview to the height of its parent.
     */
    final void scalePreviewToParent() {
        // The scale is parent height divided by preview height, for example a 300 px parent and a
        // 600 px preview give 0.5; both views must be laid out, because a preview height of 0
        // gives an infinite or NaN scale.
        float scale = (float) findViewById(R.id.watch_face_preview_parent).getHeight() / preview.getHeight();
        preview.setScaleX(scale);
        preview.setScaleY(scale);
    }

    /**
     * Updates the watch face text and the shown city when the location changes.
     *
     * @param location the new location, or null
     */
    @Override
    public final void onLocationChanged(GenericLocation location) {
        // Only pinned faces follow the location; a null location clears both the face text and the
        // city label, and each call saves the face through setWatchText.
        if (watchFace.pinned) {
            setWatchText(location != null ? location.city : "");
            TextView weatherView = (TextView) findViewById(R.id.weather_selected_city);
            weatherView.setText(location != null ? location.city : "");
        }
    }

    /**
     * Dispatches on request code: 6574 applies a chosen location, 6576 is the pick started by
     * pickImage, 6577 is the crop started from the 6576 branch, and any other code goes to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6574) {
            // Only result code 987654 is handled; the location is rebuilt from the cityName, state
            // and cityId extras.
            if (resultCode == 987654) {
                String city = data.getStringExtra("cityName");
                String state = data.getStringExtra("state");
                String id = data.getStringExtra("cityId");
                GenericLocation mapPoint = new GenericLocation(city, state, id);
                try {
                    LocationHolder locationHolder = weatherProvider.locationHolder;
                    // Move the chosen location to the front of the list
                    LinkedList locations = new LinkedList<>(locationHolder.source.getLocations());
                    // Each remove call takes out one equal entry, so the loop clears every
                    // duplicate; for example, choosing A in [A, B, A] gives [B], and addFirst then
                    // gives [A, B].
                    while (locations.contains(mapPoint)) {
                        locations.remove(mapPoint);
                    }
                    locations.addFirst(mapPoint);
                    // The reordered list goes to both the holder's source and its storage, then
                    // listeners are notified before the provider refreshes; a NoDataException at
                    // any step skips the steps after it.
                    locationHolder.source.setLocations(locations);
                    locationHolder.storage.setLocations(locations);
                    weatherProvider.notifyLocationListeners(mapPoint);
                    weatherProvider.refresh();
                } catch (NoDataException ignore) {
                }
            }
        } else if (requestCode == 6576) {
            // A cancelled pick, or a result with no data Uri, does nothing.
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        // Both temp names come from the picked Uri's hash code; the cropped one
                        // also gets a _cropped suffix.
                        tempImageUri = createTempUri(String.valueOf(uri.hashCode()));
                        Uri cropUri = createTempUri(String.valueOf(uri.hashCode()) + "_cropped");
                        cropImageUri = cropUri;
                        InputStream inputStream = getContentResolver().openInputStream(uri);

                        // The crop intent below is given this local file copy, not the original
                        // content Uri.
                        copyStream(inputStream, tempImageUri);

                        new StringBuilder("Will crop image at uri: ").append(tempImageUri);
                        Uri imageUri = tempImageUri;
                        try {
                            ImageView cropImageView = (ImageView) findViewById(R.id.iv_custom);
                            int width = cropImageView.getWidth();
                            int height = cropImageView.getHeight();
                            // The aspect ratio is the view size divided by its greatest common
                            // divisor; for example, 320 by 240 has gcd 80 and gives an aspect of 4
                            // by 3, while the output size stays 320 by 240.
                            int divisor = BigInteger.valueOf(width).gcd(BigInteger.valueOf(height)).intValue();
                            // The gcd is 0 only when width and height are both 0; using 4 then
                            // avoids a division by zero and gives an aspect of 0 by 0.
                            if (divisor == 0) {
                                divisor = 4;
                            }
                            Intent cropIntent = new Intent("com.android.camera.action.CROP");
                            cropIntent.setDataAndType(imageUri, "image/*");
                            cropIntent.putExtra("crop", "true");
                            cropIntent.putExtra("aspectX", width / divisor);
                            cropIntent.putExtra("aspectY", height / divisor);
                            cropIntent.putExtra("outputX", width);
                            cropIntent.putExtra("outputY", height);
                            cropIntent.putExtra("return-data", false);
                            cropIntent.putExtra("output", cropUri);
                            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                            startActivityForResult(cropIntent, 6577);
                        } catch (ActivityNotFoundException e) {
                            // When no app handles the crop action, the uncropped copy goes
                            // straight to processing.
                            processPickedImage(imageUri);
                        }
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
        } else if (requestCode == 6577) {
            new StringBuilder("Crop done: ").append(requestCode).append(":").append(resultCode);
            // 6577 is the crop result. A cancelled crop also reaches the else branch and shows
            // the uncropped copy.
            if (data != null && data.getData() != null) {
                // A data Uri returned by the crop takes priority over both temp files.
                processPickedImage(data.getData());
            } else {
                final BlackAndWhiteImageView cropImageView = (BlackAndWhiteImageView) findViewById(R.id.iv_custom);
                // cropImageUri is used only when the result is RESULT_OK and the 6576 branch set
                // it.
                cropImageView.loadImage(resultCode == RESULT_OK && cropImageUri != null ? cropImageUri : tempImageUri, false);
                // An indeterminate dialog with no title or message, passed to ImageLoadTask
                // together with the view.
                ProgressDialog dialog = ProgressDialog.show(this, null, null, true);

                // No data returned by the crop, load the image from the temporary file.
                new ImageLoadTask(this, dialog).execute(cropImageView, null, null);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the services first and binds the face to the views only for a valid position; an
     * out-of-range position finishes the activity with watchFace still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_watch_face);

        screenController = (ScreenManager) SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", this);

        WatchFaceUpdater watchFaceUpdater = (WatchFaceUpdater) SystemServices.getSystemService("WATCH_FACE_SERVICE", this);
        storage = (PreferenceStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", this);
        watchFacePosition = getIntent().getIntExtra("WATCH_FACE_POSITION", -1);
        weatherProvider = (WeatherProvider) SystemServices.getSystemService("WEATHER_PROVIDER_SERVICE", this);
        // Valid positions run from 0 to size minus 1; with 4 faces, for example, position 4 is
        // rejected.
        if (watchFacePosition >= 0 && watchFacePosition < watchFaceUpdater.widgets.size()) {
            watchFace = watchFaceUpdater.widgets.get(watchFacePosition);

            setTitle(watchFace.title);

            // Update watch face preview
            preview = (WatchFacePreview) findViewById(R.id.watch_face_preview);
            preview.setWatchFace(watchFace);
            preview.setPreviewVisible(true);

            previewParent = (ViewGroup) findViewById(R.id.watch_face_preview_parent);
            timeCheckBox = (CheckBox) findViewById(R.id.check_time_visible);
            dateCheckBox = (CheckBox) findViewById(R.id.check_date_visible);

            // Handle "show time" option
            View timeRowView = findViewById(R.id.ll_setting_show_time);
            timeRowView.setOnClickListener(new TimeToggleClickListener(this));
            // The time row follows enabled and the date row follows editable; both are hidden
            // again later for widgetId 3.
            timeRowView.setVisibility(watchFace.enabled ? View.VISIBLE : View.GONE);

            // Handle "show date" option
            View dateRowView = findViewById(R.id.ll_setting_show_date);
            dateRowView.setOnClickListener(new DateToggleClickListener(this));
            dateRowView.setVisibility(watchFace.editable ? View.VISIBLE : View.GONE);

            // Handle "text" option
            View textRowView = findViewById(R.id.ll_setting_text);
            // The text, size, alignment and editor-action controls are set up only for
            // staticContent faces; otherwise textEdit stays null, which onPause checks.
            if (watchFace.staticContent) {
                textRowView.setVisibility(View.VISIBLE);
                textEdit = (EditText) findViewById(R.id.et_text);
                textEdit.setText(watchFace.subtitle);
                textEdit.setOnFocusChangeListener(new TitleFocusChangeListener(this));

                // Text size
                Spinner fontSizeSpinner = (Spinner) findViewById(R.id.spinner_watch_text_size);
                // font_sizes needs at least three entries, or the copying below throws.
                String[] fontSizeArray = getResources().getStringArray(R.array.font_sizes);
                // The spinner order differs from the resource order. Spinner positions 0, 1 and 2
                // take resource entries 1, 0 and 2, and correspond to textSizePx 24, 32 and 48.
                String[] orderedSizes = new String[3];
                orderedSizes[0] = fontSizeArray[1];
                orderedSizes[1] = fontSizeArray[0];
                orderedSizes[2] = fontSizeArray[2];
                fontSizeSpinner.setAdapter(new LabeledSpinnerAdapter(this,
                        getResources().getString(R.string.watch_configuration_text_size),
                        orderedSizes));
                // Any other textSizePx leaves the spinner on its default item.
                switch (watchFace.textSizePx) {
                    case 24:
                        fontSizeSpinner.setSelection(0);
                        break;
                    case 32:
                        fontSizeSpinner.setSelection(1);
                        break;
                    case 48:
                        fontSizeSpinner.setSelection(2);
                        break;
                    default:
                        // Do nothing
                        break;
                }
                fontSizeSpinner.setOnItemSelectedListener(new FontSizeSelectedListener(this));

                // Text alignment
                int textAlignment = watchFace.textAlignment;
                Spinner textAlignmentSpinner = (Spinner) findViewById(R.id.spinner_watch_text_alignment);
                textAlignmentSpinner.setAdapter(new LabeledSpinnerAdapter(this,
                        getResources().getString(R.string.watch_configuration_text_alignment),
                        getResources().getStringArray(R.array.font_alignment_options)));
                // Alignment values 0 to 2 map straight to spinner positions; any other value
                // leaves the default item selected.
                switch (textAlignment) {
                    case 0:
                        textAlignmentSpinner.setSelection(0);
                        break;
                    case 1:
                        textAlignmentSpinner.setSelection(1);
                        break;
                    case 2:
                        textAlignmentSpinner.setSelection(2);
                        break;
                    default:
                        //Do nothing
                        break;
                }
                textAlignmentSpinner.setOnItemSelectedListener(new AlignmentSelectedListener(this));

                textEdit.setOnEditorActionListener(new SearchTextEditorListener(this));
            } else {
                textRowView.setVisibility(View.GONE);
            }

            // The Weather inputs
            View weatherRowView = findViewById(R.id.ll_setting_weather);
            // The weather row is shown only when the face is both pinned and weatherVisible.
            weatherRowView.setVisibility(watchFace.pinned && watchFace.weatherVisible ? View.VISIBLE : View.GONE);

            // Weather location
            try {
                // With no current location, the exception is ignored and the city label keeps its
                // layout text.
                String city = weatherProvider.locationHolder.getCurrentLocation().city;
                TextView weatherView = (TextView) findViewById(R.id.weather_selected_city);
                weatherView.setText(city);
            } catch (NoDataException ignore) {
            }
            // Weather options
            findViewById(R.id.weather_location).setOnClickListener(new OpenLocationSearchClickListener(this));

            // Temperature unit
            Spinner temperatureSpinner = (Spinner) findViewById(R.id.spinner_watch_temperature_options);
            temperatureSpinner.setAdapter(new LabeledSpinnerAdapter(this,
                    getResources().getString(R.string.watch_configuration_temperature),
                    getResources().getStringArray(R.array.temperature_options)));
            // A missing preference gives CELSIUS; a stored name that matches no TemperatureUnit
            // constant makes valueOf throw IllegalArgumentException.
            TemperatureUnit temperatureUnit = TemperatureUnit.valueOf(storage.getString("temperature_unit", TemperatureUnit.CELSIUS.toString()));
            // FAHRENHEIT selects position 1, and CELSIUS or any other unit selects position 0.
            switch (temperatureUnit) {
                case FAHRENHEIT:
                    temperatureSpinner.setSelection(1);
                    break;
                case CELSIUS:
                default:
                    temperatureSpinner.setSelection(0);
                    break;
            }
            temperatureSpinner.setOnItemSelectedListener(new WeatherUnitSelectionListener(this));

            // Watch face options
            View watchFaceOptionsRow = findViewById(R.id.ll_setting_options);
            // Only the face with widgetId 3 gets the options spinner, and for it the time and date
            // rows are hidden whatever their flags say.
            boolean isOptionsWidget = watchFace.widgetId == 3;
            if (isOptionsWidget) {
                watchFaceOptionsRow.setVisibility(View.VISIBLE);
                dateRowView.setVisibility(View.GONE);
                timeRowView.setVisibility(View.GONE);
                Spinner watchOptions = (Spinner) findViewById(R.id.spinner_watch_options);
                String options[] = getResources().getStringArray(R.array.watch_face_options);
                watchOptions.setAdapter(new LabeledSpinnerAdapter(this,
                        getResources().getString(R.string.watch_configuration_watch_face_option),
                        options));
                // Position 0 means neither weatherVisible nor progressVisible. If both flags are set, weatherVisible wins
                // and position 1 is chosen. Position 2 means progressVisible only.
                boolean animEnabled = !watchFace.weatherVisible && !watchFace.progressVisible;
                if (animEnabled) {
                    watchOptions.setSelection(0);
                } else if (watchFace.weatherVisible) {
                    watchOptions.setSelection(1);
                } else if (watchFace.progressVisible) {
                    watchOptions.setSelection(2);
                }
                watchOptions.setOnItemSelectedListener(new WatchFaceOptionSelectionListener(this, weatherRowView));
            } else {
                watchFaceOptionsRow.setVisibility(View.GONE);
            }

            // The checkboxes are set after every row is configured; time comes from
            // isTimeVisible() while date reads the field directly.
            timeCheckBox.setChecked(watchFace.isTimeVisible());
            dateCheckBox.setChecked(watchFace.dateVisible);

            Button btnResetBackground = (Button) findViewById(R.id.btn_set_background_image);
            // The reset button is shown only for readOnly faces.
            btnResetBackground.setVisibility(watchFace.readOnly ? View.VISIBLE : View.GONE);
            btnResetBackground.setOnClickListener(new ConfigureResetClickListener(this));
        } else {
            new StringBuilder("WatchFaceIndex: ").append(watchFacePosition).append(" does not exist");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        weatherProvider.listeners.remove(this);
        // Update content if it was changed.
        if (watchFace != null && textEdit != null && !TextUtils.equals(watchFace.subtitle, textEdit.getText().toString())) {
            setWatchText(textEdit.getText().toString());
        }
        // Save the preview state
        preview.loadPreviewAsync(storage);
    }

    /**
     * Registers for location changes and then pushes the current location; when there is none it
     * passes null, which clears a pinned face's text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        weatherProvider.listeners.add(this);
        ViewTreeObserver viewTreeObserver = previewParent.getViewTreeObserver();
        // A new LayoutReadyListener that receives this activity is added on every resume.
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutReadyListener(this));

        // Set the currently selected city
        try {
            onLocationChanged(weatherProvider.locationHolder.getCurrentLocation());
        } catch (NoDataException ignore) {
            onLocationChanged((GenericLocation) null);
        }
    }

}
