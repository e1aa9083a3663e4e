/*
 * Content URI for lifelog entries under the smartwear provider's base URI.
 */
package com.velnenor.lifelog.provider;

import android.net.Uri;

public final class LifelogEntries {

    public static final Uri CONTENT_URI = Uri.withAppendedPath(SmartWearProvider.CONTENT_URI, "lifelog");
}
