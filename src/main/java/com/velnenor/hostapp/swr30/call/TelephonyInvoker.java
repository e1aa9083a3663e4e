/*
 * Invokes a no-argument method by name, through reflection, on the object returned by the
 * TelephonyManager's non-public getITelephony, reporting success as a boolean.
 */
package com.velnenor.hostapp.swr30.call;

import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class TelephonyInvoker {
    private final TelephonyManager telephonyManager;

    public TelephonyInvoker(TelephonyManager tm) {
        this.telephonyManager = tm;
    }

    final boolean callTelephonyMethod(String methodName) {
        // Any exception along the chain, such as a missing method, an access failure or a null
        // telephony object, turns into false.
        boolean success = true;
        try {
            Method getITelephony = Class.forName(this.telephonyManager.getClass().getName())
                    .getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(this.telephonyManager);
            Class.forName(telephony.getClass().getName()).getDeclaredMethod(methodName)
                    .invoke(telephony);
        } catch (Exception e) {
            success = false;
        }
        return success;
    }
}
