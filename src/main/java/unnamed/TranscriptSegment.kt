package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One timed sentence of a transcript as the records store it in JSON (sentences, modified and
 * translated sentences): its text, start and end in milliseconds and its speaker. Articles build
 * them from subtitles; the translation steps key them by start.
 */
data class TranscriptSegment(
    @SerializedName("text") var text: String? = null,
    @SerializedName("start") var start: Long? = null,
    @SerializedName("end") var end: Long? = null,
    @SerializedName("speaker") var speaker: Int? = null,
)
