package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.lorleto.prirelia.R
import kotlinx.coroutines.delay

// The pieces of a channel's detail page (QrCodeComponents.kt) that stood in no file.

/** The dimensions the page's button takes: its shape and its text size. */
object AppDimensHolder {
    class Shapes(val button: Shape)
    class TextSizes(val button: TextUnit)

    val shapes = Shapes(RoundedCornerShape(20.dp))
    val textSizes = TextSizes(15.sp)
}

/**
 * The page's card: the channel's code to share, what the channel does, and its state: connected,
 * or a Connect button (busy while the connect starts).
 */
@Composable
fun ShareQrContent(
    subtitle: String,
    viewModel: StatusViewModel,
    channel: ChannelType,
    channelDetailInfo: ChannelDetailInfo,
    uiState: State<ChannelDetailUiState>,
) {
    val state = uiState.value
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(channelDetailInfo.iconRes), contentDescription = subtitle, modifier = Modifier.size(160.dp))
        Text(subtitle, fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
        Text(stringResource(R.string.channel_idea_shell_description), textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 16.dp))
        if (state.isConnected) {
            Text(stringResource(R.string.channel_connected), color = colorResource(R.color.glowing))
        } else {
            ProgressWithLabel(stringResource(R.string.channel_connect), colorResource(R.color.glowing), Color.White, state.isConnecting) {
                viewModel.connect(channel)
            }
        }
    }
}

/** A dialog over the page until it is dismissed; onShown runs once it shows. */
@Composable
fun OverlayDialog(onDismiss: () -> Unit, onShown: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        LaunchedEffect(Unit) { onShown() }
        content()
    }
}

/** A connect's QR code: the channel's name, the code to scan with the channel's app, and Close. */
@Composable
fun QrCodeContent(channel: ChannelType, title: String, onDismiss: () -> Unit, bitmap: Painter) {
    Column(
        Modifier.clip(RoundedCornerShape(16.dp)).background(Color.White).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, fontSize = 17.sp)
        Spacer(Modifier.height(16.dp))
        Image(bitmap, contentDescription = channel.value, modifier = Modifier.size(200.dp))
        Spacer(Modifier.height(16.dp))
        ProgressWithLabel(stringResource(R.string.channel_qr_close), colorResource(R.color.smoke), colorResource(R.color.glowing), false, onDismiss)
    }
}

/** Where a connect's link goes: a QR code shown to scan, or the channel's own app. */
sealed class ConnectDestination(val link: String) {
    class Qr(link: String) : ConnectDestination(link)
    class ExternalApp(link: String) : ConnectDestination(link)
}

/**
 * After a connect: asks the server for the bind session's status (prirelia/agent/bind/status) every
 * two seconds until the channel is bound, then shows it connected without its QR code; once the
 * session expires, the QR code closes with its message (access$resetState).
 */
suspend fun StatusViewModel.pollBindingUntilBound(expiresAtMillis: Long?, sessionKey: String) {
    while (expiresAtMillis == null || System.currentTimeMillis() < expiresAtMillis) {
        val result = repository.request(AgentPluginBindStartResponse::class.java) { c, tok ->
            c.configApi.getAgentBindStatus(SessionCredentials(c.getClientInfo(), tok, sessionKey))
        }
        if (result is ApiResult.Success && result.data.status == "bound") {
            _uiState.value = _uiState.value.copy(isConnected = true, qrCodeLink = null, qrCodeUrl = null)
            return
        }
        delay(2000)
    }
    StatusViewModel.`access$resetState`(this)
}
