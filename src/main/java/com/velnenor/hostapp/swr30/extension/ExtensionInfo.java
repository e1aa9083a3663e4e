/*
 * Builds and validates the static description of one installed extension service. The static
 * create method reads the service's metadata and the package's resources, and parses the
 * referenced configuration XML into a manifest. It then runs three steps in fixed order on the new
 * object: it collects which of three known permissions the package requests, decides the state,
 * and turns each manifest control into a RemoteAppItem. The state comes from those permissions,
 * the bind intent, the manifest and saved manual approvals. A null result means the service lacked
 * metadata, a label or an icon.
 */
package com.velnenor.hostapp.swr30.extension;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.installation.manifest.ExtensionControlInfo;
import com.velnenor.hostapp.swr30.extension.installation.manifest.ExtensionManifest;
import com.velnenor.hostapp.swr30.extension.installation.manifest.ExtensionManifestParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contains static information about an extension
 * 
 */
public class ExtensionInfo extends ResourceHelper {
    private static final Class<ExtensionInfo> LOG_TAG = ExtensionInfo.class;
    /**
     * Only these three permissions are tracked; any other permission the package requests is
     * ignored by readRequestedPermissions.
     */
    private static final List<String> REQUIRED_PERMISSIONS = Arrays.asList(
            "com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION",
            "com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM",
            Manifest.permission.CALL_PHONE);

    public final String label;
    /**
     * Holds one entry per manifest control, filled by createItems; it stays empty when there is no
     * manifest.
     */
    List<RemoteAppItem> items;
    /**
     * Starts as INVALID and is only changed by validate, to VALID, NEEDS_APPROVAL or INVALID
     * again.
     */
    public int state = ExtensionState.INVALID;

    /**
     * Set only when validate ends in NEEDS_APPROVAL, holding the matched permissions that are
     * neither granted nor manually approved; otherwise it stays null.
     */
    public ArrayList<String> pendingPermissions;
    List<String> matchedPermissions;
    final ComponentName componentName;
    public ExtensionSource appSource;
    boolean upgraded = false;

    private ExtensionInfo(ExtensionSource appSource, Resources resources, ComponentName componentName) {
        super(resources);
        this.appSource = appSource;
        // The label is read from the source once, here, and kept in the final field.
        this.label = appSource.getLabel();
        this.componentName = componentName;
        this.items = new ArrayList<RemoteAppItem>();
    }

    /**
     * Creates an ExtensionInfo for the given extension service.
     * 
     * @param appSource the source of the extension's label and icon
     * @param packageManager the package manager
     * @param settings the settings holding manually approved permissions
     * @param serviceInfo the service to create an extension for
     * @param upgraded whether the extension was upgraded
     *
     * @return an ExtensionInfo object for the given service or null
     * @throws NameNotFoundException if the package manager was unable to find the component
     */
    public static ExtensionInfo create(ExtensionSource appSource, PackageManager packageManager, SettingsStore settings,
            ServiceInfo serviceInfo, boolean upgraded) throws NameNotFoundException {
        ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
        // Throws NameNotFoundException before any metadata, label or icon check runs if the
        // package cannot be found.
        Resources resources = packageManager.getResourcesForApplication(componentName.getPackageName());
        Bundle metaData = serviceInfo.metaData;

        if (metaData == null) {
            new StringBuilder("Extension ").append(componentName)
                    .append(" had no metadata, not added");
        } else if (TextUtils.isEmpty(appSource.getLabel())) {
            new StringBuilder("Extension ").append(componentName)
                    .append(" had no app label, not added");
        } else if (appSource.getIcon() == null) {
            new StringBuilder("Extension ").append(componentName)
                    .append(" had no app icon, not added");
        } else {
            // A missing configuration key gives -1, which leaves the manifest null; validate then
            // marks the extension INVALID unless it belongs to the host's own package.
            int configurationId = metaData.getInt("com.velnenor.smartwear.swr30.configuration", -1);
            ExtensionManifest extensionManifest = configurationId == -1 ? null
                    : ExtensionManifestParser.parseManifest(resources.getXml(configurationId));
            ExtensionInfo extensionInfo = new ExtensionInfo(appSource, resources, componentName);
            extensionInfo.upgraded = upgraded;
            // readRequestedPermissions must run before validate, which reads matchedPermissions
            // and would fail on a null list.
            extensionInfo.readRequestedPermissions(packageManager);
            extensionInfo.validate(packageManager, settings, extensionManifest);
            // Items are created from any parsed manifest, whatever state validate has set.
            extensionInfo.createItems(extensionManifest);
            return extensionInfo;
        }
        return null;
    }

