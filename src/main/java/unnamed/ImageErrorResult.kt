/*
 * Failed image result that carries an optional image, the request that produced it, and the cause.
 */
package unnamed

data class ImageErrorResult(
    override val image: DecodedImage?,
    override val request: AsyncImageModel,
    val throwable: Throwable,
) : ImageResult {
    override fun toString(): String =
        "ErrorResult(image=$image, request=$request, throwable=$throwable)"
}
