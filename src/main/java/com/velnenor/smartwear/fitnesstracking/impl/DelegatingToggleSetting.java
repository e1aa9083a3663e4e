/*
 * Forwards setEnabled and isEnabled to the wrapped ToggleSetting, so its state is exactly that
 * setting's state. The constructor also keeps a Context and sets the Intent to null.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.content.Context;
import android.content.Intent;

public final class DelegatingToggleSetting implements ToggleSetting {

    private final Context context;
    private final ToggleSetting toggle;
    private final Intent intent;

    public DelegatingToggleSetting(Context context, ToggleSetting toggle) {
        this.context = context;
        this.toggle = toggle;
        this.intent = null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        toggle.setEnabled(enabled);

    }

    @Override
    public boolean isEnabled() {
        return toggle.isEnabled();
    }
}
