/*
 * Holds either a loaded composition or a failure in snapshot state, and derives status flags from
 * those two states. Completed means that either one is set, and idle means that neither is.
 * Because the flags are derived state, readers see the change whenever either state changes.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf


class LottieAnimatableState : ValueHolder7 {
    private val mutex = StateHolderFactory2.create()
    override val value: LayoutInfo?
        get() = valueState.value
    private val valueState = mutableStateOf<LayoutInfo?>(null)
    private val exceptionState = mutableStateOf<Throwable?>(null)
    val isCompleted by derivedStateOf { valueState.value != null || exceptionState.value != null }
    val hasValue by derivedStateOf { valueState.value != null }
    val isIdle by derivedStateOf { valueState.value == null && exceptionState.value == null }
    val hasFailure by derivedStateOf { exceptionState.value != null }
}
