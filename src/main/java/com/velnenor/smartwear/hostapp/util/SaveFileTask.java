/*
 * Runs as an AsyncTask that copies a stream to a file in the background through FileSaver.
 * externalStorage chooses between a subdirectory of the app's external files directory and a
 * directory path used as given. Any IOException is logged and swallowed, so the task's result is
 * null on success and on failure.
 */
package com.velnenor.smartwear.hostapp.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Async task to save a stream to disk.
 */
public final class SaveFileTask extends AsyncTask {
    private Context context;
    private InputStream stream;

    private String directory;
    private String fileName;
    /**
     * externalStorage must not be null, because it is unboxed when save tests it.
     */
    private Boolean externalStorage;

    public SaveFileTask(Context context, InputStream stream, String directory,
                        String fileName, Boolean externalStorage) {
        this.context = context;
        this.stream = stream;
        this.directory = directory;
        this.fileName = fileName;
        this.externalStorage = externalStorage;
    }

    private Void save() {

        try {
            if (externalStorage) {
                FileSaver.saveToExternalFiles(context, stream, directory, fileName);
            } else {
                // Here directory is treated as a full path rather than as a name under the
                // external files directory.
                FileSaver.saveToFile(stream, directory, fileName);
            }
        } catch (IOException e) {
            // Write failures are logged
            Log.e("SaveFileTask", "Failed to save file " + fileName, e);
        }
        // Returns null in every case, so a caller cannot tell from the result whether the file was
        // written.
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return save();
    }
}
