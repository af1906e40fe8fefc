/*
 * Reads the three shared Ref holders only when invoked, so it sees values stored after
 * construction, and forwards them with the fixed arguments to the interceptor's executeResult.
 */
package unnamed

import kotlin.jvm.internal.Ref
import coil3.request.Options

class EngineExecuteResultJob(
    private val interceptor: EngineInterceptor,
    private val result: Ref.ObjectRef<d4g>,
    private val fetchResult: Ref.ObjectRef<vhc>,
    private val initialRequest: wxi,
    private val imageLoader: Any?,
    private val options: Ref.ObjectRef<Options>,
    private val requestService: esf,
) {
    suspend fun invokeSuspend(): Any? {
        // Throws if the holder is null or holds anything other than a v5v.
        val sourceResult = result.element as v5v
        val fetchResultValue = fetchResult.element
        val optionsValue = options.element
        return interceptor.executeResult(sourceResult, fetchResultValue, initialRequest, imageLoader, optionsValue, requestService)
    }
}
