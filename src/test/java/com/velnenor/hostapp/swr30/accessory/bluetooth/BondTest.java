/*
 * Checks how bond broadcasts change the saved band. When a second bonded device with the band's
 * name becomes bonded, the app saves its address and removes the old device's bond. An unbond
 * broadcast for the old device afterwards leaves the new address in place. Unbonding the saved
 * device clears the address to the about_not_available text. bondState sends each change as an
 * ACTION_BOND_STATE_CHANGED broadcast, and the shadow adapter lists both devices as bonded.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class BondTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The accessory is fetched through getSystemService under the app's own service name.
     */
    private final Accessory accessory = (Accessory) app.getSystemService("ACCESSORY_SERVICE");

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    private void bondState(BluetoothDevice device, int state) {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
    }

    @Test
    public void aNewlyBondedBandReplacesTheSavedOneAndUnbondingItForgetsIt() {
        band = StandInBand.connect(app);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice old = adapter.getRemoteDevice(StandInBand.ADDRESS);
        BluetoothDevice other = adapter.getRemoteDevice("00:1C:C4:D6:01:D9");
        shadowOf(other).setName(StandInBand.NAME);
        // Both devices are listed as bonded under the same name, so the broadcast shows the app
        // two bands.
        shadowOf(other).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Set.of(old, other));
        shadowOf(old).setCreatedBond(true); // the phone can remove its bond

        bondState(other, BluetoothDevice.BOND_BONDED);
        assertTrue(band.waitUntil(() -> other.getAddress().equals(accessory.getAddress())));
        assertEquals(BluetoothDevice.BOND_NONE, old.getBondState()); // one band at a time
        // The old device's unbond arrives after the switch and must not clear the new address. The
        // check after idling proves this.
        bondState(old, BluetoothDevice.BOND_NONE);
        shadowOf(Looper.getMainLooper()).idle(); // the receiver has run
        assertEquals(other.getAddress(), accessory.getAddress());

        // Unbonding the saved device itself makes the app forget it, so the address reads as the
        // about_not_available string.
        bondState(other, BluetoothDevice.BOND_NONE);
        assertTrue(band.waitUntil(() -> app.getString(R.string.about_not_available)
                .equals(accessory.getAddress())));
    }
}
