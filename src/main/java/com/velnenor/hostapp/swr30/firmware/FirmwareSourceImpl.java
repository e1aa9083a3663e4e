package com.velnenor.hostapp.swr30.firmware;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;

/**
 * Reads firmware image from the app resources.
 */
public class FirmwareSourceImpl implements FirmwareSource {

    private static final Class<FirmwareSourceImpl> logTag = FirmwareSourceImpl.class;

    private Resources resources;
    private FirmwareImage firmware;

    /**
     * Creates a firmware source obtaining resources from the given context.
     *
     * @param context the context to use for interacting with the OS.
     */
    public FirmwareSourceImpl(Context context) {
        resources = context.getResources();
        firmware = null;
    }

    @Override
    public final FirmwareImage openFirmware() {
        // The image is built once and the same instance is returned afterwards. If construction
        // throws, null is returned and the next call tries again.
        if (firmware == null) {
            try {
                firmware = new FirmwareImage(resources);
            } catch (IOException ignore) {
            }
        }
        return firmware;
    }
}
