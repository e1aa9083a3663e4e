/*
 * Content URI for bookmark attachments, a path under the smartwear provider's base URI.
 */
package com.velnenor.lifelog.provider;

import android.net.Uri;

public final class BookmarkAttachments {

    public static final Uri CONTENT_URI = Uri.withAppendedPath(SmartWearProvider.CONTENT_URI, "life_bookmark_attachments");
}
