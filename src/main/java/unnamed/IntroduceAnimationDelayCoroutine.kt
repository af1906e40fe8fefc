/*
 * Calls play on the given animation and returns once play returns.
 */
package unnamed

suspend fun IntroduceAnimationDelayCoroutine(introduceAnimation: IntroduceAnimation) {
    introduceAnimation.play()
}
