/*
 * Starts binding a chat channel from the status view model. The bind request runs on the IO
 * dispatcher, and its link becomes either a QR destination or an external-app destination. On
 * success, a polling job is started with the returned session key and expiry. The isConnecting
 * flag is set before the request and cleared on every outcome. Failures emit the bind-failed
 * message on eventChannel, and any previous connectJob is cancelled before a new one replaces it.
 */
package unnamed

import com.lorleto.prirelia.R
import java.net.URI
import java.net.URISyntaxException
import java.time.Instant
import java.util.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun StatusViewModel.connect(channel: ChannelType) {
    viewModelScope.launch {
        _uiState.value = _uiState.value.copy(isConnecting = true)
        when (val result = withContext(Dispatchers.IO) {
            repository.request(AgentPluginBindStartResponse::class.java) { c, _ ->
                c.configApi.startAgentBind(AgentBindStartRequest(c.getClientInfo(), channel.value))
            }
        }) {
            is ApiResult.Success -> {
                val response = result.data
                // A blank or whitespace-only link becomes null, so it ends as a bind failure.
                val link = response.link.trim().ifEmpty { null }
                // Only links the selected channel can open are accepted.
                val destination = link?.let { value ->
                    if (channel == ChannelType.WEIXIN || channel == ChannelType.FEISHU) {
                        // For WEIXIN and FEISHU, any nonblank link is shown as a QR code with no
                        // URI checks.
                        ConnectDestination.Qr(value)
                    } else {
                        val uri = try {
                            URI(value)
                        } catch (e: URISyntaxException) {
                            null
                        }
                        // Strings that cannot be parsed give a null uri and are rejected. http and
                        // https need a host for any channel. A tg link is accepted only for
                        // TELEGRAM and a whatsapp link only for WHATSAPP, so a tg link on WHATSAPP
                        // yields null.
                        val supported = uri != null && when (uri.scheme?.lowercase(Locale.ROOT)) {
                            "http", "https" -> !uri.host.isNullOrBlank()
                            "tg" -> channel == ChannelType.TELEGRAM && !uri.rawSchemeSpecificPart.isNullOrBlank()
                            "whatsapp" -> channel == ChannelType.WHATSAPP && !uri.rawSchemeSpecificPart.isNullOrBlank()
                            else -> false
                        }
                        if (supported) ConnectDestination.ExternalApp(value) else null
                    }
                }
                val sessionKey = response.sessionKey.trim()
                // Both a destination and a nonblank session key are required. If either is
                // missing, the bind fails and no polling job starts.
                if (destination == null || sessionKey.isBlank()) {
                    eventChannel.tryEmit(savedState.getString(R.string.channel_bind_failed))
                    _uiState.value = _uiState.value.copy(isConnecting = false)
                    return@launch
                }
                // qrCodeUrl is kept only for QR destinations, so for an external app both QR
                // fields become null.
                _uiState.value = _uiState.value.copy(
                    isConnecting = false,
                    qrCodeLink = (destination as? ConnectDestination.Qr)?.link,
                    qrCodeUrl = response.qrcodeUrl?.trim()?.ifEmpty { null }
                        .takeIf { destination is ConnectDestination.Qr },
                )
                val expiresAt = response.expiresAt
                connectJob?.cancel()
                connectJob = null
                // A blank or unparsable expiresAt becomes null instead of throwing, and polling
                // then runs with no expiry.
                val expiresAtMillis = expiresAt?.trim()?.ifEmpty { null }?.let {
                    runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
                }
                connectJob = viewModelScope.launch {
                    pollBindingUntilBound(expiresAtMillis, sessionKey)
                }
                if (destination is ConnectDestination.ExternalApp) {
                    // The external link is sent only after polling has started, so binding is
                    // watched while the other app opens.
                    stateChannel.send(destination.link)
                }
            }

            is ApiResult.ApiError,
            is ApiResult.InvalidRequest,
            is ApiResult.UpstreamError,
            ApiResult.NetworkError,
                -> {
                // Every non-success result is handled the same way.
                eventChannel.tryEmit(savedState.getString(R.string.channel_bind_failed))
                _uiState.value = _uiState.value.copy(isConnecting = false)
            }
        }
    }
}
