/*
 * Single-argument suspend block that stores the ring client's user id and device name for
 * deviceAddress. It does this by editing the manager's second data store with a DeviceNameUpdate.
 * The edit is the block's only suspension point: label 0 starts it, and label 1 just completes
 * after the edit resumes.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder\$bindDevice\$2\$result\$2",
    f = "RingDeviceManagerHolder.kt",
    l = [1300],
    m = "invokeSuspend",
    v = 1
)
class RingBindDeviceContinuation(
    val manager: RingDeviceManagerHolder,
    val deviceAddress: String,
    val ring: RingClientHolder,
    continuation: Continuation<RingBindDeviceContinuation>?
) : SuspendLambda(
    1,
    continuation
), Function1<Continuation<Unit>, Any?> {
    var label: Int = 0

    /**
     * No argument is carried over, and each new instance captures the same manager, address and
     * ring client.
     */
    override fun create(completion: Continuation<*>?): Continuation<Unit> {
        return RingBindDeviceContinuation(manager, deviceAddress, ring, completion as Continuation<RingBindDeviceContinuation>?)
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        val continuation = create(p1) as RingBindDeviceContinuation
        val obj = Unit
        return continuation.invokeSuspend(obj)
    }

    override fun invokeSuspend(result: Any): Any? {
        when (label) {
            0 -> {
                val client = ring
                val userId = client.userId
                val deviceName = client.deviceName
                // label is set before the edit, so a resumption returns Unit instead of editing
                // again.
                label = 1
                val context: Context = manager.appContext

                val outcome = PreferencesEditKt.edit(
                    MediaFiles.getDataStore2(context),
                    DeviceNameUpdate(deviceAddress, userId, deviceName, null),
                    this
                )
                // A result that is not COROUTINE_SUSPENDED means the write already finished, so
                // the block completes with Unit.
                if ((outcome === COROUTINE_SUSPENDED) == false) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }

            1 -> {
                return Unit
            }

            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
    }
}
