package unnamed

/**
 * A channel's detail page: whether the channel is bound, whether a connect is starting, and the
 * QR code a connect shows (its link, and the server's image of it when it sends one).
 */
data class ChannelDetailUiState(
    val isConnected: Boolean = false,
    val isConnecting: Boolean = false,
    val qrCodeLink: String? = null,
    val qrCodeUrl: String? = null,
)
