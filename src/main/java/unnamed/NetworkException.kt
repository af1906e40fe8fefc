package unnamed

import java.io.IOException

/** A call failed on the network's side (logged as a warning, not an error). */
open class NetworkException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/** No network was available for the call. */
class NoNetworkException(message: String? = "network unavailable") : NetworkException(message)

/** The server answered with an HTTP status that is not a success. */
class HttpResponseException(val code: Int, message: String? = "HTTP $code") : IOException(message)

/** The server answered, but with a business error code in its body. */
class BusinessException(val code: Int, message: String? = "business error $code") : IOException(message)

/** A server-sent event stream failed with an HTTP status (and the body's error code, when it has one). */
class SseHttpException(val status: Int?, val errorCode: Int?) :
    IOException("SSE failed with HTTP $status" + (errorCode?.let { ", code $it" } ?: ""))
