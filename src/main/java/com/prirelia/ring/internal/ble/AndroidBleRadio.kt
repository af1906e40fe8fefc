/*
 * Bridges Android's Bluetooth LE stack to the platform-neutral radio interface. It scans for
 * advertisements, connects over GATT, discovers the requested service's characteristics, and
 * performs notify and write operations, pushing every outcome to the bound event sink. Connection
 * lifecycle decisions go to a link coordinator, which calls back through the host object here to
 * open, disconnect and close GATT clients, arm watchdogs and emit events. Each connect gets a GATT
 * callback tagged with its generation, so callbacks from a superseded client are closed or
 * ignored. Characteristics cached during service discovery are looked up by canonical UUID for
 * later writes and notification changes.
 */
package com.prirelia.ring.internal.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.prirelia.ring.internal.FfiAdvertisement
import com.prirelia.ring.internal.FfiException
import com.prirelia.ring.internal.FfiPlatformRadio
import com.prirelia.ring.internal.FfiRadioEventSink
import com.prirelia.ring.internal.FfiRadioReadiness
import com.prirelia.ring.internal.FfiRadioSnapshot
import com.prirelia.ring.internal.FfiScanFilter
import com.prirelia.ring.internal.canonicalBleUuid
import com.prirelia.ring.internal.evaluateRadioLoss
import io.sentry.android.core.SentryLogcatAdapter
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Android BLE implementation of [FfiPlatformRadio]: scans, connects over
 * GATT and forwards radio events to the bound [FfiRadioEventSink].
 *
 * @param context any context; the `applicationContext` is retained.
 */
class AndroidBleRadio(context: Context) : FfiPlatformRadio {
  /**
   * The application context outlives any Activity passed in, so the receivers registered and the
   * GATT clients connected through it are not tied to one screen.
   */
  private val appContext: Context = context.applicationContext
  /**
   * Main-looper handler: it runs the disconnect watchdog and backs the delayed-task scheduler for
   * service discovery.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * Null until bindSink; every push goes through sink.get()?., so events raised before binding are
   * dropped.
   */
  private val sink = AtomicReference<FfiRadioEventSink?>(null)
  /**
   * Null when the device has no Bluetooth manager or adapter; snapshot then reports the radio as
   * unavailable, and startConnect and startScan throw.
   */
  private val adapter: BluetoothAdapter? =
    appContext.getSystemService(BluetoothManager::class.java)?.adapter

  // scan callbacks (each an identity-tagged current scan session)
  private val scannerCallback = ScanCallbackRegistry<ScanCallback>()

  // GATT discovery state
  private val characteristics = ConcurrentHashMap<String, BluetoothGattCharacteristic>()

