package com.velnenor.smartwear.hostapp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class helping saving files to disk
 */
public final class FileSaver {

    /**
     * @param context    The application context
     * @param stream     The stream of data to be written to the file
     * @param path       The name of the directory below the app's external files directory;
     *                   it is created if it does not exist
     * @param targetName The name of the file
     * @return The File written
     * @throws FileNotFoundException if external storage is not mounted
     * @throws IOException if the directory cannot be created or writing fails
     */
    public static File saveToExternalFiles(Context context, InputStream stream,
                                            String path, String targetName) throws IOException {
        // Checked before the path is touched, so an unmounted state fails at once with
        // FileNotFoundException.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new FileNotFoundException("External storage is not mounted.");
        }

        // getExternalFilesDir(null) is the app's external files root, and path becomes a
        // subdirectory beneath it.
        return copyStream(stream, new File(context.getExternalFilesDir(null), path), targetName);
    }

    private static File copyStream(InputStream stream, File directory, String name)
            throws IOException {

        // mkdirs also creates missing parents. If it fails, an IOException names the full path.
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                throw new IOException("Could not create new directory: " + directory.getAbsolutePath());
            }
        }

        File file = new File(directory, name);
        OutputStream out = null;
        try {
            // An existing file with that name is overwritten.
            out = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            // Writes only the bytes read, since the last chunk may be shorter. For example, 2500
            // bytes go as 1024, 1024 and 452.
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

        } finally {
            if (out != null) {
                out.close();
            }
            // The input stream is closed here as well, so the caller must not reuse it.
            stream.close();
        }
        return file;
    }

    /**
     * @param stream     The stream of data to be written to the file
     * @param location   The directory, not necessarily in the same partition as the apps data files;
     *                   it is created if it does not exist
     * @param targetName The name of the file
     * @return The File written
     * @throws FileNotFoundException if external storage is not mounted
     * @throws IOException if the directory cannot be created or writing fails
     */
    public static File saveToFile(InputStream stream, String location, String targetName)
            throws IOException {
        // Mounted external storage is required even though location can be any path.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new FileNotFoundException("External storage is not mounted.");
        }

        return copyStream(stream, new File(location), targetName);
    }

}
