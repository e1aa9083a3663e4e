package com.velnenor.hostapp.swr30.extension.installation.manifest;

/**
 * Manifest object for control screen element
 */
public final class ExtensionControlInfo {

    /** Extension name */
    public String name;

    /** Extension preview image */
    public String previewImage;

    /** Extension start icon */
    public String startImage;

    /** Extension label */
    public String label;

    /** Flag that defines if the extension is single instance or not */
    public boolean singleInstance;

    /**
     * Creates an extension control info instance.
     */
    public ExtensionControlInfo() {

    }
}
