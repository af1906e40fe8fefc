package unnamed

internal suspend fun exitFromState(state: ItemPlacementAnimator, transformInfo: PagerItem, animatable: AnimationSpec2<Float>) {
    // The target is the float packed into the low 32 bits
    val scale = Float.fromBits((transformInfo.scaleFactor and 0xffffffffL).toInt())
    state.scaleAnimatable.animateTo(scale, animatable)
}
