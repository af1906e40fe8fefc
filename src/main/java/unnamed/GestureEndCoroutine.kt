/*
 * Animates the state's animatable to floatValue and suspends until animateTo returns.
 */
package unnamed

suspend fun GestureEndCoroutine(gestureState: ZoomPanState, floatValue: Float) {
    gestureState.animatable.animateTo(floatValue)
}
