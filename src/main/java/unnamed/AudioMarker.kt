/*
 * Holds one timed marker with text and image ids; the two transient fields, which record where the
 * marker came from, are left out of serialization.
 */
package unnamed

import com.google.gson.JsonObject

data class AudioMarker(
    var id: String? = IdGenerator2.newId(),
    var type: String? = null,
    var timestamp: Double? = null,
    var text: String? = null,
    var imageIds: List<String>? = null,
    @Transient var sourceIndex: Int? = null,
    @Transient var sourceObject: JsonObject? = null
) {
    /**
     * Converts seconds to whole milliseconds by truncation, e.g. 1.2345 gives 1234.5 and then
     * 1234; a null timestamp gives null.
     */
    val start: Long?
        get() = this.timestamp?.let { (it * 1000).toLong() }
}
