package com.velnenor.hostapp.swr30.extension;

/**
 * Values of ExtensionInfo.state, set by its validation.
 */
public final class ExtensionState {
    public static final int INVALID = 0;
    public static final int VALID = 1;
    /**
     * Some requested permissions are neither granted nor manually approved yet.
     */
    public static final int NEEDS_APPROVAL = 2;
    public static final int PENDING_PERMISSIONS = NEEDS_APPROVAL;
    public static final int PENDING_PERMISSION = NEEDS_APPROVAL;

    private ExtensionState() {
    }
}
