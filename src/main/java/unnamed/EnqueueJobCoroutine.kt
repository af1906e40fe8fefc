/*
 * Runs the image request through the interceptor chain from index 0 and returns its result.
 */
package unnamed

class EnqueueJobCoroutine(
    val imageLoader: ImageInterceptorChain,
    val request: AsyncImageModel,
) {
    suspend fun invokeSuspend(): Any? {
        val imageLoader = imageLoader
        val request = request
        return imageLoader.execute(request, 0)
    }
}
