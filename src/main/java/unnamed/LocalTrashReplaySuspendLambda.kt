// SuspendLambda and DebugMetadata are internal to the Kotlin runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager\$localTrashReplay\$4",
    f = "NoteSyncManager.kt",
    l = [112],
    m = "invokeSuspend",
    v = 1
)
/**
 * Suspend lambda that takes a list of cloud IDs and passes it once to the note repository's
 * applyTrash.
 */
class LocalTrashReplaySuspendLambda(@JvmField val manager: NoteSyncManager, completion: Continuation<*>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<List<*>, Continuation<Unit>, Any?> {
    @JvmField var label: Int = 0
    /**
     * Despite its name, holds the list argument that create stores until the first step reads it.
     */
    @JvmField var sessionCount: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = LocalTrashReplaySuspendLambda(manager, completion)
        lambda.sessionCount = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: List<*>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LocalTrashReplaySuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val cloudIds = sessionCount as List<*>?
        when (label) {
            0 -> {
                result.getOrThrow()
                val repo = manager.noteRepository
                // Clearing the field before the call means the list is not held across the
                // suspension.
                sessionCount = null
                label = 1
                val outcome = repo.applyTrash(cloudIds, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // At label 1, resuming only rethrows a failure from applyTrash; success ends with
                // Unit.
                result.getOrThrow()
            }
            else -> {
                // Any label other than 0 or 1 means resume was called before invoke.
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
