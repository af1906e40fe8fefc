/*
 * Function reference that stops any pending storage restore on its RingClientHolder receiver and
 * sets storage access back to verifying.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetVerificationFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val clientHolder = receiver as RingClientHolder
        // The job is cancelled before the field is cleared, since afterwards it could no longer be
        // reached.
        clientHolder.restoreStorageJob?.cancel(null)
        clientHolder.restoreStorageJob = null
        val flow = clientHolder.storageAccessFlow
        flow.value = VerificationState.Verifying
    }
}
