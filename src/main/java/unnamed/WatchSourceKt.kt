/*
 * Normalizes a raw source: listed device values pass through unchanged, a value equal to a
 * SourceKind's value maps to that kind's label, and anything else, null included, yields null.
 */
@file:JvmName("WatchSourceKt")

package unnamed

fun normalizeSource(raw: String?): String? {
    // Device-specific source values are passed through unchanged.
    val isWatchRaw = raw == "apple_watch" || raw == "huawei_watch" || raw == "oppo_watch" || raw == "idearing"
    if (isWatchRaw) return raw
    val kind = raw?.let { value -> SourceKind.entries.firstOrNull { it.value == value } }
    return when (kind) {
        SourceKind.VOICE -> "voice"

        SourceKind.IMPORT_AUDIO -> "import_audio"

        SourceKind.WATCH -> "watch"

        SourceKind.INTERNAL_AUDIO -> "internal_audio"

        else -> null
    }
}
