package unnamed

object HandshakeLogging {
    /** What is traced of a decoded handshake: whether the server sent its key (never the key). */
    @JvmStatic
    fun describe(response: HandshakeResponse?): Map<String, Any> =
        mapOf("server_key" to !response?.serverKey.isNullOrEmpty())
}
