package unnamed

class ExitTransitionCoroutine(
    val transformerState: TransformPreviewerState,
    val pagerItem: PagerItem,
    val animatable: AnimationSpec2<Float>
) {
    suspend fun invokeSuspend(): Any? {
        val rememberScope = transformerState.animatedHeight
        // Low 32 bits of the packed integer size, converted to a float
        val target = (pagerItem.size and 0xffffffffL).toInt().toFloat()
        // The target height is the item's packed low half; returns the animateTo result.
        return rememberScope.animateTo(target, animatable)
    }
}