  private val scanThrottle = ScanThrottle()
  private val nameCache = AdvertisementNameCache()
  private val scheduler = HandlerDelayedTaskScheduler(handler)
  private val delayedServiceDiscovery = DelayedServiceDiscovery(scheduler)
  /**
   * These three connect parameters are stored by startConnect and read later, when service
   * discovery is scheduled and when its result arrives.
   */
  private val requestedChars = AtomicReference<List<String>>(emptyList())
  private val serviceUuid = AtomicReference<String?>(null)
  private val discoverDelayMs = AtomicInteger(0)
  /**
   * The release action wraps unregisterReceiver in runCatching, so releasing while the receiver is
   * not registered does not throw.
   */
  private val radioWatch = RadioWatch(
    { registerRadioReceiver() },
    { runCatching { appContext.unregisterReceiver(radioStateReceiver) } },
  )
  /**
   * Holds the pending watchdog runnable so cancelDisconnectWatchdog can remove exactly that one
   * from the handler.
   */
  private val disconnectWatchdog = AtomicReference<Runnable?>(null)
  /**
   * The trailing lambda passes the scan registry's idle state to the coordinator, alongside the
   * radio watch it shares with startScan.
   */
  private val link: BleLinkCoordinator<BluetoothGatt, BluetoothDevice> = BleLinkCoordinator(
    object : BleLinkHost<BluetoothGatt, BluetoothDevice> {
      override fun armDisconnectWatchdog(generation: Int) =
        this@AndroidBleRadio.armDisconnectWatchdog(generation)
      override fun cancelDelayedDiscovery() {
        delayedServiceDiscovery.cancel()
      }
      override fun cancelDisconnectWatchdog() = this@AndroidBleRadio.cancelDisconnectWatchdog()
      // autoConnect is false, so this is a direct connection attempt, and TRANSPORT_LE keeps it on
      // LE. The callback captures this generation.
      @SuppressLint("MissingPermission")
      override fun connectGatt(device: BluetoothDevice, generation: Int): BluetoothGatt? =
        device.connectGatt(
          appContext,
          false,
          gattCallbackFor(generation),
          BluetoothDevice.TRANSPORT_LE,
        )
      @SuppressLint("MissingPermission")
      override fun disconnectGatt(gatt: BluetoothGatt) {
        // Exceptions from disconnect are swallowed; closing the client is a separate host call,
        // closeGatt.
        runCatching { gatt.disconnect() }
      }
      override fun closeGatt(gatt: BluetoothGatt) = closeGattClient(gatt)
      // The device id is not used; the reset drops every cached characteristic and the GATT
      // operation route's state.
      override fun resetLinkResources(deviceId: String) {
        characteristics.clear()
        gattRoute.reset()
      }
      // This and the emit methods below return Unit without effect when no sink is bound.
      override fun emitConnectFailed(connectToken: ULong, reason: String, cancelled: Boolean) =
        sink.get()?.pushConnectFailed(connectToken, reason, cancelled) ?: Unit
      override fun emitDisconnected(reason: String) = sink.get()?.pushDisconnected(reason) ?: Unit
      override fun emitDisconnectConfirmed(connectToken: ULong) =
        sink.get()?.pushDisconnectConfirmed(connectToken) ?: Unit
      override fun emitDisconnectedOnLink(connectToken: ULong, reason: String) =
        sink.get()?.pushDisconnectedOnLink(connectToken, reason) ?: Unit
    },
    radioWatch,
  ) { scannerCallback.isIdle() }

  /**
   * Adapts notify and write completions from the GATT route into sink pushes.
   */
  private val gattCompletions =
    object : GattCompletionSink {
      override fun notifyComplete(
        characteristicUuid: String,
        success: Boolean,
        diagnostic: String,
      ) = sink.get()?.pushNotifyComplete(characteristicUuid, success, diagnostic) ?: Unit
      override fun writeComplete(
        characteristicUuid: String,
        success: Boolean,
        diagnostic: String,
      ) = sink.get()?.pushWriteComplete(characteristicUuid, success, diagnostic) ?: Unit
    }
  /**
   * Shared by both sides of a GATT operation: startWrite and startSetNotify dispatch through it,
   * and onCharacteristicWrite and onDescriptorWrite report completions back through it. It is
   * built with the completion sink, the UUID canonicaliser and the two version-aware writers
   * below.
   */
  private val gattRoute =
    GattOperationRoute<
      BluetoothGatt,
      BluetoothGattCharacteristic,
      BluetoothGattDescriptor,
    >(
      gattCompletions,
      { uuid -> canonical(uuid) },
      ::writeCharacteristic,
      ::writeDescriptor,
    )
  /**
   * The guard accepts a discovery only when the generation is current, the link is still
   * Connecting and the client is the coordinator's current one. For example, a generation 3 client
   * calling back after generation 4 has started fails the first check. Accepted work runs inside
   * link.inDomain and is dispatched to Dispatchers.IO.
   */
  private val serviceDiscoveryRoute =
    GattServiceDiscoveryRoute<BluetoothGatt>(
      delayedServiceDiscovery,
      { action: () -> Boolean -> link.inDomain(action) },
      { gatt: BluetoothGatt, generation: Int ->
        link.isCurrentGeneration(generation) &&
          link.phase() == BleLinkPhase.Connecting &&
          link.gatt() === gatt
      },
      { task: () -> Unit ->
        Dispatchers.IO.dispatch(EmptyCoroutineContext, Runnable { task() })
      },
    )
  private val radioStateReceiver =
    object : BroadcastReceiver() {
      override fun onReceive(
        context: Context?,
        intent: Intent?,
      ) {
        // Any broadcast other than an adapter state change is ignored.
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        // A missing extra yields Int.MIN_VALUE, which matches neither off state, so it is treated
        // as not turning off.
        val stateKey = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
        // Both OFF and TURNING_OFF force the snapshot to report powered-off without consulting
        // adapter.isEnabled.
        val turningOff = stateKey == BluetoothAdapter.STATE_OFF ||
          stateKey == BluetoothAdapter.STATE_TURNING_OFF
        // goAsync keeps the broadcast alive after onReceive returns. finish sits in finally, so it
        // runs even if handling throws.
        val pending = goAsync()
        val runBroadcast = Runnable {
          try { handleRadioStateChanged(snapshot(turningOff)) }
          finally { pending.finish() }
        }
        // Handling runs on an IO thread rather than the main thread that delivers broadcasts.
        Dispatchers.IO.dispatch(EmptyCoroutineContext, runBroadcast)
      }
    }

