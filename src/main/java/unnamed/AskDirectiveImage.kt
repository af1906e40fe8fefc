package unnamed

/**
 * As a data class, equals and copy cover all seven properties, including the private mimeType.
 */
data class AskDirectiveImage(
    @field:z8t("file-id") val fileId: String,
    val filename: String,
    @field:z8t("mime-type") private val mimeType: String,
    val size: Long,
    val width: Int,
    val height: Int,
    val url: String,
)
