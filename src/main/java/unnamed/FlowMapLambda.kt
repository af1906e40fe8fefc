/*
 * One-argument function that casts its argument to CompositionScope and returns a new
 * NoteRecordFlowRef built from its three captured values.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class FlowMapLambda(
    val passThroughFlow: ObservableState<Any?>,
    val key: Any?,
    val type: StateEntry<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): NoteRecordFlowRef {
        val scope = p1 as CompositionScope
        return NoteRecordFlowRef(
            passThroughFlow,
            key,
            type
        )
    }
}
