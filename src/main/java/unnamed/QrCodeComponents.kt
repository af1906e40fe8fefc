/*
 * Compose screens for sharing a channel through a QR code, plus a full-width button that swaps its
 * label for a spinner while loading. ShareQrSection maps the channel to its title and drawable,
 * collects the view model's UI state, and opens QrCodeImage whenever that state holds a QR link.
 * QrCodeImage shows a bitmap decoded from an inline base64 image URL when one decodes. Otherwise
 * it draws a generated QR code. Dismissing the dialog cancels the view model's connect job and
 * clears the link and URL from the state, which removes the dialog on the next recomposition.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import io.github.alexzhirkevich.qrose.options.QrBrush
import io.github.alexzhirkevich.qrose.options.QrColors
import io.github.alexzhirkevich.qrose.rememberQrCodePainter

@Composable
fun ProgressWithLabel(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    isLoading: Boolean,
    onClick: (() -> Unit)?
) {
    // Clicks are disabled both when there is no handler and while loading, so a busy button cannot
    // be pressed twice.
    val isEnabled = onClick != null && !isLoading
    val modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .clip(AppDimensHolder.shapes.button)
        .background(backgroundColor)
        .clickable(enabled = isEnabled) { onClick?.invoke() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // While loading, the spinner replaces the label entirely, so the text is not shown.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = textColor,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                color = textColor,
                fontSize = AppDimensHolder.textSizes.button,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}


@Composable
fun ShareQrSection(
    channel: ChannelType,
    onBack: () -> Unit,
    viewModel: StatusViewModel
) {
    // This `when` is used as a value, so it must cover every ChannelType; a new channel will not
    // compile until it gets a branch here.
    val channelDetailInfo = when (channel) {
        ChannelType.TELEGRAM -> ChannelDetailInfo(
            R.string.channel_name_telegram,
            R.drawable.qr_code_tg
        )

        ChannelType.FEISHU -> ChannelDetailInfo(
            R.string.channel_name_feishu,
            R.drawable.qr_code_feishu
        )

        ChannelType.WEIXIN -> ChannelDetailInfo(
            R.string.channel_name_weixin,
            R.drawable.qr_code_weixin
        )

        ChannelType.WHATSAPP -> ChannelDetailInfo(
            R.string.channel_name_whatsapp,
            R.drawable.qr_code_whatsapp
        )
    }

    val title = stringResource(channelDetailInfo.titleRes)
    val subtitle = stringResource(R.string.share_to_shareimage)
    // Collected as State, so any change in qrCodeLink or qrCodeUrl recomposes this section and
    // shows or removes the dialog.
    val uiState = viewModel.uiState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.smoke))
            .statusBarsPadding()
    ) {
        ActionRow(title = title, onClick = onBack)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            ContentContainer {
                ShareQrContent(
                    subtitle = subtitle,
                    viewModel = viewModel,
                    channel = channel,
                    channelDetailInfo = channelDetailInfo,
                    uiState = uiState
                )
            }

            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }

    val qrCodeLink = uiState.value.qrCodeLink
    // The dialog is driven only by the link; a URL without a link shows nothing.
    if (qrCodeLink != null) {
        QrCodeImage(
            channel = channel,
            title = title,
            link = qrCodeLink,
            url = uiState.value.qrCodeUrl,
            onDismiss = {
                viewModel.connectJob?.cancel()
                viewModel.connectJob = null
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    qrCodeLink = null,
                    qrCodeUrl = null
                )
            }
        )
    }
}

@Composable
fun QrCodeImage(
    channel: ChannelType,
    title: String,
    link: String,
    url: String?,
    onDismiss: () -> Unit
) {
    // Inline "data:...;base64,..." URLs are decoded into a bitmap instead of being encoded as a QR code
    val bitmap = remember(url) {
        // Any failure while decoding, such as malformed base64, becomes null through getOrNull,
        // and the view then falls back to the generated QR code.
        runCatching {
            val prefix = "data:"
            if (url == null || !url.startsWith(prefix, true) ||
                !url.substringBefore(',').contains(";base64", true)
            ) {
                return@runCatching null
            }

            // Without a comma this gives an empty payload, which decodes to no bytes;
            // BitmapFactory then returns null, so the view falls back.
            val base64 = url.substringAfter(',', "")
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(
                bytes /* byteArray */,
                0 /* offset */,
                bytes.size /* length */
            )
            bitmap ?: return@runCatching null

            bitmap.asImageBitmap()
        }
            .getOrNull()
    }

    // The same data-URL test as above picks what the QR encodes: the link for a null or
    // inline-image URL, and the URL itself otherwise.
    val content =
        if (url == null || (url.startsWith("data:", true)
                    && url.substringBefore(',').contains(";base64", true))
        ) {
            link
        } else {
            url
        }

    val qrCodeTintColor = colorResource(R.color.glowing)
    // The painter is built on every composition, even when a decoded bitmap will be shown instead.
    val painter = rememberQrCodePainter(content, QrColors(QrBrush.solid(qrCodeTintColor)))

    OverlayDialog(onDismiss, {}) {
        QrCodeContent(
            channel = channel,
            title = title,
            onDismiss = onDismiss,
            bitmap = if (bitmap == null) painter else BitmapPainter(bitmap)
        )
    }
}
