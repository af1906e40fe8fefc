package com.prirelia.ring

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/**
 * The radio side of the stand-in ring (stubs/ring_ffi plays the rest): it advertises with its
 * customer id, and answers a GATT connection with the ring's service.
 */
class RingInRange(val address: String = "AA:BB:CC:DD:EE:01", customerId: Int = 11162907) {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java)!!.adapter

    init {
        val name = "Ring".toByteArray()
        val payload = byteArrayOf(0x50, 0x52) + ByteArray(4) { (customerId ushr (24 - 8 * it)).toByte() } + byteArrayOf(80, 0)
        val bytes = byteArrayOf(2, 1, 6, (name.size + 1).toByte(), 9) + name + byteArrayOf((payload.size + 1).toByte(), 0xFF.toByte()) + payload
        val record = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(adapter.getRemoteDevice(address), record, -50, 0L))
    }

    /** Runs [block] (which connects to the ring) while answering the app's GATT client. */
    fun <T> whileConnecting(block: () -> T): T {
        val result = java.util.concurrent.CompletableFuture.supplyAsync(block)
        while (!result.isDone) {
            answer()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.get()
    }

    private var answered = 0

    /** Answers the GATT connections the app opened to the ring since the last call. */
    fun answer() {
        val device = shadowOf(adapter.getRemoteDevice(address))
        device.bluetoothGatts.drop(answered).forEach { gatt ->
            shadowOf(gatt).addDiscoverableService(service())
            answered++
            device.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }
    }

    /** The ring goes out of range: its GATT link drops. */
    fun dropLink() {
        shadowOf(adapter.getRemoteDevice(address)).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
    }

    private fun service() =
        BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            listOf(COMMAND, REPLY).forEach {
                addCharacteristic(
                    BluetoothGattCharacteristic(
                        UUID.fromString(it),
                        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_WRITE,
                    ),
                )
            }
        }

    private companion object {
        const val SERVICE = "7a1e0001-5d4b-4c8e-9f3a-2b6c8d9e0f10"
        const val COMMAND = "7a1e0002-5d4b-4c8e-9f3a-2b6c8d9e0f10"
        const val REPLY = "7a1e0003-5d4b-4c8e-9f3a-2b6c8d9e0f10"
    }
}
