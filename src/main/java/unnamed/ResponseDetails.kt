package unnamed

/** The traced facts of a handshake's answer: its HTTP status and the server's code. */
class ResponseDetails(val response: retrofit2.Response<*>, val body: ErrorResponse?) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> =
        mapOf("http_status" to response.code(), "code" to (body?.code ?: "none"))
}
