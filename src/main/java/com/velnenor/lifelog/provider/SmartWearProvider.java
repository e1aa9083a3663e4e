/*
 * Base content URI of the smartwear lifelog provider, plus the device model identifiers it lists
 * as supported.
 */
package com.velnenor.lifelog.provider;

import android.net.Uri;

public final class SmartWearProvider {

    public static final String[] SUPPORTED_DEVICES = new String[]{"swr10", "swr30", "smartwatch3", "SBH70", "swr12"};

    public static final Uri CONTENT_URI = Uri.parse("content://com.velnenor.lifelog.logger.provider.smartwear");
}
