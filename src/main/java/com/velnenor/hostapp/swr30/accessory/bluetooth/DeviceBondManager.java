package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceListener;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.accessory.Swr30DeviceDescriptor;
import com.velnenor.hostapp.swr30.application.BluetoothAdapterProxy;
import com.velnenor.smartwear.hostapp.util.HeadsetDeviceMatcher;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Handles connections to new devices, and pairing.
 *
 */
public class DeviceBondManager implements BluetoothDeviceRegistry {

    // =========================================================================
    // STATIC FIELDS
    // =========================================================================

    /**
     * The logging tag.
     */
    private static final Class<DeviceBondManager> TAG = DeviceBondManager.class;

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The Bluetooth adapter to use.
     */
    final BluetoothAdapterProxy adapter;

    /**
     * The subscribed listeners.
     */
    private Set<BluetoothDeviceListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * The receiver for Bluetooth adapter state change updates.
     */
    private final BroadcastReceiver receiver;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    public DeviceBondManager(
            BluetoothAdapterProxy adapter, Context context) {

        this.adapter = adapter;
        receiver = new AdapterStateReceiver(this);

        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    // =========================================================================
    // INSTANCE METHODS
    // =========================================================================

    /**
     * Removes the bonds of all supported devices except the one with the
     * given address.
     *
     * @param manager The manager whose adapter provides the bonded devices.
     * @param address The address of the device to keep bonded.
     */
    static void unbondOtherDevices(DeviceBondManager manager, String address) {
        final HeadsetDeviceMatcher deviceDescriptor = new Swr30DeviceDescriptor();
        // Only devices matching the Swr30 descriptor are unbonded; other bonded devices are left
        // alone. The comparison is case-sensitive, and a null address keeps no device, so every
        // matching device is unbonded.
        for (BluetoothDevice device : manager.adapter.getBondedDevices()) {
            if (deviceDescriptor.matchesDevice(device)
                    && !TextUtils.equals(address, device.getAddress())) {
                new StringBuilder("Unbonding device: ").append(device.getAddress());
                // The result is ignored, so a device whose bond could not be removed stays bonded
                // without any notice.
                removeBond(device);
            }
        }
    }

    /**
     * Notifies the listeners about a bonded device if it is supported,
     * otherwise as unbonded.
     *
     * @param device The bonded device.
     * @return <code>true</code> if the device is supported,
     *         <code>false</code> otherwise.
     */
    boolean handleBondedDevice(BluetoothDevice device) {
        boolean supported = false;

        final Swr30DeviceDescriptor deviceDescriptor =
                new Swr30DeviceDescriptor();
        // A supported device that is already bonded is reported to listeners as bonded. An
        // unsupported one is reported as unbonded and makes this return false.
        if (deviceDescriptor.matchesDevice(device)) {
            // The copy-on-write set iterates over a snapshot, so a listener may add or remove
            // listeners from inside its callback without a ConcurrentModificationException.
            for (BluetoothDeviceListener listener : listeners) {
                listener.onDeviceBonded(device);
            }
            supported = true;
        } else {
            notifyDeviceUnbonded(device);
        }
        return supported;

    }

    /**
     * Sends the message on devices bonding.
     *
     * @param device The {@link BluetoothDevice} in this event.
     */
    void notifyDeviceBonding(BluetoothDevice device) {
        for (BluetoothDeviceListener listener : listeners) {
            listener.onDeviceBonding(device);
        }
    }

    /**
     * Sends the message on unbonded devices.
     *
     * @param device The {@link BluetoothDevice} in this event.
     */
    void notifyDeviceUnbonded(BluetoothDevice device) {
        for (BluetoothDeviceListener listener : listeners) {
            listener.onDeviceUnbonded(device);
        }
    }

    /**
     * Returns whether a device is bonded or not.
     *
     * @param device The device to check bond state for.
     * @return If the device is bonded.
     */
    private static boolean isBonded(BluetoothDevice device) {
        // Only BOND_BONDED counts. A device in BOND_BONDING is reported as not bonded.
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Removes the bonding to this device.
     *
     * @param device The Bluetooth device instance to remove bonding to.
     * @return If the bond was successfully removed, <code>false</code>
     *         otherwise.
     */
    static boolean removeBond(BluetoothDevice device) {
        boolean result = false;
        Method unpair = null;
        final Object[] args = { device.getAddress() };
        try {
            Class<? extends Object> c = BluetoothDevice.class;
            // removeBond is not part of the public BluetoothDevice API, so it is looked up by
            // reflection at runtime.
            unpair = c.getMethod("removeBond");
            // Any failure, such as a missing method, an access error or a null result on unboxing,
            // is caught below, and the method then returns false.
            result = (Boolean)unpair.invoke(device);
        } catch (Exception e) {
            // the reflective call may fail
            e.getMessage();
        }
        return result;
    }

    // =========================================================================
    // INTERFACE METHODS - BluetoothDeviceRegistry
    // =========================================================================

    /**
     * Subscribes the listener to Bluetooth device connection events.
     *
     * @param listener The listener to subscribe.
     */
    @Override
    public void addListener(BluetoothDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Checks the bond state of a Bluetooth device and notifies the listeners
     * accordingly.
     * <p>
     * If the device is not paired, bonding to it is started.
     * </p>
     *
     * @param address The address of the device to handle.
     * @return {@code false} if the adapter is disabled or bonding could not
     *         be started, {@code true} otherwise.
     * @throws IllegalArgumentException Thrown if provided address is invalid.
     */
    @Override
    public boolean bond(String address) {
        // checkBluetoothAddress accepts only upper-case hex digits, so "00:11:22:aa:bb:cc" must
        // become "00:11:22:AA:BB:CC" before it passes. Locale.US keeps the mapping independent of
        // the device locale.
        if (!TextUtils.isEmpty(address)) {
            address = address.toUpperCase(Locale.US);
        }

        // A malformed address is cleared so that null, empty and malformed input all end in the
        // same exception below.
        if (!TextUtils.isEmpty(address) &&
                !BluetoothAdapter.checkBluetoothAddress(address)) {
            address = null;
        }

        // Argument validation runs before the adapter check, so a bad address throws even when
        // Bluetooth is off.
        if (TextUtils.isEmpty(address)) {
            throw new IllegalArgumentException("Invalid address");
        }

        if (!adapter.isEnabled()) {
            return false;
        }

        final BluetoothDevice device = adapter.getRemoteDevice(address);

        final boolean created;
        // Bonding already in progress counts as success and is reported to listeners as bonding.
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            notifyDeviceBonding(device);
            created = true;
        } else if (isBonded(device)) {
            // The result is ignored, so this path returns true even for an unsupported device.
            handleBondedDevice(device);
            created = true;
        } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            final Object[] args = { device.getAddress() };
            // createBond() only starts pairing, and the outcome arrives later as an
            // ACTION_BOND_STATE_CHANGED broadcast. False means pairing could not even be started.
            if (!device.createBond()) {
                notifyDeviceUnbonded(device);
                return false;
            }

            created = true;
        } else {
            // Any other bond state value is also treated as supported.
            created = true;
        }

        return created;
    }

    /**
     * Unsubscribes the listener from this registry's events.
     *
     * @param listener The listener to unsubscribe.
     */
    @Override
    public void removeListener(BluetoothDeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns whether the device with the given address is bonded.
     *
     * @param address The address of the device to check.
     * @return {@code true} if the device is bonded, {@code false} if not or
     *         if there is no such device.
     */
    @Override
    public boolean isAddressBonded(String address) {
        final BluetoothDevice device = adapter.getRemoteDevice(address);
        // The proxy returns null when there is no adapter, and that case is reported as not
        // bonded.
        return device == null ? false : isBonded(device);
    }
}
