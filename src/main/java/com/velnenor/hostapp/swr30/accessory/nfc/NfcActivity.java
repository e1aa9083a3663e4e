/*
 * Handles an NDEF-discovered intent from a tag. It reads the first record of the first message as
 * an NDEF text record and accepts only a URI with scheme somc and host swr30. The URI's last path
 * segment is used as a Bluetooth address, which drives one of three actions through the Bluetooth
 * connector, device registry and accessory services. The activity finishes on every path, whether
 * it acts or rejects, so it never stays on screen.
 */
package com.velnenor.hostapp.swr30.accessory.nfc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.application.BluetoothConnector;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Intercept NFC tags for the accessory.
 *
 * Handles NFC tags that are associated to the accessory.
 * Extracts the data, decides if the content is correct format or not.
 * Based on the content, it decides what happens.
 */
public class NfcActivity extends Activity {
    private static final Class<NfcActivity> TAG = NfcActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            finish();
            return;
        }
        // Only NDEF_DISCOVERED is handled; other tag dispatch actions are dropped before any
        // extras are read.
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            finish();
            return;
        }
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMsgs == null || rawMsgs.length <= 0) {
            finish();
            return;
        }
        // Only the first message, and below only its first record, is inspected; any further
        // messages or records are ignored.
        if (!(rawMsgs[0] instanceof NdefMessage)) {
            finish();
            return;
        }
        NdefMessage msg = (NdefMessage) rawMsgs[0];
        NdefRecord[] records = msg.getRecords();
        if (records.length <= 0) {
            finish();
            return;
        }
        NdefRecord ndefRecord = records[0];
        byte[] payload = ndefRecord.getPayload();
        if (payload.length <= 0) {
            finish();
            return;
        }
        String text = decodePayloadText(payload);
        if (text == null) {
            finish();
            return;
        }
        /// Process a NFC tag
        Uri uri = Uri.parse(text);
        if (!"somc".equals(uri.getScheme())) {
            finish();
            return;
        }
        if (!"swr30".equals(uri.getHost())) {
            finish();
            return;
        }
        String address = uri.getLastPathSegment();
        BluetoothConnector bluetoothConnector = (BluetoothConnector)
                SystemServices.getSystemService(
                "BLUETOOTH_ADAPTER_SERVICE", this);
        BluetoothDeviceRegistry deviceRegistry = (BluetoothDeviceRegistry)
                SystemServices.getSystemService(
                "ACCESSORY_BONDER_SERVICE", this);
        Accessory accessoryService = (Accessory) SystemServices.getSystemService(
                "ACCESSORY_SERVICE", this);
        // If Bluetooth is on and the address is already bonded, the accessory reconnects; if it is
        // on but not bonded, bonding with that address starts; if it is off, the address is
        // recorded as pending on the accessory service and the adapter is asked to turn on.
        if (bluetoothConnector.isEnabled()) {
            if (deviceRegistry.isAddressBonded(address)) {
                accessoryService.reconnect();
            } else {
                deviceRegistry.bond(address);
            }
        } else {
            accessoryService.setPendingAddress(address);
            bluetoothConnector.enableAdapter();
        }
        finish();
    }

    /**
    * Extracts the text from the payload of an NDEF text record.
    *
    * @return extracted text, null if unable to determine the text
    */
    private static String decodePayloadText(byte[] payload) {
        String text = null;

        try {

            String type;

            // Bit 7 of the status byte selects the text encoding
            if ((payload[0] & 0x80) == 0) {
                type = "UTF-8";
            } else {
                type = "UTF-16";
            }

            // The low six bits of the status byte give the language code length, and the text
            // follows the code. For status byte 0x02 and a 10-byte payload, the encoding is UTF-8
            // and the text is bytes 3 to 9, seven bytes in all.
            int languageCodeLength = payload[0] & 0x3F;

            // If the length bits exceed the payload, the range is invalid; the exception is
            // swallowed below and null is returned, which the caller treats as a reject.
            text = new String(payload, languageCodeLength+1, payload.length-languageCodeLength-1, type);

        }
        catch (Exception e) { }

        return text;
    }
}
