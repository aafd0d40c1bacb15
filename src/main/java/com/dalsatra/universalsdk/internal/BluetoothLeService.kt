/*
 * Binding lazily fetches the BluetoothManager and its adapter, and registers a receiver for
 * adapter state broadcasts only once an adapter is obtained; unbinding unregisters it under the
 * same condition. When the adapter reports it is off, the receiver calls
 * gattCallback.onConnectionStateChange itself, with a null gatt and zero status and state. The
 * callback's handlers act only when gatt is null. Every client gets the same LocalBinder.
 */
package com.dalsatra.universalsdk.internal

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

/**
 * The BluetoothLeService is used to operate the Bluetooth Low Energy module on the device
 */
internal class BluetoothLeService : Service() {

    /**
     * A single instance is created with the service and returned from every onBind call.
     */
    val localBinder = LocalBinder()
    /**
     * Stays null until the first onBind, and stays null after it if the system service is
     * unavailable.
     */
    var bluetoothManager: BluetoothManager? = null
    var bluetoothAdapter: BluetoothAdapter? = null

    override fun onBind(intent: Intent): IBinder? {
        // Runs on the first bind and again on later binds while either field is null, so the
        // receiver is registered only on the pass that first obtains an adapter.
        if (bluetoothAdapter == null || bluetoothManager == null) {
            // The nullable cast lets a null result from getSystemService pass through as null
            // instead of throwing.
            bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            bluetoothAdapter = bluetoothManager?.adapter
            if (bluetoothAdapter == null) {
                Log.e("BluetoothLeService", "Unable to obtain a BluetoothAdapter")
            }
            else {
                // This registration is paired with the unregister call in onUnbind, and both are
                // conditioned on a non-null adapter.
                registerReceiver(stateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            }
        }
        return localBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The receiver is only registered when an adapter was obtained
        if (bluetoothAdapter != null) {
            unregisterReceiver(stateReceiver)
        }
        // The base Service implementation returns false, so onRebind is not requested.
        return super.onUnbind(intent)
    }

    /**
     * Only ACTION_STATE_CHANGED broadcasts are handled, and of those only the transition to
     * STATE_OFF; turning on, turning off and on are ignored.
     */
    val stateReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val action = intent.action
                if (action != null && action.contentEquals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    if (bluetoothAdapter?.state == BluetoothAdapter.STATE_OFF) {
                        // The null gatt gets the call past the early return in
                        // onConnectionStateChange, and newState 0 selects the defaultValue branch.
                        gattCallback.onConnectionStateChange(null, defaultValue, defaultValue)
                    }
                }
            }
        }
    }

    var gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            // The call from stateReceiver passes null, so it continues, while any call carrying a
            // real gatt returns here.
            if (gatt != null) {
                return
            }
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    defaultValue
                }
                defaultValue -> {
                    defaultValue
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            if (gatt == null) {
                defaultValue
            }
        }

        override fun onServiceChanged(gatt: BluetoothGatt) {
            if (gatt == null) {
                defaultValue
                defaultValue
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            if (gatt == null) {
                characteristic?.let {
                    defaultValue
                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            if (gatt == null) {
                characteristic?.let {
                    defaultValue
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            if (gatt == null) {
                characteristic?.let {
                    defaultValue
                }
            }
        }

        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            if (gatt == null) {
                descriptor?.let {
                    defaultValue
                }
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            if (gatt == null) {
                descriptor?.let {
                    defaultValue
                }
            }
        }
    }

    /**
     * Being an inner class, it holds a reference to the enclosing service instance.
     */
    inner class LocalBinder : Binder()

    companion object {
        /**
         * Zero is passed as both status and newState in the receiver's call and serves as a label
         * in the when.
         */
        const val defaultValue = 0
    }
}
