/*
 * Runs a two-argument block as a resumable state machine: the first resume calls the block, the
 * second returns the resumed result, and any later resume raises an error.
 */
package unnamed

import kotlin.coroutines.Continuation

class BlockInvokeContinuation(
    completion: Continuation<Any?>?,
    private val receiver: Continuation<*>?,
    private val block: Function2<Any?, Continuation<Any?>?, Any?>
) : RestrictedCoroutine(completion) {
    private var label: Int = 0

    public override fun invokeSuspend(result: Any): Any? {
        when (this.label) {
            0 -> {
                this.label = 1
                CoroutineResults.throwOnFailure(result)
                // Passing this object as the continuation means that if the block suspends, its
                // later resume comes back here with label 1.
                return this.block.invoke(this.receiver, this)
            }

            1 -> {
                this.label = 2
                CoroutineResults.throwOnFailure(result)
                return result
            }

            else -> error("This coroutine had already completed")
        }
    }
}
