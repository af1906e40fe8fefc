/*
 * Sets a text animation to start at index 0 and to scale from 1.3 down to 1.
 */
package unnamed

internal class ScaleKeyframes : TextAnimationStyle() {
    override fun configure(animateText: TextAnimation.Params) {
        animateText.scales = floatArrayOf(1.3f, 1.2f, 1.1f, 1f, 1f, 1f)
        animateText.startIndex = 0
    }
}