  /** Binds the sink that receives radio events. */
  override fun bindSink(sink: FfiRadioEventSink) {
    // A later call replaces the earlier sink for all subsequent events.
    this.sink.set(sink)
  }

  override suspend fun stopScan() {
    stopScanInternal()
    // The watch is released only through the coordinator's idle check, so an active link keeps the
    // receiver registered.
    releaseRadioWatchIfIdle()
  }

  override suspend fun startConnect(
    token: ULong,
    deviceId: String,
    serviceUuid: String,
    characteristicUuids: List<String>,
    discoverDelayMs: UInt,
  ) {
    withContext(Dispatchers.IO) {
      // Without an adapter there is no device to resolve, and this is reported as an unknown
      // device id.
      val device = adapter?.getRemoteDevice(deviceId)
        ?: throw FfiException.Other("unknown device id")
      link.startConnect(token, device) {
        // Stash the connect parameters that service discovery reads.
        this@AndroidBleRadio.serviceUuid.set(serviceUuid)
        requestedChars.set(characteristicUuids)
        // UInt.toInt wraps values above Int.MAX_VALUE: 3000000000u becomes -1294967296, which is
        // the delay later passed to discovery scheduling.
        this@AndroidBleRadio.discoverDelayMs.set(discoverDelayMs.toInt())
      }
    }
  }

  override suspend fun cancelConnect(deviceId: String) {
    withContext(Dispatchers.IO) {
      // The address comparison ignores case. Only the DeviceMismatch outcome throws; every other
      // outcome returns normally.
      if (link.cancelConnect { device: BluetoothDevice -> device.address.equals(deviceId, ignoreCase = true) }
        == CancelConnectOutcome.DeviceMismatch
      ) {
        throw FfiException.Other("no in-flight connect for the requested device id")
      }
    }
  }

  /**
   * Android uses no per-token cancellation here.
   */
  override fun cancelToken(token: ULong) {
    // No-op on Android.
  }

  override fun radioSnapshot(): FfiRadioSnapshot {
    // With turningOff false, powered follows adapter.isEnabled.
    return snapshot(false)
  }

  override suspend fun startScan(scanId: ULong, filter: FfiScanFilter) {
    // The throttle is checked first, so a throttled call leaves the current scan running.
    scanThrottle.noteStartOrThrow()
    // bluetoothLeScanner is null when the adapter is absent or switched off.
    val scanner = adapter?.bluetoothLeScanner ?: throw FfiException.RadioOff("bluetooth le scanner unavailable")
    // The previous session is stopped before the new callback is registered, so only one callback
    // is current.
    stopScanInternal()
    // Report delay 0 delivers results one at a time through onScanResult. Batched results, if any
    // arrive, are forwarded the same way.
    val settings = ScanSettings.Builder()
      .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
      .setReportDelay(0)
      .build()
    // A null filter list means the platform applies no filtering.
    val platformFilters = filter.platformScanFilters()
    val callback = object : ScanCallback() {
      override fun onScanResult(callbackType: Int, result: ScanResult) = emitAdvertisement(scanId, result)
      override fun onBatchScanResults(results: MutableList<ScanResult>) = results.forEach {
        emitAdvertisement(scanId, it)
      }
      override fun onScanFailed(errorCode: Int) {
        // A null from claimFailure means the failure is ignored. stopScannerFor stops only this
        // callback, so a newer scan keeps running.
        val token = scannerCallback.claimFailure(this) ?: return
        stopScannerFor(this)
        releaseRadioWatchIfIdle()
        val failure = ScanFailure.toException(errorCode)
        emitScanFailed(token, failure.reason)
      }
    }
    // Registration comes before acquiring the watch. If the receiver cannot be registered,
    // rollback removes the callback, so the registry never holds a scan that was not started.
    scannerCallback.register(callback, scanId)
    try {
      registerRadioWatch()
    } catch (e: Throwable) {
      scannerCallback.rollback(callback)
      throw e
    }
    // startScan exceptions are caught as a Result. On failure the callback is rolled back, the
    // watch is released if idle, and the message is rethrown as FfiException.Other.
    val started = startScanInternal(scanner, platformFilters, settings, callback)
    if (started.isFailure) {
      scannerCallback.rollback(callback)
      releaseRadioWatchIfIdle()
      throw FfiException.Other(started.exceptionOrNull()?.message ?: "startScan failed")
    }
  }