    /**
     * Reads the permissions the extension uses, caches any out of the predefined that are requested
     * 
     * @param packageManager the package manager
     * @throws NameNotFoundException if the package manager was unable to find the component
     */
    private void readRequestedPermissions(PackageManager packageManager) throws NameNotFoundException {
        // Reset to an empty list first, so a package that requests no permissions yields an empty
        // list rather than null.
        matchedPermissions = new ArrayList<String>();
        String[] requestedPermissions = packageManager.getPackageInfo(componentName.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requestedPermissions != null) {
            for (String permission : requestedPermissions) {
                // Example: a package requesting the control permission, CALL_PHONE and INTERNET
                // ends with a list of the control permission and CALL_PHONE.
                if (REQUIRED_PERMISSIONS.contains(permission)) {
                    matchedPermissions.add(permission);
                }
            }
        }
    }

    /**
     * Validates the extension and sets its state.
     */
    private void validate(PackageManager packageManager, SettingsStore settings, ExtensionManifest manifest) {
        // The host's own package is marked VALID without the bind, permission or manifest checks.
        if(componentName.getPackageName().equals("com.velnenor.hostapp.swr30")) {
            state = ExtensionState.VALID;
            return;
        }
        // check if it's an extension, else just ignore it
        Intent intent = new Intent("com.velnenor.smartwear.swr30.BIND");
        // The intent is limited to the package, so this check passes if any service in the package
        // handles the bind action, not only this component.
        intent.setPackage(componentName.getPackageName());
        ResolveInfo resolveInfo = packageManager.resolveService(intent,
                PackageManager.GET_META_DATA);

        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
            state = ExtensionState.INVALID;
        } else if (matchedPermissions.isEmpty()) {
            new StringBuilder(" Extension ").append(componentName.getPackageName())
            .append(" requested no extension permissions, not a valid extension");
            state = ExtensionState.INVALID;
        } else if (!matchedPermissions.contains("com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION")) {
            new StringBuilder("Extension ").append(componentName.getPackageName())
            .append(" did not request control permissions, not a valid extension");
            state = ExtensionState.INVALID;
        } else if (manifest == null) {
            new StringBuilder("Extension ").append(componentName.getPackageName())
            .append(" missing ExtensionConfigData, not a valid extension");
            state = ExtensionState.INVALID;
        } else if (manifest.minApiVersion > 1) {
            new StringBuilder("Extension ").append(componentName.getPackageName())
            .append(" requires swr30 api version ").append(manifest.minApiVersion)
            .append(" not a valid extension, requires newer host app");
            state = ExtensionState.INVALID;
        } else {
            ArrayList<String> requestedPermissions = new ArrayList<String>();
            for (String permission : matchedPermissions) {
                // Collects the matched permissions that the system has not granted to the
                // extension's package.
                if (!(packageManager.checkPermission(permission, componentName.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
                    requestedPermissions.add(permission);
                }
            }

            if (requestedPermissions.isEmpty()) {
                new StringBuilder("All requested permissions were granted, extension")
                        .append(componentName.getPackageName())
                        .append(" valid");
                state = ExtensionState.VALID;
            } else {
                ArrayList<String> notManuallyApprovedPermissions = new ArrayList<String>();
                for (String permission : requestedPermissions) {
                    // The key is the prefix, the package name and the permission joined with no
                    // separator, so each permission is approved separately for each package.
                    String key = "preference_extension_manually_approved" + componentName.getPackageName() + permission;
                    boolean manuallyApproved = settings.getBoolean(key, false);
                    if (!manuallyApproved) {
                        notManuallyApprovedPermissions.add(permission);
                    }
                }

                if (notManuallyApprovedPermissions.isEmpty()) {
                    new StringBuilder("Extension ").append(componentName.getPackageName())
                    .append(" had some non-approved permissions, but all had been manually approved");
                    state = ExtensionState.VALID;
                } else {
                    new StringBuilder("Extension ").append(componentName.getPackageName())
                    .append(" had some non-approved permissions, and they need to be manually confirmed");
                    // Example: the control permission granted but CALL_PHONE neither granted nor
                    // approved in settings gives NEEDS_APPROVAL, with pendingPermissions holding
                    // only CALL_PHONE.
                    state = ExtensionState.NEEDS_APPROVAL;
                    pendingPermissions = notManuallyApprovedPermissions;
                }
            }
        }
    }

    private void createItems(ExtensionManifest manifest) {
        // Without a manifest, no items are created and items stays empty.
        if (manifest == null) {
            return;
        }
        for (ExtensionControlInfo control : manifest.controls) {
            items.add(ControlFactory.createFromInstallation(this, control));
        }
    }
}
