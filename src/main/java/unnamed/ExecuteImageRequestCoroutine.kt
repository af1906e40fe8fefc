/*
 * Runs the chain's request in an async job on the options' context holder value, registers that
 * job with ImageRequestRunner, and awaits the resulting Deferred.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ImageInterceptorChain.executeImageRequest(request: AsyncImageModel): ImageResult {
    val outerChain = this
    return coroutineScope {
        val requestDeferred = ImageRequestRunner.attach(
            request,
            async(outerChain.options.contextHolder.value) {
                outerChain.proceed(request, 1)
            },
        ).toDeferred()
        requestDeferred.await()
    }
}
