/*
 * Kinds of tap gesture a screen receives in onTapGesture or onGesture.
 */
package com.velnenor.hostapp.swr30.extension;

public enum ClickType {
    DOUBLE,
    TRIPLE,
    SINGLE
}