  @SuppressLint("MissingPermission")
  override suspend fun startSetNotify(
    connectToken: ULong,
    characteristicUuid: String,
    cccdUuid: String,
    enabled: Boolean,
  ) {
    // Notifications are first enabled locally, then the CCCD is written. The write's outcome
    // arrives later through onDescriptorWrite and the route's notifyComplete. A malformed cccdUuid
    // makes UUID.fromString throw IllegalArgumentException.
    withContext(Dispatchers.IO) {
      val characteristic =
        characteristics[AndroidBleRadio.canonical(characteristicUuid)]
          ?: throw FfiException.Other("characteristic is not discovered")
      val g = link.gatt() ?: throw FfiException.SessionInvalid("GATT client is gone")
      if (!g.setCharacteristicNotification(characteristic, enabled)) {
        throw FfiException.GattTransient("setCharacteristicNotification failed")
      }
      val descriptor = characteristic.getDescriptor(UUID.fromString(cccdUuid))
        ?: throw FfiException.Other("CCCD missing")
      // Indication wins when both are offered: properties with both NOTIFY and INDICATE set yield
      // Indicate. Enabling a characteristic that offers neither throws.
      val writeMode = cccdWriteMode(enabled, characteristic.properties)
        ?: throw FfiException.Other("characteristic supports neither notify nor indicate")
      val value = when (writeMode) {
        CccdWriteMode.Disabled -> BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        CccdWriteMode.Indicate -> BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        CccdWriteMode.Notify -> BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
      }
      gattRoute.dispatchCccdWrite(g, descriptor, cccdUuid, value)
    }
  }

  override suspend fun startWrite(
    connectToken: ULong,
    characteristicUuid: String,
    bytes: ByteArray,
    withoutResponse: Boolean,
  ) {
    // Only returns once the write is dispatched; success or failure is reported later through
    // onCharacteristicWrite and the route's writeComplete.
    withContext(Dispatchers.IO) {
      val characteristic =
        characteristics[AndroidBleRadio.canonical(characteristicUuid)]
          ?: throw FfiException.Other("characteristic is not discovered")
      val g = link.gatt() ?: throw FfiException.SessionInvalid("GATT client is gone")
      gattRoute.dispatchWrite(g, characteristic, bytes, withoutResponse)
    }
  }

  override suspend fun startDisconnect(
    deviceId: String,
    teardownId: ULong,
  ) {
    withContext(Dispatchers.IO) {
      stopScanInternal()
      // Clearing the cache first makes any later write or notify attempt fail with "characteristic
      // is not discovered" while teardown runs.
      characteristics.clear()
      link.startDisconnect(teardownId)
    }
  }

  private fun armDisconnectWatchdog(generation: Int) {
    // Any earlier watchdog is cancelled first, so at most one is pending. After 2000 ms the
    // runnable hops from the main looper to IO and passes its generation, letting the coordinator
    // judge whether it still applies.
    cancelDisconnectWatchdog()
    val watchdog = Runnable {
      Dispatchers.IO.dispatch(EmptyCoroutineContext, Runnable { link.onDisconnectWatchdogFired(generation) })
    }
    disconnectWatchdog.set(watchdog)
    handler.postDelayed(watchdog, DISCONNECT_CLOSE_TIMEOUT_MS)
  }

  private fun cancelDisconnectWatchdog() {
    // getAndSet(null) makes a repeated cancel a no-op.
    disconnectWatchdog.getAndSet(null)?.let { handler.removeCallbacks(it) }
  }

  @SuppressLint("MissingPermission")
  private fun closeGattClient(gatt: BluetoothGatt) {
    runCatching { gatt.close() }
  }

