package unnamed

/** What a key of the secure handshake is for: agreeing the payload key with the server. */
enum class KeyPurpose {
    AGREEMENT,
}
