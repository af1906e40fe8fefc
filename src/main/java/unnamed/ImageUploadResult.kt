package unnamed

/**
 * 图片上传结果
 */
data class ImageUploadResult(
    var success: Boolean? = null,
    var fileUrl: String? = null,
)
