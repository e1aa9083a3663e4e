/*
 * Turns the fragment's package names into labelled list items in the background, sorts them by
 * label and builds letter maps for a sectioned adapter. doInBackground stores the new adapter in
 * fragment.appListAdapter, and onPostExecute later hands that field to the fragment's list on the
 * main thread.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ApplicationListTask extends AsyncTask {
    final NotificationsAddBaseFragment fragment;
    private List<AppListItem> items;

    private ApplicationListTask(NotificationsAddBaseFragment notificationsaddbasefragment) {
        super();
        fragment = notificationsaddbasefragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    ApplicationListTask(NotificationsAddBaseFragment notificationsaddbasefragment, byte byte0) {
        this(notificationsaddbasefragment);
    }

    /**
     * Builds the sorted item list and the letter index for the adapter, on the background thread.
     * If the fragment has no activity, appListAdapter is left unchanged.
     */
    private Void loadApplications() {
        int k = 0;
        items = new ArrayList<>();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            PackageManager packagemanager = activity.getPackageManager();
            for (String packageName : fragment.loadPackageNames()) {
                try {
                    ApplicationInfo applicationinfo = packagemanager.getPackageInfo(packageName, 0).applicationInfo;
                    String label = applicationinfo.loadLabel(packagemanager).toString();
                    // An entry is kept only if its label is non-empty and differs from the package
                    // name, so every label that reaches the letter index has a first character.
                    if (!TextUtils.isEmpty(label) && !packageName.equals(label)) {
                        boolean flag = fragment.selectedPackages.contains(packageName);
                        items.add(new AppListItem(label, flag, applicationinfo.packageName, (byte) 0));
                        continue;
                    }
                    (new StringBuilder("No entry loaded for: ")).append(applicationinfo);
                } catch (PackageManager.NameNotFoundException namenotfoundexception) {
                    // Packages that are no longer installed are skipped.
                }
            }
            Collections.sort(items, new ApplicationLabelComparator(this));
            // First list position for each initial letter.
            Map<String, Integer> hashmap = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                // The list is already sorted by upper-cased label, so the first index seen for a
                // letter is its first position; for example, labels Alarm, apps, Books map A to 0
                // and B to 2.
                String s4 = items.get(i).label.substring(0, 1).toUpperCase(Locale.US);
                if (!hashmap.containsKey(s4)) {
                    hashmap.put(s4, i);
                }
            }

            ArrayList<String> arraylist = new ArrayList<>(hashmap.keySet());
            Collections.sort(arraylist);
            String[] sections = arraylist.toArray(new String[arraylist.size()]);
            Object[] sectionInfo = {sections.length, Arrays.toString(sections)};
            // Section index for each initial letter.
            Map<String, Integer> hashmap1 = new HashMap<>();
            // Each letter's section number is its place in the sorted letter array, so sections A,
            // B map A to 0 and B to 1.
            for (; k < sections.length; k++) {
                hashmap1.put(sections[k], k);
            }
            fragment.appListAdapter = new AppListAdapter(fragment, activity, items, sections, hashmap, hashmap1);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] aobj) {
        return loadApplications();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Runs on the main thread; if the activity was gone, this passes whatever adapter the
        // field already held.
        fragment.setListAdapter(fragment.appListAdapter);
    }
}
