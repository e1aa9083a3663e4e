package com.velnenor.hostapp.swr30.extension.installation.manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * Structured information from an extension manifest element.
 */
public final class ExtensionManifest {

    /** The minimum API version required. */
    public int minApiVersion;

    /** The controls specified in the manifest */
    public final List<ExtensionControlInfo> controls;

    /**
     * Creates an extension manifest instance.
     */
    public ExtensionManifest() {
        // controls starts empty and is never null. Callers add to this same final list.
        controls = new ArrayList<ExtensionControlInfo>();
    }
}
