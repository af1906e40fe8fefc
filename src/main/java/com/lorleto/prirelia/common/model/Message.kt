package com.lorleto.prirelia.common.model

/**
 * What the user adds while a recording runs (the first commit lacks it; written from
 * AudioRecordService's calls): pictures by their ids, or a text, at [time] seconds into the
 * recording.
 */
data class Message(
    val type: String,
    val time: Double,
    val images: List<String>? = null,
    val text: String? = null,
)

/** The kinds of [Message], by the type they store. */
enum class MessageType(val type: String) {
    Text("text"),
    Image("image"),
}
