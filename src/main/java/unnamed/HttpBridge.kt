/*
 * Converts requests and responses between the NetworkRequest/NetworkResponse types and OkHttp. A
 * request body is read fully into memory before the OkHttp request is built. A response body stays
 * a wrapper over the open OkHttp source, and the raw Response is kept on the result.
 */
package unnamed

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString

fun convertResponse(response: Response): NetworkResponse {
    val headers = NetworkHeaders.Builder()
    // Each header line is added on its own, so a repeated name keeps all of its values.
    for ((name, value) in response.headers) {
        headers.add(name, value)
    }
    return NetworkResponse(
        response.code,
        response.sentRequestAtMillis,
        response.receivedResponseAtMillis,
        headers.build(),
        response.body?.source()?.let(::NetworkBody),
        response,
    )
}

suspend fun buildRequest(request: NetworkRequest): Request {
    val builder = Request.Builder().url(request.url)
    val bodyBytes = request.body?.awaitBody()
    val body = bodyBytes?.toRequestBody()
    builder.method(request.method, body)
    val headers = Headers.Builder()
    for ((name, values) in request.headers.map) {
        for (value in values) {
            headers.add(name, value)
        }
    }
    builder.headers(headers.build())
    return builder.build()
}

suspend fun NetworkRequestBody.awaitBody(): ByteString {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readByteString(buffer.size)
}
