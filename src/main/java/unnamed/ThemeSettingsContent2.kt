/*
 * Builds the content of a bottom sheet for one account's share-image options: five on/off rows, a
 * picker of three layouts and a confirm bar. Each control reads its value by collecting a
 * ShareImageUi key's flow for context and accountKey. It writes by launching that key's save on
 * the passed scope, so the UI changes only once the stored value is emitted back. The options
 * scroll inside a height-capped sheet, and the confirm bar stays fixed beneath them.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.lorleto.prirelia.R
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
internal fun ThemeSettingsContent2(
    context: Context,
    accountKey: String,
    viewModel: CoroutineScope,
    enabled: Boolean,
    uiState: ShareImageSheetState
) {
    // The sheet never grows past 90% of the screen height, for example 720dp on an 800dp-tall
    // screen. The confirm bar and the inset spacer share that same budget.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9f).dp)
            .clip(ColorPalette.shapes.bottomSheet)
            .background(colorResource(2131099768)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With fill = false, weight lets this column shrink to its content when it is short. When
        // the options are too tall, it leaves the confirm bar the space it needs and scrolls
        // instead.
        Column(
            modifier = Modifier.weight(1f, fill = false).fillMaxWidth().verticalScroll(rememberScrollState())
                .padding(top = 16.dp).padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only a stored false hides the item. A missing (null) value and the moment before the
            // first read both count as shown, because of the != false test and the true initial
            // value.
            val showBranding = ShareImageUi.SHOW_BRANDING_KEY.observe(context, accountKey)
                .collectAsState(initial = true).value != false

            // The row's checked state comes only from the observed value, so a tap shows up only
            // after the save lands and the flow emits again.
            ShareImageUi.drawTitleRow(
                enabled = enabled,
                context = context,
                title = stringResource(R.string.reader_share_image_show_branding, stringResource(R.string.app_name)),
                value = showBranding,
                onCheckedChange = { checked ->
                    viewModel.launch { ShareImageUi.SHOW_BRANDING_KEY.save(context, accountKey, checked) }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The avatar, user URL, QR code and publish URL rows repeat the same pattern under
            // their own keys: read with a default of true, save on change.
            val showAvatar = ShareImageUi.SHOW_AVATAR_KEY.observe(context, accountKey)
                .collectAsState(initial = true).value != false
            ShareImageUi.drawTitleRow(
                enabled = enabled,
                context = context,
                title = stringResource(R.string.reader_share_image_show_avatar),
                value = showAvatar,
                onCheckedChange = { checked ->
                    viewModel.launch { ShareImageUi.SHOW_AVATAR_KEY.save(context, accountKey, checked) }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))

            val showUserUrl = ShareImageUi.SHOW_USER_URL_KEY.observe(context, accountKey)
                .collectAsState(initial = true).value != false
            ShareImageUi.drawTitleRow(
                enabled = enabled,
                context = context,
                title = stringResource(R.string.reader_share_image_show_user_url),
                value = showUserUrl,
                onCheckedChange = { checked ->
                    viewModel.launch { ShareImageUi.SHOW_USER_URL_KEY.save(context, accountKey, checked) }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))

            val showQRCode = ShareImageUi.SHOW_QR_CODE_KEY.observe(context, accountKey)
                .collectAsState(initial = true).value != false
            ShareImageUi.drawTitleRow(
                enabled = enabled,
                context = context,
                title = stringResource(R.string.reader_share_image_show_qr_code),
                value = showQRCode,
                onCheckedChange = { checked ->
                    viewModel.launch { ShareImageUi.SHOW_QR_CODE_KEY.save(context, accountKey, checked) }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))

            val showPublishUrl = ShareImageUi.SHOW_PUBLISH_URL_KEY.observe(context, accountKey)
                .collectAsState(initial = true).value != false
            ShareImageUi.drawTitleRow(
                enabled = enabled,
                context = context,
                title = stringResource(R.string.reader_share_image_show_publish_url),
                value = showPublishUrl,
                onCheckedChange = { checked ->
                    viewModel.launch { ShareImageUi.SHOW_PUBLISH_URL_KEY.save(context, accountKey, checked) }
                }
            )
            Spacer(modifier = Modifier.height(24.dp))

            // layout
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // This is the background colour currently chosen in uiState. Only the Default tile
                // previews it; the other two tiles take fixed colour resources.
                val cardColor = uiState.selectedBackground.value.color
                val innerShape = RoundedCornerShape(4.5.dp)
                val outerShape = RoundedCornerShape(10.dp)
                val iconTint = colorResource(2131099667)
                // The layout choice is stored as a plain string. Null, before loading or when
                // nothing was saved, falls back to Default. The three literal names compared here
                // must match the ones saved by the tiles below.
                val layoutType = ShareImageUi.LAYOUT_TYPE_KEY.observeString(context, accountKey)
                    .collectAsState(initial = null).value ?: "Default"
                // Only the selected layout gets a visible border
                val borderColor = if (layoutType == "Default") colorResource(2131099962) else Color.Transparent
                // Animating the colour fades the border in or out as the selection moves, instead
                // of switching it at once.
                val animatedBorderColor = animateColorAsState(borderColor).value
                // The 3dp border is drawn over the 76dp tile without taking space, while the 2dp
                // padding leaves a 72dp inner area filled with cardColor. The 61.2dp box inside is
                // centred, so 5.4dp of cardColor shows on each side.
                Box(
                    modifier = Modifier.size(76.dp).clip(outerShape)
                        .border(3.dp, animatedBorderColor, outerShape)
                        .padding(2.dp)
                        .clip(innerShape)
                        .background(cardColor)
                        .clickable {
                            // Saving Default is all a tap does; the border moves only when the
                            // stored value comes back through layoutType.
                            viewModel.launch { ShareImageUi.LAYOUT_TYPE_KEY.save(context, accountKey, "Default") }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The 52dp icon is pinned to the bottom centre, 4dp up, against the lower edge
                    // of the 61.2dp box.
                    Box(modifier = Modifier.size(61.2.dp).clip(innerShape).background(colorResource(2131099759))) {
                        Icon(
                            painter = painterResource(2131231478),
                            contentDescription = null,
                            modifier = Modifier.padding(bottom = 4.dp).size(52.dp).align(Alignment.BottomCenter),
                            tint = iconTint,
                        )
                    }
                }

                // The other two tiles share the Default tile's shapes and tint. Each gets its own
                // colour resource and a selected flag from comparing layoutType with its name.
                ShareImageUi.drawLayoutThumbnail(
                    outerShape,
                    innerShape,
                    iconTint,
                    colorResource(2131099660),
                    layoutType == "AvatarLight",
                ) {
                    viewModel.launch { ShareImageUi.LAYOUT_TYPE_KEY.save(context, accountKey, "AvatarLight") }
                }
                ShareImageUi.drawLayoutThumbnail(
                    outerShape,
                    innerShape,
                    iconTint,
                    colorResource(2131099659),
                    layoutType == "AvatarDark",
                ) {
                    viewModel.launch { ShareImageUi.LAYOUT_TYPE_KEY.save(context, accountKey, "AvatarDark") }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }

        // The confirm bar sits outside the scrolling column, so it stays visible. Of its 86dp
        // height, 24dp is the top gap and 48dp the button, leaving 14dp below.
        Box(modifier = Modifier.fillMaxWidth().height(86.dp).padding(horizontal = 16.dp)) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp).height(48.dp).clip(RoundedCornerShape(8.dp))
                    .background(colorResource(2131099920))
                    .clickable {
                        // This only hands off to uiState; the options were already saved as each
                        // one changed.
                        uiState.confirm()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(2132018371),
                    color = colorResource(2131100965),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // The spacer takes the navigation bar inset as its height, so the system bar does not
        // cover the confirm button.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
