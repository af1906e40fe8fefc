package unnamed

// The high 32 bits of the packed value hold the target as raw float bits.
suspend fun exitFromStateAnimation(
    state: PreviewerState,
    item: PagerItem,
    animationSpec: ot0<Float>
) = state.animatable
    .animateTo(
        item.packedScale.shr(32).and(0xFFFFFFFF).toInt().let { bits: Int -> Float.fromBits(bits) },
        animationSpec
    )
