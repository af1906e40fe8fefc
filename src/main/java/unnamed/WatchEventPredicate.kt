/*
 * Picks a source label, preferring the existing source over the platform. A "watch" or "_watch"
 * value gives "watch", but the platform counts only when the existing source has no kind other
 * than NONE. Otherwise the resolved kind picks the label, and unknown kinds give "voice".
 */
package unnamed

fun classifyAudioSource(
    platform: String?,
    existingSource: String?,
): String {
    if (existingSource == "watch" ||
        existingSource?.endsWith("_watch") == true
    ) {
        return "watch"
    }
    // A NONE kind on the existing source counts as unknown
    val existingKind = existingSource?.let { SourceKind.fromValue(it) }?.takeIf { it != SourceKind.NONE }
    if (existingKind == null &&
        (platform == "watch" || platform?.endsWith("_watch") == true)
    ) {
        return "watch"
    }

    val platformKind = platform?.let { SourceKind.fromValue(it) }
    val resolved = (existingKind ?: platformKind ?: SourceKind.NONE)
    return when (resolved) {
        SourceKind.IMPORT_AUDIO -> "import_audio"

        SourceKind.IMPORT_VIDEO -> "import_audio"

        SourceKind.WATCH -> "watch"

        SourceKind.VOICE -> "voice"

        SourceKind.INTERNAL_AUDIO -> "internal_audio"

        else -> "voice"
    }
}
