/*
 * After awaitEnabled returns for the app context, combines primary flow, primary serial and
 * connection state, and hands each combined value to a DeviceStateFlow built on the same three
 * sources.
 */
package unnamed

import kotlinx.coroutines.flow.combine

suspend fun RingDeviceManagerInitContinuation(holder: RingDeviceManagerHolder): Unit {
    val context = holder.appContext
    HardwareEntryAccess.instance.awaitEnabled(context)

    val flow = DeviceStateFlow(
        holder.primaryFlow, holder.primarySn, holder.connectionState.flow,
        { deviceId: String -> holder.disconnectReasons[deviceId] == BleErrorCode.OtaReconnectFailed },
        holder::promotePrimaryIfNeeded
    )

    combine(holder.primaryFlow, holder.primarySn, holder.connectionState.flow, RingPrimaryPromoterRun(flow))
        .collect(SuspendingEmitter(flow))
}
