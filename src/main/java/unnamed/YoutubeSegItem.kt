/*
 * A segment group whose start, duration and lines all default to null.
 */
package unnamed

data class YoutubeSegItem(
    val tStartMs: Long? = null,
    val dDurationMs: Long? = null,
    val segs: List<Utf8Line>? = null
)
