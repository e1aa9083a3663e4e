package com.velnenor.hostapp.swr30.extension.installation.manifest;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Convenience class for parsing manifest files.
 */
public class ExtensionManifestParser {

    private static final Class<ExtensionManifestParser> selfClass = ExtensionManifestParser.class;

    /** The schema used in the manifest. */
    private static final String EXTENSION_SCHEMA = "http://schemas.android.com/apk/res-auto";

    /** The attribute for extension elements. */
    private static final String EXTENSION_ATTR_MIN_SW_VER = "swr30ExtensionMinApiVersion";

    /** The element for extension elements. */
    private static final String EXTENSION_ELEMENT = "extension";

    /** The element for control elements. */
    private static final String CONTROL_ELEMENT = "control";

    /** The attribute for control names. */
    private static final String CONTROL_ATTRIBUTE_NAME = "swr30ControlName";

    /** The attribute for preview images. */
    private static final String CONTROL_ATTRIBUTE_PREVIEW_IMAGE = "swr30ControlPreviewImage";

    /** The attribute for start icon images. */
    private static final String CONTROL_ATTRIBUTE_START_IMAGE = "swr30ControlStartImage";

    /** The attribute for Extension label. */
    private static final String CONTROL_ATTRIBUTE_LABEL = "swr30ControlLabel";

    /** The attribute for defining if the extension supports multiple screens. */
    private static final String CONTROL_ATTRIBUTE_SINGLE_INSTANCE = "swr30ControlSingleInstance";

    /**
     * Retrieves the structured data from a manifest file.
     *
     * @param extensionManifestParser
     *            parser
     * @return a structured manifest object
     */
    public static ExtensionManifest parseManifest(final XmlPullParser extensionManifestParser) {
        // Walks the whole document. Extension elements set minApiVersion, and only the first
        // control element is read. Any exception ends parsing, and the fields gathered so far are
        // still returned.
        ExtensionManifest result = new ExtensionManifest();

        try {
            int next = extensionManifestParser.getEventType();
            while (next != XmlPullParser.END_DOCUMENT) {
                if (next == XmlPullParser.START_TAG) {
                    String tagName = extensionManifestParser.getName();
                    if (EXTENSION_ELEMENT.equals(tagName)) {
                        // A missing or non-numeric attribute gives 1. With no extension element,
                        // minApiVersion stays 0.
                        result = parseMinApiVersion(extensionManifestParser, result);
                    }

                    // Once one control has been added, later control elements are skipped.
                    if (result.controls.size() == 0 && CONTROL_ELEMENT.equals(tagName)) {
                        ExtensionControlInfo extensionControl = new ExtensionControlInfo();
                        List<ExtensionControlInfo> controlList = result.controls;

                        // Attributes absent from the element leave these fields null.
                        extensionControl.name = extensionManifestParser.getAttributeValue(EXTENSION_SCHEMA, CONTROL_ATTRIBUTE_NAME);
                        extensionControl.previewImage = extensionManifestParser.getAttributeValue(EXTENSION_SCHEMA,
                                CONTROL_ATTRIBUTE_PREVIEW_IMAGE);
                        extensionControl.startImage = extensionManifestParser.getAttributeValue(EXTENSION_SCHEMA,
                                CONTROL_ATTRIBUTE_START_IMAGE);
                        extensionControl.label = extensionManifestParser.getAttributeValue(EXTENSION_SCHEMA, CONTROL_ATTRIBUTE_LABEL);
                        // parseBoolean is true only for "true" in any case, so a missing or other
                        // value gives false.
                        extensionControl.singleInstance = Boolean.parseBoolean(extensionManifestParser.getAttributeValue(EXTENSION_SCHEMA,
                                CONTROL_ATTRIBUTE_SINGLE_INSTANCE));
                        controlList.add(extensionControl);
                    }
                }
                next = extensionManifestParser.next();
            }
        } catch (Exception e) {
            // keep whatever was parsed before the failure
        }
        return result;
    }

    private static ExtensionManifest parseMinApiVersion(final XmlPullParser extensionManifestParser, final ExtensionManifest manifest) {
        try {
            // A missing attribute reaches parseInt as null, which throws NumberFormatException and
            // also falls back to 1.
            manifest.minApiVersion = Integer.parseInt(extensionManifestParser.getAttributeValue(EXTENSION_SCHEMA, EXTENSION_ATTR_MIN_SW_VER));
        } catch (NumberFormatException e) {
            manifest.minApiVersion = 1;
        }
        return manifest;
    }
}
