/*
 * Passes 0 and animationSpec to c.c on the receiver.
 */
package unnamed

private suspend fun ecv.handleInteraction(
    animationSpec: ot0<Float>,
) {
    c.c(0.0f, animationSpec)
}
