/*
 * Applied to a PlayerListener, converts width and height to pixels, passes a BlurEffect only when
 * both are positive, sets a rectangle video size, and sets playing from clip.
 */
package unnamed

class ShapeOutlineBlock(val width: Float, val height: Float, val shape: Int, val clip: Boolean) : (PlayerListener) -> Unit {
    override fun invoke(p1: PlayerListener) {
        val radiusX = p1.toPx(width)
        val radiusY = p1.toPx(height)

        val effect = if (radiusX > 0.0f && radiusY > 0.0f) BlurEffect(radiusX, radiusY, shape) else null
        p1.onCues(effect)

        p1.setVideoSize(ShapeDefaults.RECTANGLE)

        p1.setPlaying(clip)
    }
}
