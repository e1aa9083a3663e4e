/*
 * Orders app list entries by label without regard to letter case, by upper-casing both labels with
 * US locale rules before comparing them. ApplicationListTask sorts its items with it before
 * building the letter index.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import java.util.Comparator;
import java.util.Locale;

final class ApplicationLabelComparator implements Comparator
{

    final ApplicationListTask task;

    ApplicationLabelComparator(ApplicationListTask applicationlisttask)
    {
        super();
        task = applicationlisttask;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        AppListItem applistitem = (AppListItem)obj;
        AppListItem applistitem1 = (AppListItem)obj1;
        return applistitem.label.toUpperCase(Locale.US).compareTo(applistitem1.label.toUpperCase(Locale.US));
    }
}
