/*
 * Drives PelbeDexBleBluetooth against a CardInRange. connect sets up the manager, opens a link
 * whose callbacks log to events, and lets the card answer for twenty seconds of looper time. Each
 * test then checks the logged order or what the card heard.
 */
package com.pelbedex.ble

import android.bluetooth.BluetoothGatt
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelbedex.ble.bluetooth.PelbeDexBleBluetooth
import com.pelbedex.ble.callback.PelbeDexBleCallback
import com.pelbedex.ble.callback.PelbeDexBleConnectCallback
import com.pelbedex.ble.data.ErrorType
import com.pelbedex.ble.data.PelbeDexBleDevice
import com.pelbedex.ble.exception.BleException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card's radio (com.pelbedex): a card's link and its key exchange. */
@RunWith(RobolectricTestRunner::class)
class PelbeDexBleBluetoothTest {
    /**
     * Records what the link reported, in order. JUnit makes a new test instance for each test, so
     * each test starts with this list empty.
     */
    private val events = mutableListOf<String>()

    private fun connect(card: CardInRange): PelbeDexBleBluetooth {
        PelbeDexBleManager.getInstance().init(ApplicationProvider.getApplicationContext(), "0123456789abcdef")
        val device = PelbeDexBleDevice(card.device)
        val callback = object : PelbeDexBleCallback() {
            override fun onBlePrepared() { events += "prepared" }
            override fun onBleFailed(errorType: ErrorType) { events += "failed $errorType" }
            override fun onCommandFailed(message: String) { events += "command failed $message" }
            override fun onStream(data: ByteArray, formatCode: Int, length: Int) {}
        }
        val link = PelbeDexBleManager.getInstance().pelbeDexBleBluetoothController.buildConnectingBle(device, callback)
        link.connect(device, object : PelbeDexBleConnectCallback() {
            override fun onStartConnect(device: PelbeDexBleDevice) {}
            override fun onConnectFail(device: PelbeDexBleDevice, exception: BleException) { events += "connect failed" }
            override fun onConnectSuccess(device: PelbeDexBleDevice, gatt: BluetoothGatt, status: Int) { events += "connected" }
            override fun onDisConnected(active: Boolean, device: PelbeDexBleDevice, gatt: BluetoothGatt, status: Int) { events += "disconnected" }
        })
        // The card answers for 20 s of the main looper's time: the key exchange, its retries and waits.
        var rounds = 0
        // Each call of done advances the main looper's clock by 100 ms, so 200 rounds give 20 s
        // before connect returns, whatever the link reported.
        card.serveUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ++rounds > 200 }
        return link
    }

    @Test
    fun aCardConnectsAndAnswersTheKeyExchange() {
        val card = CardInRange()
        connect(card)
        // The link reports its connection before the key exchange ends with prepared, and the
        // controller keeps the device afterwards.
        assertEquals(listOf("connected", "prepared"), events)
        assertTrue(PelbeDexBleManager.getInstance().pelbeDexBleBluetoothController.isContainDevice(PelbeDexBleDevice(card.device)))
    }

    @Test
    fun aCardThatAnswersAWrongKeyFailsAsAnSdkFailure() {
        val card = CardInRange("AA:BB:CC:DD:EE:03", answerKeys = false)
        connect(card)
        // A wrong reply still lets the link report prepared first; the failure follows, carrying
        // ErrorType's text for the SDK case.
        assertEquals(listOf("connected", "prepared", "failed SDK"), events)
    }

    /** A record command reaches the card whole: "*APP#record#<type>#<action>#<option>#". */
    @Test
    fun aRecordCommandReachesTheCardWhole() {
        val card = CardInRange("AA:BB:CC:DD:EE:04")
        connect(card).record(0, 1, 2)
        var rounds = 0
        // Twenty more rounds give the command 2 s to reach the card. If it is missing, the
        // assertion's message shows everything the card heard.
        card.serveUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ++rounds > 20 }
        assertTrue(card.heard.toString(), "*APP#record#0#1#2#" in card.heard)
    }
}
