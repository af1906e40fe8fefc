/*
 * Invoking this no-argument function reference casts its bound receiver to AskViewModel2 and calls
 * cancelPendingRun on it.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

class CancelPendingRunFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Throws ClassCastException if the receiver is not an AskViewModel2.
     */
    override fun invoke() {
        (receiver as AskViewModel2).cancelPendingRun()
    }
}
