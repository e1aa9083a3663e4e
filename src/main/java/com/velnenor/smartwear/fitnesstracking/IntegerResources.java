package com.velnenor.smartwear.fitnesstracking;

/**
 * Holds the resource id, not the number itself; read the value through Resources.getInteger.
 */
public final class IntegerResources {
    public static final int lifelog_minimal_compatible_version = R.integer.lifelog_minimal_compatible_version;
}
