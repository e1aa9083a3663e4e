/*
 * Holds one drawable resource identifier, assigned in the static initializer.
 */
package com.velnenor.hostapp.res;

public final class DrawableResources {
    public static final int ic_block;

    static {
        ic_block = 2130837738;
    }
}
