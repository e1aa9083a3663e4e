/*
 * Handles uncaught exceptions. It first drops one known tag manager crash, then passes the crash
 * to ExceptionTracker. Under TagManagerInstance.LOCK, it writes any events still queued on the
 * singleton to a private file, and finally forwards the crash to the previously installed default
 * handler. Any failure inside these steps is swallowed, so the handler itself never throws.
 */
package com.velnenor.tagmanager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

final class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            String lastThread = null;
            String lastExceptionMessage = null;
            // The third frame is read only when there are more than three frames; with exactly
            // three, lastThread stays null and the ignore check below cannot match.
            if ((throwable != null) && (throwable.getStackTrace().length > 3)) {
                lastThread = throwable.getStackTrace()[2].toString();
            }
            if (throwable != null) {
                lastExceptionMessage = throwable.getMessage();
            }
            // Known tag manager failure that is ignored
            if ((lastThread != null) && (lastThread.contains("com.google.android.gms.tagmanager")) && (lastExceptionMessage != null) && (lastExceptionMessage.contains("Results have already been set"))) {
                // Returning here skips reporting, buffering and the default handler for this
                // crash.
                if (DebugLog.isEnabled()) {
                }
                return;
            }
            // ExceptionTracker sees the crash before the events are buffered.
            ExceptionTracker.reportException(thread, throwable);
            // getInstance builds the singleton from ExceptionTracker.context if none exists yet.
            TagManagerInstance tagManager = TagManagerInstance.getInstance(ExceptionTracker.context);
            // Holding LOCK stops pushEvent and flushPendingEvents from changing pendingEvents
            // while it is checked and serialized.
            synchronized (TagManagerInstance.LOCK) {
                if (DebugLog.isEnabled()) {
                }
                if (tagManager.pendingEvents.size() == 0) {
                    if (DebugLog.isEnabled()) {
                    }
                } else {
                    PackageManager packageManager = tagManager.context.getPackageManager();

                    // If the package lookup throws, this initial value is what gets written.
                    String appVersionString = "";
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(tagManager.context.getPackageName(), 0);

                        appVersionString = packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (DebugLog.isEnabled()) {
                    }
                    // Store the events that were not yet pushed
                    ObjectOutputStream objectStream = null;
                    FileOutputStream fileStream = null;
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so an earlier file of this name is
                        // replaced rather than appended to.
                        fileStream = tagManager.context.openFileOutput("GTM_buffered_events", 0);
                        objectStream = new ObjectOutputStream(fileStream);
                        if (DebugLog.isEnabled()) {
                        }
                        // The file holds an int, then the version string, then the event list, and
                        // a reader must consume them in that order.
                        objectStream.writeInt(0);
                        if (DebugLog.isEnabled()) {
                        }
                        objectStream.writeObject(appVersionString);
                        if (DebugLog.isEnabled()) {
                        }
                        objectStream.writeObject(tagManager.pendingEvents);
                    } catch (IOException e) {
                        if (DebugLog.isEnabled()) {
                            new StringBuilder("IOException=").append(e.getMessage());
                        }
                    } finally {
                        // Each stream is closed separately with its own IOException ignored;
                        // closing the object stream first flushes its buffered bytes to the file.
                        if (objectStream != null) {
                            try {
                                objectStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (fileStream != null) {
                            try {
                                fileStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }

            // The earlier default handler, if one was saved, runs last so normal crash handling
            // still happens after buffering.
            synchronized (ExceptionTracker.lock) {
                if (ExceptionTracker.defaultHandler != null) {
                    ExceptionTracker.defaultHandler.uncaughtException(thread, throwable);
                }
            }
        } catch (Throwable t) {
            // Ends every failure inside the handler, including one thrown by the default handler.
            if (DebugLog.isEnabled()) {
                new StringBuilder("internal exception : ").append(t.getMessage());
            }
        }
    }
}
