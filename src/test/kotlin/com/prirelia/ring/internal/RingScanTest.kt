package com.prirelia.ring.internal

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.internal.ble.AndroidBleRadio
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingScanTest {
    @Test
    fun scanFindsTheRingOfAWantedCustomer() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        // Two rings are in range: ours, and one of another customer.
        val leScanner = shadowOf(adapter.bluetoothLeScanner)
        leScanner.addScanResult(ringAdvertisement("AA:BB:CC:DD:EE:01", 11162907))
        leScanner.addScanResult(ringAdvertisement("AA:BB:CC:DD:EE:02", 42))
        val found = CopyOnWriteArrayList<FfiScanDevice>()
        val scanner = FfiRingScanner(AndroidBleRadio(context))
        val scan = launch(Dispatchers.IO) {
            scanner.scanWithCustomerIds(object : FfiScanListener {
                override fun onDevice(device: FfiScanDevice) { found.add(device) }
                override fun onScanFailed(requestId: ULong, reason: String) = Unit
            }, listOf(11162907u))
        }
        // The radio hands the scan what is in range as it starts.
        val deadline = System.currentTimeMillis() + 5_000
        while (found.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(200)
        scanner.stopScan()
        scan.join()
        assertEquals(listOf("AA:BB:CC:DD:EE:01"), found.map { it.id })
        assertEquals("Ring", found[0].name)
        assertEquals(11162907u, found[0].customerId)
    }

    private fun ringAdvertisement(address: String, customerId: Int): ScanResult {
        val name = "Ring".toByteArray()
        val payload = byteArrayOf(0x50, 0x52, (customerId ushr 24).toByte(), (customerId ushr 16).toByte(), (customerId ushr 8).toByte(), customerId.toByte(), 80, 0)
        val bytes = byteArrayOf(2, 1, 6, (name.size + 1).toByte(), 9) + name + byteArrayOf((payload.size + 1).toByte(), 0xFF.toByte()) + payload
        val record = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        val adapter = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(BluetoothManager::class.java)!!.adapter
        return ScanResult(adapter.getRemoteDevice(address), record, -50, 0L)
    }
}
