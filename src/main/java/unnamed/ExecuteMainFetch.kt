/*
 * Builds an interceptor chain at index 0 over the loader's interceptors, passing the request both
 * as the initial and the current request.
 */
package unnamed

import android.graphics.Bitmap

class ExecuteMainFetch(
  private val context: ImageLoadRequest,
  private val request: ImageLoaderImpl,
  private val fetchOptions: Size2,
  private val targetSize: ImageEventListener,
  private val bitmap: Bitmap?
) {
  suspend fun execute(): Any? {
    val interceptors = request.interceptors
    val hasBitmap = bitmap != null
    val imageRequest = context
    // The chain only learns whether a bitmap was supplied, not the bitmap itself.
    return ImageInterceptorChain(imageRequest, interceptors, 0, imageRequest, fetchOptions, targetSize, hasBitmap).proceed(imageRequest)
  }
}
