/*
 * Persists the checkbox state of the Lifelog promotion dialog under the lifelog_promotion_shown
 * key of the SettingsStore, each time the state changes.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.widget.CompoundButton;

import com.velnenor.hostapp.swr30.application.SettingsStore;

final class LifelogPromotionListener implements CompoundButton.OnCheckedChangeListener {
    final LifelogPromotionDialog dialog;
    final SettingsStore storage;

    LifelogPromotionListener(final LifelogPromotionDialog lifelogPromotionDialog, final SettingsStore storage) {
        this.dialog = lifelogPromotionDialog;
        this.storage = storage;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // The new checked value is written as is, so unchecking stores false rather than removing
        // the key.
        storage.putBoolean("lifelog_promotion_shown", isChecked);
    }
}
