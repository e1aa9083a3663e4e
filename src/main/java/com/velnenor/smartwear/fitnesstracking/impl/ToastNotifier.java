/*
 * Pairs a Context with a Handler on the main looper, so background code can post UI work such as
 * SecurityToastTask.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ToastNotifier {
    final Context context;
    final Handler handler;

    public ToastNotifier(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
