package unnamed

/**
 * Cached results of the screen-size checks: null until first computed.
 */
object TabletDetector {
    var isTablet: Boolean? = null
    var isWideScreen: Boolean? = null
}
