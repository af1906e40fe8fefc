package unnamed

/**
 * Per-rule max file size with optional type and extension filters.
 */
data class AskAttachmentMaxSizeRule(
    @JsonName("type") val type: String? = null,
    @JsonName("ext") val ext: List<String>? = null,
    @JsonName("max_size") val maxSize: Long? = null,
)
