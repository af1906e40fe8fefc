/*
 * Adapts an OkHttpClient to NetworkClient. Each request is converted by HttpBridge and enqueued
 * asynchronously, and the coroutine suspends until CallbackResumer resumes it with the response.
 * The converted response goes to the caller's handler, whose result is returned. Two clients are
 * equal when they wrap equal OkHttpClients.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response

@ApiAnnotation
class CallFactoryNetworkClient(
    val client: OkHttpClient
) : NetworkClient {
    override suspend fun <T> execute(handle: NetworkRequest2, e: suspend (NetworkResponse2) -> T): T {
        return executeCall(client, handle, e)
    }

    override fun equals(other: Any?): Boolean {
        return other is CallFactoryNetworkClient && client == other.client
    }

    override fun hashCode(): Int {
        return client.hashCode()
    }

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$client)"
    }

    companion object {
        suspend fun <T> executeCall(
            client: OkHttpClient,
            handle: NetworkRequest2,
            e: suspend (NetworkResponse2) -> T
        ): T {
            val call: Call = client.newCall(HttpBridge.buildRequest(handle))
            val response: Response =
                suspendCancellableCoroutine { cont ->
                    cont.invokeOnCancellation(CancelHandler(call))
                    call.enqueue(CallbackResumer(cont))
                }

            // The response is closed once e returns or throws, so e must finish reading the body
            // before it returns.
            response.use { closeable ->
                return e(HttpBridge.convertResponse(closeable))
            }
        }
    }
}
