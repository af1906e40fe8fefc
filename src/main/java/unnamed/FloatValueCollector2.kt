/*
 * Drag callback that, on its first call, stores the drag amount and the animatable's current value
 * in shared Ref holders, then on every call launches a SwipeOffsetContinuation with those holders,
 * the three states and the current drag amount.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FloatValueCollector2 (
    private val animatable: Animatable,
    private val scope: CoroutineScope,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val initialDragAmount: Ref.ObjectRef<Float>,
    private val startValue: Ref.ObjectRef<Float>
) : Function2<PointerInputChange, Float, Unit> {

    override fun invoke(
        change: PointerInputChange, dragAmount: Float
    ) {
        // 只记录首次拖动的拖动量
        if (initialDragAmount.element == null) {
            initialDragAmount.element = dragAmount
        }

        // 只记录首次拖动时的起始值
        if (startValue.element == null) {
            // The Ref holders come from the caller, so it sees these stored values too.
            startValue.element = animatable.value
        }

        // One coroutine is launched per drag event and is not awaited, so several may overlap.
        scope.launch(
            block = SwipeOffsetContinuation(
                initialDragAmount,
                startValue,
                firstState,
                secondState,
                thirdState,
                dragAmount,
                animatable,
            )
        )
    }


}
