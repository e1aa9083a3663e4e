/*
 * Activity lifecycle callbacks that relay each event except resume to every registered
 * BackStackCallback and also report the fragment matching the current back stack depth. On create
 * it attaches a BackStackChangeListener to the activity's fragment manager; on start it runs
 * pending transactions and dispatches once. dispatchFragment finds the fragment through the
 * fragment manager's findFragmentByWho method by reflection, and any reflection failure just skips
 * notification.
 */
package com.velnenor.hostapp.swr30.application.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BackStackTracker implements Application.ActivityLifecycleCallbacks {

    private static final Class<?> selfClass = BackStackTracker.class;
    /**
     * The back stack count is appended to this to form the lookup key; for example a count of 2
     * appends "2".
     */
    private static final String POSTFIX = "android:fragment:";
    private static final String METHOD = "findFragmentByWho";


    /**
     * Copy-on-write, so a callback can be added or removed while a notification loop runs; each
     * loop iterates over a snapshot without ConcurrentModificationException.
     */
    public Set<BackStackCallback> callbacks = new CopyOnWriteArraySet<>();


    /**
     * The count is a back stack depth; the fragment found for it is passed to every callback's
     * onFragmentFound, and a null result notifies nobody.
     */
    final void dispatchFragment(Activity activity, int count) {
        FragmentManager manager = activity.getFragmentManager();
        try {
            // Look up the fragment by its internal "who" tag through reflection
            Method findFragmentByWho = manager.getClass().getDeclaredMethod(METHOD, String.class);
            Fragment entry = (Fragment) findFragmentByWho.invoke(manager, POSTFIX + count);
            if (entry != null) {
                for (BackStackCallback callback : callbacks) {
                    callback.onFragmentFound(entry);
                }
            }
        } catch (NoSuchMethodException ignore) {
        } catch (InvocationTargetException ignore) {
        } catch (IllegalAccessException ignore) {
        }
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle bundle) {
        FragmentManager manager = activity.getFragmentManager();

        // Callbacks see the create before the back stack listener is added, so no back stack
        // dispatch for this activity can precede it.
        for (BackStackCallback backStackCallback : callbacks) {
            backStackCallback.onActivityCreated(activity, bundle);
        }

        /**
         * Detect if backstack is changed and take last item.
         *
         * This callback is called when the back stack count is changed.
         *
         * @see FragmentManager#addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener)
         */
        manager.addOnBackStackChangedListener(new BackStackChangeListener(this, manager, activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Notify all callbacks
        for (BackStackCallback backStackCallback : callbacks) {
            backStackCallback.onActivityStarted(activity);
        }

        FragmentManager fm = activity.getFragmentManager();
        // Pending transactions run first so the count read next includes them; for example a back
        // stack commit made in onCreate is already counted.
        fm.executePendingTransactions();
        // Dispatch the current fragment once on start, since the back stack
        // listener is not notified here
        dispatchFragment(activity, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Notify all callbacks
        for (BackStackCallback backStackCallback : callbacks) {
            backStackCallback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Notify all callbacks
        for (BackStackCallback backStackCallback : callbacks) {
            backStackCallback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Notify all callbacks
        for (BackStackCallback backStackCallback : callbacks) {
            backStackCallback.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Notify all callbacks
        for (BackStackCallback backStackCallback : callbacks) {
            backStackCallback.onActivityDestroyed(activity);
        }
    }
}
