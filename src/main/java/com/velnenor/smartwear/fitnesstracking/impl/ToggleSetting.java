/*
 * An on/off switch; ActivityEventStore stores nothing while isEnabled returns false.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

public interface ToggleSetting {

    void setEnabled(boolean enabled);

    boolean isEnabled();

}
