package unnamed

/** One line of a lyric transcript, "[start,end]text": its text, its time tag and its times in milliseconds. */
data class LyricSentence(
    val text: String,
    val timeTag: String,
    val startTime: Long,
    val endTime: Long,
)
