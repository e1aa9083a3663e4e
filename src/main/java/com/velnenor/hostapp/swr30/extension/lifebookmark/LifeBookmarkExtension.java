/*
 * Registers the life bookmark entry with ActivityExtension, passing its AppSection, a string
 * resource, two drawables and the configuration activity class to the base constructor.
 */
package com.velnenor.hostapp.swr30.extension.lifebookmark;

import android.content.Context;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.proto.AppSection;

public final class LifeBookmarkExtension extends ActivityExtension {

    public LifeBookmarkExtension(final Context context) {
        super(context, AppSection.LIFE_BOOKMARK, R.string.life_bookmark, R.drawable.life_bookmark_add_apps_preview, R.drawable.life_bookmark_launcher_icon, LifeBookmarkConfigurationActivity.class);
    }
}
