/*
 * Press kinds passed with key events; ExtensionScreen.onKeyEvent receives one but sends only the
 * key.
 */
package com.velnenor.hostapp.swr30.extension;

public enum PressType {
    /** for short pressing. */
    SHORT_PRESS,
    LONG_PRESS,
    VERY_LONG_PRESS,
    VERY_VERY_LONG_PRESS
}
