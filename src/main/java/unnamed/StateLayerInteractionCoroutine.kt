package unnamed

// Animates the state layer's alpha to the target value
suspend fun stateLayerInteractionCoroutine(
    state: StateLayer,
    targetAlpha: Float,
    alphaAnimationSpec: androidx.compose.animation.core.AnimationSpec<Float>,
) {
    state.c.animateTo(targetValue = targetAlpha, animationSpec = alphaAnimationSpec)
}
