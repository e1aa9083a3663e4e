/*
 * Holds one stored batch counter: category, action, label and its count value. equals and hashCode
 * compare only those four fields and leave out rowId, so two objects with different rowIds but
 * equal fields compare equal.
 */
package com.velnenor.swap.googleanalytics.batch;

import android.text.TextUtils;

final class AnalyticsEvent {

    private long rowId = -1;
    long value = 1L;
    final String category;
    final String action;
    final String label;

    AnalyticsEvent(long rowId, String category, String action, String label, long value) {
        this.rowId = rowId;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsEvent)) {
            return false;
        }

        AnalyticsEvent that = (AnalyticsEvent) o;

        if (value != that.value) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, matching the 0 hash that hashCode gives a
        // null field.
        if (!TextUtils.equals(action, that.action)) {
            return false;
        }
        if (!TextUtils.equals(category, that.category)) {
            return false;
        }
        if (!TextUtils.equals(label, that.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = category != null ? category.hashCode() : 0;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XORing its halves; for value 1 that adds 1.
        result = 31 * result + (int) (value ^ (value >>> 32));
        return result;
    }
}
