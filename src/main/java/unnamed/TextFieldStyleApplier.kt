/*
 * Copies values from a TextFieldStyle onto TextFieldProps in one fixed sequence of setter calls,
 * followed by on* calls ending with onIdle.
 */
package unnamed

class TextFieldStyleApplier(
    private val style: TextFieldStyle
) : Function1<TextFieldProps, Unit> {
    
    override operator fun invoke(props: TextFieldProps) {
        props.setTranslationY(style.translationY)
        props.setAlpha(style.alpha)
        props.setTranslationX(style.translationX)
        // Elevation, pivotY, both scales, cues and state receive constants rather than style
        // values.
        props.setElevation(0f)
        props.setPivotY(0f)
        props.setRotation(style.rotation)
        props.setScaleX(0f)
        props.setScaleY(0f)
        props.setPivotX(style.pivotX)
        props.setZoom(style.zoom)
        props.setPositionMs(style.positionMs)
        props.setVideoSize(style.videoSize)
        props.setPlaying(style.playing)
        props.onCues(null)
        props.onSeek(style.seekPosition)
        props.onPosition(style.position)
        props.onState(0)
        props.onRepeatMode(style.repeatMode)
        props.onIdle()
    }
}
