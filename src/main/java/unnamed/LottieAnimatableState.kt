package unnamed

import androidx.compose.runtime.SnapshotStateKt

class LottieAnimatableState : ValueHolder7 {
    private val mutex = StateHolderFactory2.create()
    override val value: LayoutInfo?
        get() = valueState.value
    private val valueState = SnapshotStateKt.mutableState<LayoutInfo?>(null)
    private val exceptionState = SnapshotStateKt.mutableState<Throwable?>(null)
    /**
     * isIdle and isCompleted are always opposites; hasValue and hasFailure can both be true if
     * both states are set.
     */
    val isCompleted by SnapshotStateKt.derived { valueState.value != null || exceptionState.value != null }
    val hasValue by SnapshotStateKt.derived { valueState.value != null }
    val isIdle by SnapshotStateKt.derived { valueState.value == null && exceptionState.value == null }
    val hasFailure by SnapshotStateKt.derived { exceptionState.value != null }
}
