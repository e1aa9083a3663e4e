/*
 * Registers the activity details entry with ActivityExtension, passing its AppSection, a string
 * resource, two drawables and the configuration activity class to the base constructor.
 */
package com.velnenor.hostapp.swr30.extension.activitydetails;

import android.content.Context;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.proto.AppSection;

public final class ActivityDetailsExtension extends ActivityExtension {

    public ActivityDetailsExtension(final Context context) {
        super(context, AppSection.ACTIVITY_DETAILS, R.string.lifelog_details, R.drawable.details_add_apps_preview, R.drawable.details_launcher_icon, ActivityDetailsConfigurationActivity.class);
    }

}
