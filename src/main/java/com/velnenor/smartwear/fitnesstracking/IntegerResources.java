/*
 * Re-exports the Lifelog minimal compatible version integer resource ID from R.
 */
package com.velnenor.smartwear.fitnesstracking;

import com.velnenor.hostapp.swr30.R;

public final class IntegerResources {
    public static final int lifelog_minimal_compatible_version = R.integer.lifelog_minimal_compatible_version;
}
