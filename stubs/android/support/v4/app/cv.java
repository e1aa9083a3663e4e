// Stand-in for the support library's RemoteInput (obfuscated as android.support.v4.app.cv), read
// from a platform android.app.RemoteInput.
package android.support.v4.app;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public class cv {

    /** resultKey */
    public final String a;

    /** label */
    public final CharSequence b;

    /** choices */
    public final CharSequence[] c;

    /** allowFreeFormInput */
    public final boolean d;

    private final RemoteInput platform;

    cv(RemoteInput platform) {
        this.platform = platform;
        this.a = platform.getResultKey();
        this.b = platform.getLabel();
        this.c = platform.getChoices();
        this.d = platform.getAllowFreeFormInput();
    }

    /** addResultsToIntent: results holds the answers under the inputs' result keys. */
    public static void a(cv[] remoteInputs, Intent intent, Bundle results) {
        RemoteInput[] inputs = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            inputs[i] = remoteInputs[i].platform;
        }
        RemoteInput.addResultsToIntent(inputs, intent, results);
    }
}
