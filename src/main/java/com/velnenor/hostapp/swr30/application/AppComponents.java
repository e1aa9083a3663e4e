/*
 * Bundles the context, settings store, accessory state controller, firmware tracker and Bluetooth
 * device registry that several constructors need, so they travel together as one object whose
 * references never change after construction.
 */
package com.velnenor.hostapp.swr30.application;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateController;
import com.velnenor.hostapp.swr30.firmware.FirmwareStatusTracker;

/**
 * Holds the components used across multiple component initializations.
 */
public final class AppComponents {

    final Context context;
    final SettingsStore persistentStorage;

    final AccessoryStateController accessoryManager;

    final FirmwareStatusTracker firmwareRepository;

    /**
     * In the application this slot holds the DeviceBondManager, and it is passed on as the last
     * Swr30Accessory constructor argument.
     */
    final BluetoothDeviceRegistry accessorySettingsStore;

    public AppComponents(Context context, SettingsStore persistentStorage,
                         AccessoryStateController accessoryManager, FirmwareStatusTracker firmwareRepository,
                         BluetoothDeviceRegistry accessorySettingsStore) {
        this.context = context;
        this.persistentStorage = persistentStorage;
        this.accessoryManager = accessoryManager;
        this.firmwareRepository = firmwareRepository;
        this.accessorySettingsStore = accessorySettingsStore;
    }
}
