/*
 * Records the resumed value and sets the top bit of label, then calls CardFileLedger.beginAskAi
 * again with only null and zero arguments.
 */
package unnamed

import kotlin.jvm.internal.Ref

/** Coroutine for [CardFileLedger.beginAskAi]. */
class AddEntryContinuation(
    private val ledger: CardFileLedger,
) {
    var booleanRef: Ref.BooleanRef? = null
    private var result: Any? = null
    var label: Int = 0

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE

        return ledger.beginAskAi(null, 0, null, null, null)
    }
}
