/*
 * Draws a full-screen pairing panel as a composable that callers invoke like a function. An upper
 * weighted area holds a corner icon button and a centred header card. A narrower lower area holds
 * a battery-style progress bar and a status line, with retry and reset actions while disconnected.
 * An animated bar appears once a title exists. Every shown value is read from the MutableState
 * fields and ringState's loading flag, so changing them elsewhere recomposes the panel; clicks
 * leave through onDeviceSelected or remembered click handlers.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

/**
 * Keeps no state of its own: deviceListState only reaches the header actions, and scanCallback,
 * pairingCallback and nameState only reach the retry handler.
 */
class DeviceScanPanel(
    private val context: Context,
    private val deviceCache: NoteRecord,
    private val onDeviceSelected: () -> Unit,
    private val titleState: MutableState<BridgeArticleInfo?>,
    private val label: String,
    private val deviceListState: MutableState<*>,
    private val connectedState: MutableState<Boolean>,
    private val batteryLevelState: MutableState<Int>,
    private val ringState: LinkParseViewModel,
    private val scanCallback: CoroutineScope,
    private val pairingCallback: LoadingState,
    private val nameState: MutableState
) {
    @Composable
    operator fun invoke(it: DrawerLayoutState) {
        Column(
            modifier = Modifier
                .fillMaxSize(), // 让 Column 填满父级分配的空间
            verticalArrangement = Arrangement.Top, // 垂直方向上从顶部开始排列子项
            horizontalAlignment = Alignment.CenterHorizontally // 水平方向上将子项居中对齐
        ) {
            // Takes just the status bar inset; it is measured before the two weighted children
            // share the remaining height.
            Spacer(Modifier.statusBarsPadding())

            // Weight 1 against the lower column's 0.62 gives this area about 62% of the leftover
            // height (1 / 1.62), leaving the lower column about 38%.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // 顶部图标按钮
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                        .align(Alignment.TopStart)
                ) {
                    // The click handler is remembered with context and deviceCache as keys, so it
                    // is rebuilt only when one of them changes; a long press goes straight to
                    // onDeviceSelected.
                    IconActionButton(
                        size = 48.dp,
                        painter = painterResource(2131231182),
                        alpha = 0.5f,
                        onClick = remember(context, deviceCache) { HeaderIconClick(deviceCache, context) },
                        onLongClick = { onDeviceSelected() }
                    )
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                ) {
                    // The title falls back to the webview_title string while titleState holds
                    // null.
                    ScanHeaderCard(
                        2131231275,
                        2131231703,
                        "",
                        titleState.value?.title ?: stringResource(R.string.webview_title),
                        label,
                        actions = { ScanHeaderActions(titleState, deviceListState) }
                    )
                }
            }

            // Spans 68% of the screen width, centred by the outer column's horizontal alignment.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.68f)
                    .weight(0.62f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // connectedState holds a non-null Boolean, so this is true exactly when the device
                // is reported as not connected.
                val isDisconnected = connectedState.value == false
                // Animates toward each new batteryLevelState value, so the bar and the percentage
                // text glide rather than jump; it is treated as a 0 to 100 percentage below.
                val batteryLevel by animateFloatAsState(batteryLevelState.value.toFloat())

                // 进度条
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131099924))
                ) {
                    // The fill fraction is the animated level over 100, so a level of 40 fills 40%
                    // of the 4dp track.
                    Box(
                        Modifier
                            .fillMaxWidth(batteryLevel / 100f)
                            .fillMaxHeight()
                            .clip(CircleShape)
                            .background(colorResource(2131099920))
                    )

                    // Being weighted, the shimmer is measured after the fixed-fraction fill and
                    // takes whatever track width that fill left.
                    if (!isDisconnected) {
                        ShimmerBox(
                            Modifier
                                .weight(1f)
                                .fillMaxHeight()
                        ) {
                            ShimmerHighlight()
                        }
                    }
                }

                Spacer(Modifier.height(8.dp))

                Row(
                    Modifier.fillMaxWidth()
                ) {
                    // Loading wins: while ringState is loading, the connecting text shows even
                    // when disconnected; otherwise the disconnected or connected default message
                    // is picked.
                    val isLoading =
                        if (ringState.isLoading.value) {
                            stringResource(R.string.pairing_button_connecting)
                        } else if (isDisconnected) {
                            stringResource(R.string.pairing_button_connectd_default_msg)
                        } else {
                            stringResource(R.string.pairing_button_connecting_default_msg)
                        }
                    Text(
                        isLoading,
                        Modifier.weight(1f),
                        color = colorResource(2131099922),
                        fontSize = 14.sp
                    )

                    // When disconnected, retry and reset buttons replace the percentage; the retry
                    // handler is remembered on all six values it captures.
                    if (isDisconnected) {
                        PairingActionButton(
                            stringResource(R.string.pairing_retry),
                            remember(context, ringState, scanCallback, pairingCallback, nameState, label) {
                                RetryPairingClick(context, ringState, scanCallback, nameState, label, pairingCallback)
                            }
                        )

                        PairingActionButton(
                            stringResource(R.string.reset_app)
                        ) { onDeviceSelected() }
                    } else {
                        // toInt truncates, so an animated 57.8 shows as 57%.
                        Text(
                            "${batteryLevel.toInt()}%",
                            color = colorResource(2131099922),
                            fontSize = 14.sp
                        )
                    }
                }

                // Pushes the device bar down toward the bottom of the lower column, above the
                // fixed 60dp gap.
                Spacer(Modifier.weight(1f))

                // The bar animates in once titleState gets a value and animates out when it
                // returns to null.
                androidx.compose.animation.AnimatedVisibility(visible = titleState.value != null) {
                    SelectedDeviceBar(onDeviceSelected)
                }

                Spacer(Modifier.height(60.dp))
            }

            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
