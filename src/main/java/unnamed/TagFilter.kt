package unnamed

/**
 * The tag and duration helpers the note records use (Memo names them TagFilter): hashtags in a
 * text, the first record tag among given tags, a duration in seconds as text. AiUtils holds the
 * same three among its assistant calls; it stays out of the build until those compile.
 */
object TagFilter {
    fun extractHashtags(text: String?): List<String> {
        if (text.isNullOrEmpty()) return emptyList()
        // Values keep their '#', and duplicates are dropped in first-seen order.
        return Regex("#[\\p{L}\\p{N}\\p{M}\\p{Pc}\\u200C\\u200D]+")
            .findAll(text)
            .map { it.value }
            .distinct()
            .toList()
    }

    /** The first of recordTags (in their order) that equals one of hashtags; null when none does. */
    fun findFirstMatch(recordTags: List<String>, hashtags: List<String>): String? {
        if (hashtags.isEmpty()) return null
        val hashtagSet = hashtags.toSet()
        return recordTags.firstOrNull { hashtagSet.contains(it) }
    }

    /** Whole seconds as "m:ss", or "h:mm:ss" from an hour up; null counts as zero. */
    fun formatDuration(seconds: Double?): String {
        val totalSeconds = (seconds ?: 0.0).toInt()
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val secs = totalSeconds % 60
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, secs)
        }
        return String.format("%d:%02d", minutes, secs)
    }
}
