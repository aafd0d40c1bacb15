/*
 * Binding lazily fetches the system UsbManager and gives every client the same LocalBinder.
 * onUnbind only defers to the base Service.
 */
package com.dalsatra.universalsdk.internal

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Binder
import android.os.IBinder

/**
 * The SerialService is used to operate the USB-Serial module on the device
 */
internal class SerialService : Service() {

    var localBinder = LocalBinder()
    var usbManager: UsbManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        // If the service is unavailable the field stays null, so the fetch is tried again on the
        // next bind.
        if (usbManager == null) {
            usbManager = getSystemService(Context.USB_SERVICE) as UsbManager?
        }
        return localBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    inner class LocalBinder : Binder()
}
