/*
 * Turns a throwable into a telemetry category string and an ordered attribute map. errorCategory
 * tests types in order, and buildErrorAttributes calls it twice: once for the throwable and once
 * for the deepest cause found by walking its chain.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

/** What a failure was, as the telemetry reports it (moved here from AppUtils, where they stood). */
object ThrowableExtensions {
    /**
     * Order matters because specific types must come before their supertypes. A
     * SocketTimeoutException is an InterruptedIOException, so it yields "socket_timeout" rather
     * than "io_interrupted". Likewise, ConnectException precedes SocketException, and the SSL, EOF
     * and socket cases precede the IOException case.
     */
    fun errorCategory(e: Throwable): String = when (e) {
        is CancellationException -> "coroutine_cancelled"
        is SocketTimeoutException -> "socket_timeout"
        is ConnectException -> "connect_failure"
        is UnknownHostException -> "dns_failure"
        is SSLHandshakeException -> "tls_handshake_failure"
        is SSLPeerUnverifiedException -> "tls_peer_verification_failure"
        is SSLException -> "tls_io_failure"
        is StreamResetException -> if (e.errorCode == ErrorCode.CANCEL) {
            "http2_cancel"
        } else {
            "http2_reset"
        }
        is NoNetworkException -> "network_unavailable"
        is EOFException -> "unexpected_eof"
        is SocketException -> "socket_failure"
        is InterruptedIOException -> "io_interrupted"
        is HttpException -> "http_failure"
        is HttpResponseException -> "http_failure"
        is BusinessException -> "business_failure"
        is IOException -> "io_failure"
        else -> "other"
    }

    fun buildErrorAttributes(e: Throwable): LinkedHashMap<String, Any> {
        // linkedMapOf keeps insertion order: category and type first, then the cause fields, then
        // the optional entries.
        val map = linkedMapOf<String, Any>(
            "error_category" to errorCategory(e),
            "error_type" to e.javaClass.simpleName
        )
        // Follow the cause chain at most 8 levels, stopping on cycles.
        var depth = 0
        var cause = e
        // With e caused by A, and A caused by B, the result is depth 2 and cause B. With no cause,
        // cause stays e at depth 0. Longer cycles that skip e stop at the 8-level limit.
        while (depth < 8) {
            val next = cause.cause
            if (next == null || next === cause || next === e) {
                break
            }
            depth++
            cause = next
        }
        map["cause_category"] = errorCategory(cause)
        map["cause_type"] = cause.javaClass.simpleName
        map["cause_depth"] = depth
        // Only Retrofit's HttpException adds a status. HttpResponseException shares its category
        // but gets no http_status.
        if (e is HttpException) {
            map["http_status"] = e.code()
        }
        if (e is CancellationException) {
            map["cancel_source"] = "coroutine_unknown"
        }
        return map
    }
}
