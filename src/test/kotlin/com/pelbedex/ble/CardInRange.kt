/*
 * Plays a Bluetooth card for tests on Robolectric's shadows. serveUntil gives each GATT link the
 * app opens the card's three services, wraps the app's GATT callback in Listening and reports the
 * link connected, then runs the main looper until done. Every characteristic write passes through
 * Listening to hear, which gathers packets into one frame, logs each command in heard and answers
 * a complete key request on the notify characteristic.
 */
package com.pelbedex.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.security.MessageDigest
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in card (a device) on the phone's Bluetooth, Robolectric's shadows: it answers a GATT
 * connection with the card's services (command, battery, firmware update) and the key exchange,
 * answering the app's SDK key with the first 16 bytes of its SHA-256 ([answerKeys] false: with
 * nothing but zeros).
 */
class CardInRange(val address: String = "AA:BB:CC:DD:EE:02", private val answerKeys: Boolean = true) {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
    val device = adapter.getRemoteDevice(address)!!
    /**
     * How many of the device's GATT links are already set up. Each pass of serveUntil handles only
     * the links past this count, so no link is set up twice, while a new link from a reconnect
     * still gets set up.
     */
    private var answered = 0

    /** Answers the app's GATT links and commands, running the main looper, until [done]. */
    fun serveUntil(done: () -> Boolean) {
        while (!done()) {
            val gatts = shadowOf(device).bluetoothGatts
            // The services and the wrapped callback go in before the connection change is
            // simulated. That way the app's connection callback runs through Listening, and its
            // service discovery finds the card's services.
            gatts.drop(answered).forEach { gatt ->
                shadowOf(gatt).addDiscoverableService(service(PRIMARY, WRITE, NOTIFY, READ))
                shadowOf(gatt).addDiscoverableService(service(BATTERY, BATTERY_LEVEL))
                shadowOf(gatt).addDiscoverableService(service(OTA, OTA_WRITE, OTA_REPLY))
                shadowOf(gatt).gattCallback = Listening(gatt, shadowOf(gatt).gattCallback)
                answered++
                shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Holds the bytes written since the last packet that opened with "*APP#", so a command split
     * over several writes is read as one frame.
     */
    private val received = java.io.ByteArrayOutputStream()

    /** The app's commands the card heard, one a packet that opens with "*APP#". */
    val heard = mutableListOf<String>()

    /** The app's GATT callback, through which the card also hears what the app writes to it. */
    private inner class Listening(private val gatt: BluetoothGatt, private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = app.onCharacteristicRead(g, c, status)
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) = app.onCharacteristicChanged(g, c)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            // The written value is taken before the app's callback runs, since that callback may
            // put the next packet into the same characteristic.
            val packet = c.value
            app.onCharacteristicWrite(g, c, status)
            hear(gatt, app, packet)
        }
    }

    /** The card's side of the key exchange: "*APP#sdkkey#<16 bytes>#" is answered with "*DEV#sdkkey#<16 bytes>#". */
    private fun hear(gatt: BluetoothGatt, app: BluetoothGattCallback, packet: ByteArray) {
        // Only a packet's opening bytes start a new frame and an entry in heard, so heard holds
        // the text of that first packet alone, not of later packets that complete it.
        if (packet.size >= 5 && String(packet, 0, 5) == "*APP#") received.reset().also { heard += String(packet) }
        received.write(packet)
        val frame = received.toByteArray()
        val prefix = "*APP#sdkkey#".toByteArray()
        // A key request is whole at 29 bytes: 12 of "*APP#sdkkey#", 16 of key and a closing byte
        // that is not checked. A shorter frame, or one with another prefix, waits in received for
        // more bytes or for the next "*APP#".
        if (frame.size < prefix.size + 17 || !frame.copyOf(prefix.size).contentEquals(prefix)) return
        received.reset()
        val key = frame.copyOfRange(prefix.size, prefix.size + 16)
        // The reply is also 29 bytes ("*DEV#sdkkey#", 16 bytes and "#"), handed to the app as a
        // change on the notify characteristic. With answerKeys false, its 16 bytes are not the
        // key's digest.
        val reply = if (answerKeys) MessageDigest.getInstance("SHA-256").digest(key).copyOf(16) else ByteArray(16)
        val notify = gatt.getService(UUID.fromString(PRIMARY)).getCharacteristic(UUID.fromString(NOTIFY))
        notify.value = "*DEV#sdkkey#".toByteArray() + reply + "#".toByteArray()
        app.onCharacteristicChanged(gatt, notify)
    }

    private fun service(uuid: String, vararg characteristics: String) =
        BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach {
                addCharacteristic(
                    BluetoothGattCharacteristic(
                        UUID.fromString(it),
                        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                            BluetoothGattCharacteristic.PROPERTY_READ,
                        BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ,
                    ).apply {
                        // Each characteristic can be written, read and notified, and carries a
                        // client configuration descriptor, so the app can subscribe to any of
                        // them.
                        addDescriptor(BluetoothGattDescriptor(UUID.fromString(CLIENT_CONFIG), BluetoothGattDescriptor.PERMISSION_WRITE))
                    },
                )
            }
        }

    private companion object {
        const val PRIMARY = "06068d0c-6b97-11ef-b864-0240ac120002"
        const val WRITE = "06068d1c-6b97-11ef-b864-0241ac120002"
        const val NOTIFY = "06068d2c-6b97-11ef-b864-0242ac120002"
        const val READ = "06068d3c-6b97-11ef-b864-0243ac120002"
        const val BATTERY = "0000180f-0000-1000-8000-00805f9b34fb"
        const val BATTERY_LEVEL = "00002a19-0000-1000-8000-00805f9b34fb"
        const val OTA = "00239a6f-c616-89bb-3374-f05af588a7b3"
        const val OTA_WRITE = "00239a7f-c616-89bb-3374-f15af588a7b3"
        const val OTA_REPLY = "00239a8f-c616-89bb-3374-f25af588a7b3"
        const val CLIENT_CONFIG = "00002902-0000-1000-8000-00805f9b34fb"
    }
}
