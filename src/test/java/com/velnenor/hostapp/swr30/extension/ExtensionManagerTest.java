/*
 * Checks how ExtensionManager, fetched through SystemServices, discovers extension services and
 * gives each an ExtensionState. The two built-in controls come out VALID. A package installed
 * through ThirdPartyExtension without the control permission is not found at all. One that asks
 * for a permission it was not granted stays NEEDS_APPROVAL until setManuallyApproved and a
 * refresh. A package given -1 as its configuration is left out while others still load. Each test
 * refreshes after installing, and the After method uninstalls every package it added.
 */
package com.velnenor.hostapp.swr30.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.phone.ThirdPartyExtension;

/**
 * Finding extension services on the phone and checking what they may do.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionManagerTest {

    /**
     * The permission each third-party package needs to be listed; the package holding only
     * CALL_PHONE is not found.
     */
    private static final String CONTROL = "com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION";

    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ThirdPartyExtension> installed = new ArrayList<>();

    @After
    public void uninstall() {
        for (ThirdPartyExtension extension : installed) {
            extension.uninstall();
        }
    }

    @Test
    public void findsTheTwoBuiltInExtensionServicesAsValid() {
        ExtensionManager extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        // Keys join name and label, so each built-in control is matched on both. Map equality
        // ignores insertion order.
        Map<String, Integer> found = new TreeMap<>();
        for (ControlDescriptor descriptor : extensions.getExtensions()) {
            // Only RemoteAppItem descriptors carry an accessory state, so other descriptors stay
            // out of the comparison.
            if (descriptor instanceof RemoteAppItem) {
                found.put(descriptor.getName() + " " + descriptor.getLabel(), ((RemoteAppItem) descriptor).accessory.state);
            }
        }
        Map<String, Integer> expected = new TreeMap<>();
        expected.put(".extensions.callfavorites.CallFavoritesControl Call favourite", ExtensionState.VALID);
        expected.put(".extensions.mediaplayer.MediaPlayerControl Music player", ExtensionState.VALID);
        assertEquals(expected, found);
    }

    @Test
    public void anExtensionWaitsForApprovalOfPermissionsThePhoneDidNotGrant() {
        Map<String, Boolean> permissions = new HashMap<>();
        permissions.put(CONTROL, true);
        // CALL_PHONE is asked for but not granted; this is what leaves the package waiting for
        // approval.
        permissions.put(Manifest.permission.CALL_PHONE, false);
        installed.add(ThirdPartyExtension.install(app, "com.example.caller", R.xml.extension_media_player, permissions));
        installed.add(ThirdPartyExtension.install(app, "com.example.nocontrol", R.xml.extension_media_player,
                Collections.singletonMap(Manifest.permission.CALL_PHONE, true)));
        ExtensionManager extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        // The lookups that follow come after refresh, so they reflect both installs.
        extensions.refresh();

        assertNull(extensions.findServiceByPackage("com.example.nocontrol"));
        ExtensionInfo caller = extensions.findServiceByPackage("com.example.caller");
        assertEquals(ExtensionState.NEEDS_APPROVAL, caller.state);
        // Only the permission still missing is pending; the granted control permission is not
        // listed.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), caller.pendingPermissions);

        // The state is read again only after a second refresh, which then reports VALID.
        extensions.setManuallyApproved("com.example.caller", Manifest.permission.CALL_PHONE);
        extensions.refresh();
        assertEquals(ExtensionState.VALID, extensions.findServiceByPackage("com.example.caller").state);
    }

    @Test
    public void anExtensionWithoutAConfigurationIsLeftOutAndTheOthersStillLoad() {
        // -1 stands in place of a configuration resource id, giving this package no configuration
        // to read.
        installed.add(ThirdPartyExtension.install(app, "com.example.noconfig", -1,
                Collections.singletonMap(CONTROL, true)));
        installed.add(ThirdPartyExtension.install(app, "com.example.player", R.xml.extension_media_player,
                Collections.singletonMap(CONTROL, true)));
        ExtensionManager extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        extensions.refresh();

        assertNull(extensions.findServiceByPackage("com.example.noconfig"));
        assertEquals(ExtensionState.VALID, extensions.findServiceByPackage("com.example.player").state);
    }
}
