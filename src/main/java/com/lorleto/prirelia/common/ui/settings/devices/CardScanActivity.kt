/*
 * Scan screen that, once past the base class's redirect check, requests permissions and collects
 * two flows from the card binder. It also bumps the card policy counter when the hardware feature
 * is enabled. Connection states go to ConnectionStateCollector and bind results go to
 * ScanResultCollector. Both update the shared scanState and call launchCardDevice once the device
 * is connected and bound, no rebind is pending and no navigation has happened. onDestroy ends the
 * scan session only if onCreate got that far.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Intent
import android.os.Bundle
import com.lorleto.prirelia.common.service.RingConnectorService
import kotlinx.coroutines.launch
import unnamed.BaseScanActivity
import unnamed.CardBinder
import unnamed.CardScanContent
import unnamed.CoroutineLauncher4
import unnamed.EndUserScanSessionCoroutine
import unnamed.HardwareEntryAccess
import unnamed.PermissionRequester
import unnamed.ResourceCondition
import unnamed.ResourceOrPrefixMapper
import unnamed.ScanState
import androidx.compose.runtime.internal.ComposableLambdaImpl

internal class CardScanActivity : BaseScanActivity() {

    /**
     * Must be assigned before onCreate runs, since reading an unset lateinit property throws.
     */
    lateinit var cardDeviceManagerHolder: CardBinder

    val scanState = ScanState()
    /**
     * Stays false when onCreate returns early, so onDestroy then skips ending a session that never
     * began.
     */
    private var scanStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAlreadyRedirecting()) return

        val manager = cardDeviceManagerHolder
        if (HardwareEntryAccess.instance.computeEnabled(manager.application)) {
            manager.cardPolicy.counter.incrementAndGet()
        }
        scanStarted = true

        PermissionRequester.request(
            this,
            ResourceCondition(2, ResourceOrPrefixMapper(1)),
            ResourceCondition(2, ResourceOrPrefixMapper(1)),
        )

        launch {
            // Each flow is collected in its own coroutine, so neither collection blocks the other.
            cardDeviceManagerHolder.bookRepository.connectionState().flow.collect(ConnectionStateCollector(this@CardScanActivity))
        }
        launch {
            cardDeviceManagerHolder.eventChannel.flow.collect(ScanResultCollector(this@CardScanActivity))
        }

        setContent(ComposableLambdaImpl(1696466700, true, CardScanContent(this)))
    }

    override fun onDestroy() {
        if (scanStarted) {
            val manager = cardDeviceManagerHolder
            // The enabled check is evaluated again here rather than remembered from onCreate.
            if (HardwareEntryAccess.instance.computeEnabled(manager.application)) {
                CoroutineLauncher4.launch(
                    manager,
                    null,
                    null,
                    EndUserScanSessionCoroutine(manager, null),
                    3,
                )
            }
        }
        super.onDestroy()
    }

    internal companion object {
        // Starts the ring connector service (failures ignored) and opens the device screen.
        fun launchCardDevice(activity: CardScanActivity) {
            // Any failure to start the service is dropped, so navigation is still attempted.
            runCatching {
                activity.startForegroundService(Intent(activity, RingConnectorService::class.java))
            }
            // Guards against starting a screen from an activity that is already finishing or
            // destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.startActivity(Intent(activity, CardDeviceActivity::class.java))
                activity.finish()
            }
        }
    }
}
