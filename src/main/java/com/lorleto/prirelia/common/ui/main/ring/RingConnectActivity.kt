/*
 * Lets the user connect a ring device, either by scanning or by a typed Bluetooth name, and clear
 * the download cache of the selected device. The screen and the permission request are set up only
 * when no device is connected yet. The nested task classes each forward to one private suspend
 * method, so the composed screen can launch that work. A busy flag, held as Compose state, keeps a
 * scan and a connect by name from overlapping. A connection handle is opened in onStart and closed
 * in onStop. An action that waited on the Bluetooth permission runs once, after the result
 * arrives.
 */
package com.lorleto.prirelia.common.ui.main.ring

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.currentComposer
import unnamed.RingConnectAction
import unnamed.BaseDeviceActivity
import unnamed.ConnectResult
import unnamed.PermissionHelper
import unnamed.RecordingViewModel
import unnamed.RingConnectViewModel
import unnamed.RingDeviceManagerHolder
import unnamed.ToastHelper.showToast
import unnamed.ToastHelper.showToastResource as showToastRes

class RingConnectActivity : BaseDeviceActivity() {

    /**
     * A factory builds the view model, so it receives the ring device manager that the holder
     * gives for this application.
     */
    val ringViewModel: RingConnectViewModel by viewModels { viewModelFactory { initializer { RingConnectViewModel(RingDeviceManagerHolder.getInstance(application)) } } }
    private val cacheViewModel: RecordingViewModel by viewModels()

    /**
     * Reset to false once a connect by name returns. The typed name in deviceNameState is trimmed
     * before it is used.
     */
    @JvmField val connectingState = mutableStateOf(false)
    @JvmField val deviceNameState = mutableStateOf("")
    /**
     * Because the flag is Compose state, the screen recomposes whenever busy changes.
     */
    private val busyState = mutableStateOf(false)
    private var busy by busyState
    /**
     * This handle is owned from onStart to onStop.
     */
    private var connection: AutoCloseable? = null
    /** The scan or connect that waits on the Bluetooth permission request (RingConnector). */
    var pendingConnect: (() -> Unit)? = null

    private suspend fun scan() {
        // A second request while one is running is dropped. The flag is cleared when the connect
        // returns.
        if (busy) return
        busy = true
        ringViewModel.connect("")
        busy = false
    }

    private suspend fun connectByName() {
        if (busy) return
        val name = deviceNameState.value.trim()
        // A name of only spaces, such as "  ", trims to "" and only shows the toast. The busy flag
        // is never set in that case.
        if (name.isBlank()) {
            showToast(this, "请输入蓝牙名称")
            return
        }
        busy = true

        ringViewModel.connect(name)
        busy    = false
        connectingState.value = false
    }

    private suspend fun clearDownloadCache() {
        val deviceManager = cacheViewModel.deviceManager
        val currentDevice = deviceManager.currentDevice
        // The selected device id is read from the current value of the flow.
        val currentDeviceId = deviceManager.selectedDeviceIdFlow.value
        // Nothing to clear when no device is selected
        if (currentDeviceId != null) {
            cacheViewModel.downloadCache.clear(currentDeviceId, currentDevice)
        }
        // The toast is shown even when no device was selected.
        showToast(this, "已清空文件已下载缓存")
    }

    private suspend fun connectRing(deviceName: String) {
        val result = ringViewModel.repository.connectDevice(deviceName)
        // No other result gives a message.
        if (result == ConnectResult.RecordingInProgress) {
            showToastRes(this, R.string.add_ring_recording_in_progress)
        }
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When already connected, no content is set and no permission is requested.
        if (!isConnected()) {
            setScreenContent {
                RingConnectAction(this).invoke(currentComposer, 0)
            }
            if (!PermissionHelper.isGranted(this)) {
                // The request callback does nothing. Any waiting action is resumed in
                // onRequestPermissionsResult.
                PermissionHelper.request(this) {}
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val action = pendingConnect ?: return
        // The action is cleared before it runs, so a later result cannot replay it. If the
        // permission is still denied, the action is dropped.
        pendingConnect = null
        if (PermissionHelper.isGranted(this)) action()
    }

    override fun onStart() {
        super.onStart()
        if (isConnected()) return
        // Any earlier handle is closed first, so only one is held at a time.
        connection?.close()
        connection = ringViewModel.repository.openConnection("ring_connect")
    }

    override fun onResume() {
        super.onResume()
        isConnected()
    }

    override fun onStop() {
        connection?.close()
        // Cleared so that the next onStart does not close the same handle again.
        connection = null
        super.onStop()
    }

    /** Whether a connect by name or a scan is running (the screen's rename controls wait for it). */
    fun isReady(): Boolean = busy

    class ConnectByNameTask(private val activity: RingConnectActivity, completion: Any?) : suspend () -> Unit {
        override suspend fun invoke() = activity.connectByName()
    }

    class ScanDevicesTask(private val activity: RingConnectActivity, completion: Any?) : suspend () -> Unit {
        override suspend fun invoke() = activity.scan()
    }

    class ClearDownloadCacheTask(private val activity: RingConnectActivity, completion: Any?) : suspend () -> Unit {
        override suspend fun invoke() = activity.clearDownloadCache()
    }

    /**
     * The scope passed in is not used. The connect goes through the activity with the stored name.
     */
    class ConnectRingTask(private val activity: RingConnectActivity, private val deviceName: String, completion: Any?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = activity.connectRing(deviceName)
    }

    companion object {
        const val DEFAULT_REQUEST = 0
    }
}