  /**
   * Each connect builds its own callback that captures its generation, so events from an older
   * client can be told apart.
   */
  private fun gattCallbackFor(callbackGeneration: Int) =
    object : BluetoothGattCallback() {
      // The handler body returns an optional follow-up action; bodies here return null or the
      // link-ready push.
      private fun onLifecycleCallback(
        gatt: BluetoothGatt,
        handler: () -> (() -> Unit)?,
      ): Boolean = link.onLifecycleCallback(callbackGeneration, gatt, handler)

      /** Closes a callback's client once a newer generation owns the link. */
      private fun stale(gatt: BluetoothGatt): Boolean {
        // Staleness is judged by generation alone; a stale client is closed before its event is
        // dropped.
        if (link.isCurrentGeneration(callbackGeneration)) return false
        closeGattClient(gatt)
        return true
      }

      @SuppressLint("MissingPermission")
      override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int,
      ) {
        var discoverAfterOwnership = false
        link.onLifecycleCallbackOrReportDisconnect(
          callbackGeneration,
          gatt,
          newState,
          status,
          "gatt status $status",
        ) {
          // A CONNECTED report with a failing status is handled as a disconnect, the same as
          // DISCONNECTED but with the last argument false. Other states are ignored.
          when (newState) {
            BluetoothProfile.STATE_CONNECTED ->
              if (status == BluetoothGatt.GATT_SUCCESS) {
                discoverAfterOwnership = true
                null
              } else {
                link.handleDisconnectLocked(callbackGeneration, status, false)
              }
            BluetoothProfile.STATE_DISCONNECTED ->
              link.handleDisconnectLocked(callbackGeneration, status, true)
            else -> null
          }
        }
        // Link setup runs after the coordinator callback has returned.
        if (discoverAfterOwnership) {
          // Requests high connection priority, an MTU of 247 and service discovery. A false result
          // is logged as a rejected priority request. Discovery can also be scheduled from
          // onMtuChanged; both go through the same guarded route.
          val configured = ConnectedLinkSetup.run(
            { gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH) },
            { gatt.requestMtu(MTU_REQUEST) },
            { scheduleServiceDiscovery(gatt, callbackGeneration) },
          )
          if (!configured) {
            SentryLogcatAdapter.e(LOG_TAG, "connection priority request was rejected; link keeps the default interval")
          }
        }
      }

      @SuppressLint("MissingPermission")
      override fun onMtuChanged(
        gatt: BluetoothGatt,
        mtu: Int,
        status: Int,
      ) {
        // The reported MTU and status are not used; discovery is scheduled only if the coordinator
        // accepted the callback.
        var discover = false
        onLifecycleCallback(gatt) {
          discover = true
          null
        }
        if (discover) scheduleServiceDiscovery(gatt, callbackGeneration)
      }

      override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int,
      ) {
        onLifecycleCallback(gatt) {
          val connectToken = link.connectToken()
          if (status != BluetoothGatt.GATT_SUCCESS) {
            link.failConnectLocked(connectToken, "service discovery status $status")
          } else {
            // A missing service UUID, or a service the peripheral lacks, fails the connect with
            // the same reason.
            val gattService = serviceUuid.get()
              ?.let { gatt.getService(UUID.fromString(it)) }
              ?: return@onLifecycleCallback link.failConnectLocked(connectToken, "GATT service not discovered")
            // The cache is emptied before it is refilled, so entries from an earlier link cannot
            // survive.
            characteristics.clear()
            val discoveredChars = ArrayList<String>()
            // Requested characteristics the service lacks are left out without error. The map is
            // keyed canonically, but the list keeps the caller's strings. For example, a request
            // for A and B against a service holding only A caches canonical(A) and reports just A.
            requestedChars.get().forEach { characteristicUuid ->
              gattService.getCharacteristic(UUID.fromString(characteristicUuid))?.run {
                characteristics[AndroidBleRadio.canonical(characteristicUuid)] = this
                discoveredChars.add(characteristicUuid)
              }
            }
            // The link is marked established inside the callback. Link-ready is returned as the
            // follow-up action, not pushed directly.
            link.markEstablishedLocked()
            val linkReady: () -> Unit = { sink.get()?.pushLinkReady(connectToken, discoveredChars) }
            linkReady
          }
        }
      }

      // Android 13+ delivers the notification value with this signature.
      override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
      ) {
        if (stale(gatt)) return
        // Notifications are forwarded with the platform's UUID string, not the canonical form.
        sink.get()?.pushNotification(characteristic.uuid.toString(), value)
      }

      @Deprecated("Deprecated in Java")
      @Suppress("DEPRECATION")
      override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
      ) {
        // Android 13+ uses the overload that carries the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        // Before Android 13 the value is read from the characteristic; a null value becomes an
        // empty array.
        if (stale(gatt)) return
        sink.get()?.pushNotification(
          characteristic.uuid.toString(),
          characteristic.value ?: ByteArray(0),
        )
      }

      override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
      ) {
        if (stale(gatt)) return
        // The status is passed both as a success flag and as the raw code for the diagnostic.
        gattRoute.onWriteComplete(
          characteristic.uuid.toString(),
          status == BluetoothGatt.GATT_SUCCESS,
          status,
        )
      }

      override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
      ) {
        if (stale(gatt)) return
        // A false result means the descriptor was not the CCCD the route expects, so its
        // completion is logged and dropped.
        if (
          !gattRoute.onDescriptorWriteComplete(
            descriptor.uuid.toString(),
            descriptor.characteristic.uuid.toString(),
            status == BluetoothGatt.GATT_SUCCESS,
            status,
          )
        ) {
          SentryLogcatAdapter.e(LOG_TAG, "dropping a descriptor write completion that is not the CCCD")
        }
      }
    }

  private fun handleRadioStateChanged(snapshot: FfiRadioSnapshot) {
    // evaluateRadioLoss returns null while the radio is still usable. On loss, scanning stops, the
    // link is torn down with the loss reason, and the receiver is released. The snapshot is pushed
    // in either case.
    val readiness = evaluateRadioLoss(snapshot)
    if (readiness != null) {
      stopScanInternal()
      link.teardownForRadioLoss(lossReason(readiness))
      unregisterRadioWatch()
    }
    sink.get()?.pushRadioState(snapshot)
  }

  private fun lossReason(readiness: FfiRadioReadiness): String =
    when (readiness) {
      is FfiRadioReadiness.PermissionDenied -> readiness.reason
      is FfiRadioReadiness.RadioOff -> readiness.reason
      is FfiRadioReadiness.Unsupported -> readiness.reason
      // Present for exhaustiveness; a Ready value is not expected after a detected loss.
      FfiRadioReadiness.Ready -> "bluetooth radio is available"
    }

  /**
   * The predicate reports a permission as granted; PermissionGate chooses which permissions apply
   * to the running SDK level.
   */
  private fun missingPermissions(): List<String> =
    PermissionGate.missingPermissions(Build.VERSION.SDK_INT) { permission ->
      appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

  private fun registerRadioReceiver() {
    val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
    // From API 33 the flag-taking overload is used, so the receiver is registered as not exported.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      appContext.registerReceiver(radioStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
      return
    }
    appContext.registerReceiver(radioStateReceiver, filter)
  }

  private fun registerRadioWatch() {
    // Any registration exception is rethrown as FfiException.Other carrying its message, or its
    // string form when it has none.
    try {
      radioWatch.acquire()
    } catch (e: Exception) {
      throw FfiException.Other(
        "bluetooth radio state receiver registration failed: ${e.message ?: e.toString()}",
      )
    }
  }

  private fun releaseRadioWatchIfIdle() {
    link.releaseRadioWatchIfIdle()
  }

  private fun unregisterRadioWatch() {
    radioWatch.release()
  }

  @SuppressLint("MissingPermission")
  private fun scheduleServiceDiscovery(gatt: BluetoothGatt, generation: Int) {
    // The delay is read when discovery is scheduled, so it reflects the most recent startConnect.
    serviceDiscoveryRoute.schedule(gatt, generation, discoverDelayMs.get().toLong()) { target: BluetoothGatt ->
      target.discoverServices()
    }
  }

  private fun snapshot(turningOff: Boolean): FfiRadioSnapshot {
    val adapter = this.adapter
    // Available means an adapter exists. Powered also needs the adapter enabled and no turning-off
    // broadcast; a turning-off broadcast therefore yields available true, powered false.
    return AndroidRadioSnapshot.of(
      adapter != null,
      !turningOff && adapter != null && adapter.isEnabled,
      missingPermissions(),
    )
  }

  @SuppressLint("MissingPermission")
  private fun startScanInternal(
    scanner: BluetoothLeScanner,
    filters: List<ScanFilter>?,
    settings: ScanSettings,
    callback: ScanCallback,
  ): Result<Unit> = runCatching { scanner.startScan(filters, settings, callback) }

  /** Stops the current scan session, if any. */
  private fun stopScanInternal() {
    // takeCurrent removes the session, so a second stop finds nothing and returns.
    val session = scannerCallback.takeCurrent() ?: return
    stopScannerFor(session.callback)
  }

  /** Stop one scanner callback without touching a later current scan. */
  private fun stopScannerFor(callback: ScanCallback?) {
    // When the scanner is gone, for example with the radio off, no stop call is made.
    adapter?.bluetoothLeScanner?.stopScan(callback)
  }

  @SuppressLint("MissingPermission")
  @Suppress("DEPRECATION")
  private fun writeCharacteristic(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    bytes: ByteArray,
    withoutResponse: Boolean,
  ): Boolean {
    val writeType = if (withoutResponse) {
      BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    } else {
      BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    }
    // From API 33 the bytes are passed directly and a status code is compared. Older APIs stage
    // the write type and value on the shared characteristic object before writing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return gatt.writeCharacteristic(characteristic, bytes, writeType) == BluetoothStatusCodes.SUCCESS
    }
    characteristic.writeType = writeType
    characteristic.value = bytes
    return gatt.writeCharacteristic(characteristic)
  }

  @SuppressLint("MissingPermission")
  @Suppress("DEPRECATION")
  private fun writeDescriptor(
    gatt: BluetoothGatt,
    descriptor: BluetoothGattDescriptor,
    bytes: ByteArray,
  ): Boolean {
    // Same split as writeCharacteristic: direct bytes from API 33, a staged descriptor value on
    // older APIs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return gatt.writeDescriptor(descriptor, bytes) == BluetoothStatusCodes.SUCCESS
    }
    descriptor.value = bytes
    return gatt.writeDescriptor(descriptor)
  }

  @SuppressLint("MissingPermission")
  private fun emitAdvertisement(scanId: ULong, result: ScanResult) {
    val record = result.scanRecord
    val manufacturerData = record?.manufacturerSpecificData
    // The size is 0 when the record or its manufacturer data is missing. The !! lambdas are safe
    // only if they are called for indices below that size.
    val manufacturerRecords =
      AdvertisementManufacturerData.flatten(
        manufacturerData?.size() ?: 0,
        { index -> manufacturerData!!.keyAt(index) },
        { index -> manufacturerData!!.valueAt(index) },
      )
    val address = result.device.address
    val advertisedName = record?.deviceName
    // A failing device name lookup resolves to no name.
    val name = nameCache.resolve(address, advertisedName) {
      runCatching { result.device.name }.getOrNull()
    }
    sink.get()?.pushAdvertisement(
      scanId,
      FfiAdvertisement(
        address,
        name,
        advertisedName,
        result.rssi.toShort(),
        manufacturerRecords,
        record?.serviceUuids?.map { it.uuid.toString() } ?: emptyList(),
      ),
    )
  }

  private fun emitScanFailed(scanId: ULong, reason: String) =
    sink.get()?.pushScanFailed(scanId, reason) ?: Unit

  private companion object {
    const val DISCONNECT_CLOSE_TIMEOUT_MS = 2000L
    const val LOG_TAG = "prirelia.ring.ble"
    const val MTU_REQUEST = 247

    fun canonical(uuid: String): String = canonicalBleUuid(uuid)
  }
}

/** The CCCD value to write: off, or indications before notifications; null when neither is offered. */
fun cccdWriteMode(enable: Boolean, properties: Int): CccdWriteMode? =
  when {
    // The infix and binds tighter than !=, so each test masks the property bits first. For
    // example, properties 0x30 (indicate and notify) select Indicate.
    !enable -> CccdWriteMode.Disabled
    properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0 -> CccdWriteMode.Indicate
    properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 -> CccdWriteMode.Notify
    else -> null
  }

/** One platform filter per service UUID; null (no filtering) when there are none. */
fun FfiScanFilter.platformScanFilters(): List<ScanFilter>? =
  serviceUuids.map { ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(it)).build() }.ifEmpty { null }
