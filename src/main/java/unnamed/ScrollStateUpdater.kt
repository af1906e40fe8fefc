/*
 * A callback that runs the selection auto-scroll with the shared offset refs.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollStateUpdater(
    val owner: TextFieldSelectionState,
    val startOffsetRef: Ref.LongRef,
    val endOffsetRef: Ref.LongRef
) : Function0<Unit> {
    override fun invoke() {
        // The refs themselves are passed, not their values, so each call sees whatever offsets
        // they hold at that moment.
        TextFieldSelectionState.autoScrollCallbackProvider(owner, startOffsetRef, endOffsetRef)
    }
}
