/*
 * Reads the current elements of the three Ref cells when run is called and passes them to
 * interceptor.b, along with the fixed request line, body and upstream channel. It returns whatever
 * that call returns.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ExecuteResultContinuation(
    private val interceptor: fof,
    private val request: Ref.ObjectRef<e4g>,
    private val commandHandler: Ref.ObjectRef<uhc>,
    private val requestLine: vxi,
    private val limitedBody: Any?,
    private val clientChannel: Ref.ObjectRef<zro>,
    private val upstreamChannel: csf,
) {
    suspend fun run(): Any? {
        // request.element must be a RequestKey, or the cast throws.
        val requestKey = request.element as RequestKey
        val handler = commandHandler.element
        val channel = clientChannel.element
        return interceptor.b(
            requestKey,
            handler,
            requestLine,
            limitedBody,
            channel,
            upstreamChannel,
        )
    }
}
