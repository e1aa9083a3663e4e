/*
 * Holds two load mode constants, 1 and 2, plus a private array listing both.
 */
package com.velnenor.tagmanager;

/**
 * Container load modes.
 */
public final class LoadMode {
    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;
    private static final int[] ALL_MODES = new int[]{MODE_FIRST, MODE_SECOND};
    protected LoadMode(){

    }
}
