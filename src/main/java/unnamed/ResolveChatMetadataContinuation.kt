/*
 * Keeps the suspended state of sheetState.resolveChatMetadata so it can resume where it paused;
 * label records the resume point and the other fields carry the chat id and references across it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveChatMetadataContinuation(
    private val sheetState: RetrievalSnippetSheetState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    var chatId: String? = null
    var chatRef: Ref.ObjectRef<*>? = null
    var titleRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return sheetState.resolveChatMetadata(null, this)
    }
}
