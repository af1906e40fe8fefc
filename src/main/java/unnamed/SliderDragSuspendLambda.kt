/*
 * Marks the slider as dragging, then runs the drag block through MutateWithSuspend with the given
 * priority, the state's mutator and its drag lock.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

private class SliderDragSuspendLambda(
    private val sliderState: SliderDraggableState,
    private val interaction: MutationPriority,
    private val dragBlock: suspend SliderController.DragScope.() -> Unit,
) {

    suspend fun run() {
        sliderState.isDragging.value = true
        val mutatorFun = sliderState.mutator

        val mutateLogicLambda = MutateWithSuspend(
            initGesturePriority = interaction,
            mutatorFun = mutatorFun,
            dragBlock = dragBlock,
            dragLock = sliderState.dragLock,
        )

        try {
            coroutineScope { mutateLogicLambda.run(this) }
        } finally {
            sliderState.isDragging.value = false
        }
    }
}
