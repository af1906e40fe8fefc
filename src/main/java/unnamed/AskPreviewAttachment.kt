package unnamed

/** 提问附件预览；[key] 为预览标识，[fileId] 为文件 ID。 */
data class AskPreviewAttachment(
    val key: String,
    val fileId: String
)
