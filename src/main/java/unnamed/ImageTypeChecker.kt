/*
 * Accepts only the exact lowercase JPEG, WebP, HEIC and HEIF MIME types; null and anything else
 * are rejected.
 */
package unnamed

class ImageTypeChecker : MimeTypeFilter {
    override fun isSupportedImageType(mimeType: String?): Boolean =
        mimeType != null && (
            mimeType == "image/jpeg" ||
                mimeType == "image/webp" ||
                mimeType == "image/heic" ||
                mimeType == "image/heif"
            )
}
