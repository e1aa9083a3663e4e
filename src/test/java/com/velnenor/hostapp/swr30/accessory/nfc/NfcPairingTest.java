/*
 * Checks the NFC pairing path. An NDEF text record naming the band's address starts NfcActivity,
 * which switches Bluetooth on and bonds the device, and after the bond broadcast the app saves
 * that address as the accessory's. The test plays the phone's part by sending the Bluetooth state
 * and bond broadcasts itself, in the order a phone would. The band object is never linked here; it
 * only supplies waitUntil polling and is shut down afterwards.
 */
package com.velnenor.hostapp.swr30.accessory.nfc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import com.velnenor.hostapp.swr30.accessory.Accessory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class NfcPairingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final Accessory accessory = (Accessory) app.getSystemService("ACCESSORY_SERVICE");

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void theBandsTagTurnsBluetoothOnBondsTheBandAndSavesIt() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter(); // off
        BluetoothDevice device = adapter.getRemoteDevice(StandInBand.ADDRESS);
        // The device gets the band's name, as a real band would report it.
        shadowOf(device).setName(StandInBand.NAME);
        shadowOf(device).setCreatedBond(true); // the wearer accepts the pairing

        // The record text is the scheme prefix followed by the band's address.
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(
                NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {new NdefMessage(
                        NdefRecord.createTextRecord("en", "somc://swr30/" + StandInBand.ADDRESS))});
        // Only create is run, so the tag must be handled during onCreate.
        Robolectric.buildActivity(NfcActivity.class, tag).create();
        assertTrue(adapter.isEnabled()); // the app switched Bluetooth on; the phone reports it:
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));

        // A band that is never opened here, used for its waitUntil polling.
        band = new StandInBand(app);
        assertTrue(band.waitUntil(
                () -> device.getBondState() == BluetoothDevice.BOND_BONDED)); // app bonds
        // The bond broadcast follows the bond, as the phone would send it, and the saved address
        // is checked after it.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        assertTrue(band.waitUntil(() -> StandInBand.ADDRESS.equals(accessory.getAddress())));
    }
}
