/*
 * Suspend block run for one trash id. It asks the API client to fetch that key, passing true, and
 * once that call has finished it commits the id through the config manager for the manager's
 * context. create stores the id on a new instance, and label tells invokeSuspend whether it is
 * starting or resuming after the fetch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager\$localTrashReplay\$6",
    f = "NoteSyncManager.kt",
    l = [115],
    m = "invokeSuspend",
    v = 1
)
class LocalTrashReplayContinuation2(
    val noteSyncManager: NoteSyncManager,
    continuation: Continuation<LocalTrashReplayContinuation2>?
) : SuspendLambda(
    2,
    continuation
), (String, Continuation<Unit>) -> Any? {
    var label: Int = 0
    var trashId: String? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = LocalTrashReplayContinuation2(noteSyncManager, completion as Continuation<LocalTrashReplayContinuation2>?)
        // The String cast makes a non-String argument fail before any work starts.
        continuation.trashId = value as String
        return continuation
    }

    override fun invoke(p1: String, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LocalTrashReplayContinuation2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val id = trashId
        val manager = noteSyncManager
        when (label) {
            0 -> {
                val client = manager.apiClient
                // label is set before the call, so a resumption lands in the branch that goes
                // straight to the commit.
                label = 1
                val outcome = client.fetchByKey(id!!, true, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {}
            else -> {
                throw java.lang.IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }

        // The commit is reached only after the fetch has returned or resumed, so this path never
        // commits the id ahead of its fetch.
        val config = ConfigManager.Companion.get(manager.context)
        config.commitSettings(listOf(id!!))
        return Unit
    }
}
