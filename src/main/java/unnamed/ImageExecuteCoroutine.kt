/*
 * Builds one InterceptorCall over the pending interceptors and runs it by calling proceed,
 * returning its result.
 */
package unnamed

import coil3.Image

internal suspend fun imageExecuteCoroutine(
    request: AsyncImageModel,
    interceptors: ImageInterceptorChain,
    imagePresentation: AnalyticsKeys,
    imageCommon: ExecutionListener,
    state: Image?
): Any? {
    val sharedContract = request
    val interceptors = interceptors.pending.list
    // Reuse is allowed only when an existing image state was given.
    val isEligibleForReuse = state != null
    // The request is passed both as the first and the fourth argument.
    val sharedChain = InterceptorCall(sharedContract, interceptors, 0, sharedContract, imagePresentation, imageCommon, isEligibleForReuse)
    return sharedChain.proceed()
}
