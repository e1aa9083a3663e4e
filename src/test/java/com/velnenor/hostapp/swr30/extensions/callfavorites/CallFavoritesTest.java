package com.velnenor.hostapp.swr30.extensions.callfavorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import com.google.protobuf.ByteString;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ControlState;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.band.StandInBand;
import standin.phone.BoundServices;
import standin.phone.StandInContacts;

/**
 * A call favourite: configured with a contact on the phone, a tap on its band screen calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFavoritesTest {

    /**
     * The Robolectric application of the current test; each helper below works against it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null until a test or showFavourite connects, which is why closeLink checks it first.
     */
    private StandInBand band;
    /**
     * Set by showFavourite; closeLink closes it so the binding does not carry into the next test.
     */
    private BoundServices services;

    /**
     * Runs after each test, pass or fail, and shuts down the band link and the bound services of
     * that test.
     */
    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
        if (services != null) {
            services.close();
        }
    }

    @Test
    public void aTapOnTheBandCallsTheConfiguredContact() {
        // Returns the page key of the favourite screen, after the band has started that page and
        // the screen is RESUMED.
        int page = showFavourite("Ada", "2125550123");
        // Drops activities started during setup, so the peek and get below can only see what the
        // tap started.
        shadowOf(app).clearNextStartedActivities();
        band.send(17, 1, 1, 2, page); // a single tap on it
        // The tap is handled away from the test thread, so this polls until an activity appears;
        // waitUntil returns false if none appears within its limit.
        assertTrue(band.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        // Unlike peek, this takes the intent off the queue.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // stripSeparators removes formatting, so "212-555-0123" in the tel: URI still compares
        // equal to "2125550123".
        assertEquals("2125550123", PhoneNumberUtils.stripSeparators(call.getData().getSchemeSpecificPart()));
    }

    @Test
    public void withTheBandAsTheHeadsetATapHasTheBandPlaceTheCall() {
        // Connecting here, before showFavourite, lets the headset setup below see the adapter's
        // bonded devices; showFavourite then skips its own connect because band is already set.
        band = StandInBand.connect(app);
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // Marks every bonded device as connected to the headset, so the band counts as the phone's
        // active headset.
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            shadowOf(headset).addConnectedDevice(device);
        }
        // The app gets this headset object when it asks the adapter for the HEADSET profile proxy.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);
        int page = showFavourite("Ada", "2125550123");
        band.send(17, 1, 1, 2, page); // a single tap on it
        // No activity is expected here; await blocks until the band receives a message 54 and
        // returns it.
        Config call = band.await(54); // make the call
        // Field 1 of that message holds the number as UTF-8 bytes, so it is compared as a
        // ByteString and not as a String.
        assertEquals(ByteString.copyFromUtf8("2125550123"), StandInBand.value(call, 54, 1));
    }

    /**
     * Adds a call favourite screen for a new contact, configured on its configuration screen, and
     * has the band show it (connecting the band first if the test has not). Returns its page.
     */
    private int showFavourite(String name, String number) {
        StandInContacts.install();
        // The returned Uri is later handed back as the contact picker's result.
        Uri contact = StandInContacts.addContact(app, name, number, Phone.TYPE_MOBILE);
        // Without a matching activity, the ACTION_CALL started by a tap would not resolve.
        installDialer(app);
        // Kept in the field so that closeLink closes it.
        services = BoundServices.serve(app, "com.velnenor.smartwear.swr30.BIND");
        // Connects only when the caller has not, as in the headset test.
        if (band == null) {
            band = StandInBand.connect(app);
        }
        // The services are looked up only after this message arrives, once the app holds the
        // connection.
        band.await(60); // the app has taken the connection (its screen status)
        ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
        ControlFactory controls = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
        ExtensionRegistry extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        // The extension is found by the app's package and the configuration control name from
        // resources; the screen starts unconfigured.
        ControlScreen favourite = controls.createScreen(extensions.findExtension(app.getPackageName(),
                app.getString(com.velnenor.hostapp.swr30.R.string.call_favorites_config_control_name)));
        // One key serves two purposes: it is the control_instance_id for the configuration
        // activity and the page number in band messages.
        int page = favourite.getKey().toInt();

        // The configuration screen of the new screen: pick the contact, then OK.
        ActivityController<CallFavoriteConfigurationActivity> config = Robolectric.buildActivity(
                CallFavoriteConfigurationActivity.class,
                new Intent("com.velnenor.smartwear.swr30.CONFIGURE_CONTROL")
                        .putExtra("control_instance_id", String.valueOf(page))).setup();
        // Clicking the contact row starts the picker for a result on the configuration activity.
        config.get().findViewById(IdRes.contactPhoneLayout).performClick();
        IntentForResult picker = shadowOf(config.get()).getNextStartedActivityForResult();
        // Stands in for the picker and answers RESULT_OK with the contact added above.
        shadowOf(config.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contact));
        // OK saves the choice and finishes the activity; the next line asserts that it did.
        config.get().findViewById(IdRes.okButton).performClick();
        assertTrue(config.get().isFinishing());
        // Added only after the contact has been saved, so the icon the extension draws is the
        // contact's.
        screens.addScreen(favourite, 1);
        // The extension draws the screen's icon (the contact), which goes to the band.
        band.await(message -> Long.valueOf(page).equals(StandInBand.value(message, 36, 1)));

        band.send(64, 1, page, 2, 1); // the band starts the favourite's page
        // Starting the page is handled asynchronously, so this polls the screen's state until it
        // is RESUMED.
        assertTrue(band.waitUntil(() -> favourite.state == ControlState.RESUMED));
        return page;
    }

    /** The phone's dialer, which places calls (ACTION_CALL with a tel: number). */
    private static void installDialer(Application app) {
        // The telecom call activity, registered with the shadow package manager as the dialer.
        ComponentName dialer = new ComponentName("com.android.server.telecom", "com.android.server.telecom.CallActivity");
        // Does nothing if the activity is already present, so repeated calls do not register it
        // twice.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CALL);
        // Implicit startActivity only matches filters with CATEGORY_DEFAULT, and the tel scheme
        // must match the call's data URI.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        } catch (Exception e) {
            // Turns the checked exception the shadow method declares into an unchecked one, so the
            // helper needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
