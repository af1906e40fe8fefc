/*
 * Adapts a one-argument function call into AiUtils.reportFailure with the stored operation and
 * failure reference. invoke casts its argument to Throwable, so any other argument throws
 * ClassCastException, and it returns Unit.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class FailureRecorder(
    val operation: IncidentDiagnostics.Operation,
    val failureRef: Ref.ObjectRef<String>,
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "recordFailure",
    "audio2ContentAsync_hUnOzRk\$recordFailure(Lcom/lorleto/prirelia/common/utils/IncidentDiagnostics\$Operation;Lkotlin/jvm/internal/Ref\$ObjectRef;Ljava/lang/Throwable;)V",
    0,
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as Throwable).let { throwable ->
        AiUtils.reportFailure(operation, failureRef, throwable)
        Unit
    }
}
