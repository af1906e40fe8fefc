package unnamed

/**
 * PDF 文件信息
 */
data class PdfInfo(
    val title: String? = null,
    val author: String? = null
)
