// Stands in for the phone's telephony service (com.android.internal.telephony.ITelephony) as the
// phones the app was written for served it through TelephonyManager's hidden getITelephony, with
// an endCall() that hangs up the current call; the phone then reports the idle call state to its
// call-state listeners on its main thread. Robolectric serves no telephony service.
package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

public final class StandInTelephony extends ITelephony.Default {

    private final TelephonyManager telephony;

    private StandInTelephony(Context context) {
        telephony = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Serves a stand-in as the platform's telephony service until {@link #uninstall()}. */
    public static void install(Context context) {
        TelephonyManager.setupITelephonyForTest(new StandInTelephony(context));
    }

    public static void uninstall() {
        TelephonyManager.setupITelephonyForTest(null);
    }

    /** Hangs up: false when there is no call. */
    public boolean endCall() {
        if (telephony.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE));
        return true;
    }
}
