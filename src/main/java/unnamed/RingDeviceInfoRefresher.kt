/*
 * Refreshes a ring device's information in four concurrent children of the caller's scope: the
 * binding refresh, the battery status on a background context, and the firmware and hardware
 * version reads. Before anything starts, and again after all four finish, it checks that the
 * holder still uses the same client and that the device is still bound. It returns true only if
 * both checks still hold at the end. Version values are stored with compareAndSet(null, …), so
 * each one only fills a slot that is still empty.
 */
package unnamed

import com.prirelia.ring.sdk.RingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

internal class RingDeviceInfoRefresher(private val holder: RingClientHolder, private val client: RingClient, private val device: DeviceBinding)
{
    suspend fun CoroutineScope.refresh(): Boolean
    {
        // If the client has been replaced or the device unbound, the method returns false without
        // launching any work.
        if (this@RingDeviceInfoRefresher.holder.ringClient !== this@RingDeviceInfoRefresher.client ||
            !this@RingDeviceInfoRefresher.holder.bindingStore.isBoundTo(this@RingDeviceInfoRefresher.device))
        {
            return false
        }
        val deviceInfoJob = async { RingClientHolder.refreshBinding(this@RingDeviceInfoRefresher.holder, this@RingDeviceInfoRefresher.client, this@RingDeviceInfoRefresher.device) }
        val batteryJob = async { withContext(BackgroundContext(true), RefreshBatteryStatusCoroutine(null, this@RingDeviceInfoRefresher.device, this@RingDeviceInfoRefresher.holder, this@RingDeviceInfoRefresher.client)) }
        val firmwareJob = async {
            // A null result from readDeviceInfoField stores nothing. Ownership is re-checked
            // before the write because the client or binding may change while the read is
            // suspended.
            RingClientHolder.readDeviceInfoField(this@RingDeviceInfoRefresher.holder, "firmwareVersion", this@RingDeviceInfoRefresher.client::getVersion)?.let { firmwareVersion ->
                if (this@RingDeviceInfoRefresher.holder.ringClient === this@RingDeviceInfoRefresher.client && this@RingDeviceInfoRefresher.holder.bindingStore.isBoundTo(this@RingDeviceInfoRefresher.device))
                {
                    this@RingDeviceInfoRefresher.holder.firmwareVersionFlowRef.compareAndSet(null, firmwareVersion)
                }
            }
        }
        val hardwareJob = async {
            RingClientHolder.readDeviceInfoField(this@RingDeviceInfoRefresher.holder, "hardwareVersion", this@RingDeviceInfoRefresher.client::getHardwareVersion)?.let { hardwareVersion ->
                if (this@RingDeviceInfoRefresher.holder.ringClient === this@RingDeviceInfoRefresher.client && this@RingDeviceInfoRefresher.holder.bindingStore.isBoundTo(this@RingDeviceInfoRefresher.device))
                {
                    this@RingDeviceInfoRefresher.holder.hardwareVersionFlow.compareAndSet(null, hardwareVersion)
                }
            }
        }
        // The async results are never read. joinAll only waits until all four children have
        // completed.
        listOf(deviceInfoJob, batteryJob, firmwareJob, hardwareJob).joinAll()
        // This final check reports whether the refreshed data still belongs to the current client
        // and device.
        return this@RingDeviceInfoRefresher.holder.ringClient === this@RingDeviceInfoRefresher.client &&
                this@RingDeviceInfoRefresher.holder.bindingStore.isBoundTo(this@RingDeviceInfoRefresher.device)
    }
}
