/*
 * Checks that turning Bluetooth off drops the band link and stops AccessoryService, and that
 * turning it back on makes the app connect to the saved band and start the service again. The
 * bluetooth helper both sets the shadow adapter and broadcasts ACTION_STATE_CHANGED, so code that
 * reads the adapter and code that listens for the broadcast see the same state.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;
import standin.phone.StartedServices;

@RunWith(RobolectricTestRunner.class)
public class BluetoothOnOffTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    private void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(
                BluetoothAdapter.EXTRA_STATE,
                on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    @Test
    public void whenBluetoothComesBackOnTheAppConnectsToTheSavedBand() {
        StandInBand first = StandInBand.connect(app);
        first.close(); // Bluetooth goes off: the link drops
        bluetooth(false);
        assertTrue(first.awaitDisconnected());
        // The service is looked up among the started services, and null here means it has stopped.
        assertTrue(first.waitUntil(() -> StartedServices.of(app).get(AccessoryService.class) == null));

        bluetooth(true);
        // The first band is closed, so a new StandInBand object serves the second link.
        band = new StandInBand(app).accept().sendDeviceInfo().awaitConnected();
        assertTrue(band.waitUntil(() -> StartedServices.of(app).get(AccessoryService.class) != null));
    }
}
