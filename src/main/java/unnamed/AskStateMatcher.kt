/*
 * Checks whether the ask view model still holds a captured snapshot, returning true only when
 * in-flight count, completed count and current chat id all match.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

class AskStateMatcher(
    private val expectedCounter: Int,
    private val owner: AskViewModel2,
    private val expectedSeq: Int,
    private val expectedQuery: String,
) : Function0<Any> {
    override fun invoke(): Any {
        val activeCount = owner.inFlightCount.get()
        val completedCount = owner.completedCount.get()
        // True when the counts differ, which fails the match.
        var isComplete = completedCount != expectedSeq
        val query = owner.currentChatId.value
        return if (expectedCounter == activeCount && !isComplete)
            query == expectedQuery
        else false
    }
}
