/*
 * Handles one scan result. Under the manager's lock it looks up a holder for the device. If one is
 * found, it fires onScanMatch and then, locked again, removes the holder's listener from a session
 * that is still open. The device is forwarded only if that removal succeeded, so a listener
 * already removed gets nothing.
 */
package unnamed

import com.prirelia.ring.sdk.RingDeviceManagerCore
import com.prirelia.ring.sdk.ScanDevice
import kotlin.jvm.internal.Ref

class SessionScanCallback(val manager: RingDeviceManagerCore, val callback: Function1<ScanDevice, Unit>, val sessionRef: Ref.ObjectRef<ScanSession?>) : Function1<ScanDevice, Unit> {

    public override fun invoke(device: ScanDevice) {
        val holder = synchronized(this.manager) {
            val session = this.sessionRef.element ?: throw UninitializedPropertyAccessException("lateinit property session has not been initialized")
            session.findHolder(device)
        }
        if (holder == null) {
            return
        }

        this.manager.onScanMatch?.invoke()

        val isActive = synchronized(this.manager) {
            val session = this.sessionRef.element ?: throw UninitializedPropertyAccessException("lateinit property session has not been initialized")
            val listener = holder.listener
            !session.isClosed && session.listeners.remove(listener)
        }

        if (isActive) {
            callback.invoke(holder.device)
        }
    }
}
