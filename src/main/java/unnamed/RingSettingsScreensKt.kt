/*
 * Builds the Compose screens for the ring's settings intro page and its connect flow.
 * SettingsRingIntroPage draws a scrolling hero and feature grid with a top bar and bottom actions
 * laid over it. It also registers RingConnectSheetHost under a page key and runs a scan-timeout
 * effect against the view model. RingConnectingActionSheet watches the scan flags and device list
 * to move SettingsRingIntroViewModel between RingConnectStep values. While the sheet is visible,
 * it feeds events from the live connection into handleRingEvent. The other composables are pill
 * buttons, device rows, a two-page Lottie tutorial pager and sheets or dialogs that wrap content
 * in ActionSheet or CenterDialog with a shared rounded shape.
 */
@file:JvmName("RingSettingsScreensKt")

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.lorleto.prirelia.R

/**
 * Draws a full-width, 48dp-high pill. The clickable is on the whole box, so a tap anywhere on the
 * pill fires onClick, not just a tap on the label.
 */
@Composable
fun PrimaryButton(onClick: () -> Unit, text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.ring_intro_accent))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colorResource(R.color.ring_intro_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Centres BatteryIndicator horizontally in a full-width row. A null batteryLevel and the charging
 * flag are passed through unchanged, so BatteryIndicator decides how to show an unknown level.
 */
@Composable
fun RingBatteryRow(batteryLevel: Int?, charging: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BatteryIndicator(batteryLevel, charging)
    }
}

/**
 * No progress value is given, so the spinner is indeterminate. The caller sets its size through
 * the modifier; ConnectingStatusRow, for example, passes 20dp.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = colorResource(R.color.ring_status_idle),
        strokeWidth = 2.4.dp,
    )
}

/**
 * The column has a fixed height of 372dp. The title block takes its natural height and the
 * LazyColumn gets the rest through weight(1f), so a long device list scrolls inside the sheet
 * instead of making it taller.
 */
@Composable
fun MultipleDevicesContent(
    onRefresh: () -> Unit,
    onConnect: (ScanDevice) -> Unit,
    devices: List<ScanDevice>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(372.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 31.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Multiple devices found",
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.button_secondary_text),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // A 36dp circular refresh target with a 10%-alpha tint of the primary text colour
                // behind it. Tapping it only calls onRefresh; rescanning is left to the caller.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.text_primary).copy(alpha = 0.1f))
                        .clickable(onClick = onRefresh),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Refresh,
                        contentDescription = "Refresh device scan",
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(R.color.text_primary),
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            HorizontalDivider()
        }
        // clipToBounds keeps rows scrolled past the list's top edge from drawing over the header.
        // The content padding has no bottom value, so the last row sits flush with the list's end.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clipToBounds(),
            contentPadding = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each DeviceItem gets a no-argument lambda that captures its own row's device, so the
            // Connect button in that row reports exactly that ScanDevice to onConnect.
            items(devices) { device ->
                DeviceItem(Modifier, device, onConnect = { onConnect(device) })
            }
        }
    }
}

/**
 * Picks the support contact from the server region at composition time, then passes both the
 * contact and the isMainland flag to the sheet content so it can vary its wording or action by
 * region. Tapping outside the sheet calls onDismiss.
 */
@Composable
fun ContactSupportSheet(
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    message: String,
    visible: Boolean,
) {
    val context = LocalContext.current
    // Shared sheet shape: 32dp top corners and 56dp bottom corners. RingConnectingActionSheet,
    // RingConfirmSheet and RingIntroMoreSheet build the same shape.
    val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 56.dp, bottomStart = 56.dp)
    val secondaryColor = colorResource(R.color.ring_status_idle)
    val accentColor = colorResource(R.color.ring_battery_critical)
    val isMainland = ServerRegionProvider.current() == ServerRegion.Mainland
    // Mainland users are pointed to the WeChat support channel, others to e-mail.
    val contact = if (isMainland) {
        "\u5fae\u4fe1\u5ba2\u670d"
    } else {
        "feedback@support.example"
    }
    ActionSheet(
        visible = visible,
        dismissOnClickOutside = true,
        onDismissRequest = onDismiss,
    ) {
        ContactSupportSheetContent(shape, secondaryColor, message, onAction, contact, isMainland, context, accentColor)
    }
}

/**
 * Sets only the height and the pill look; the width comes entirely from the caller's modifier.
 */
@Composable
fun ResetAndSwitchAccountButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.text_primary))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "\u91cd\u7f6e  + \u5207\u6362\u8d26\u53f7",
            color = colorResource(R.color.text_on_primary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Connects the scan and connection state of SettingsRingIntroViewModel to the connect sheet. One
 * effect chooses the step from the scan results, and another forwards connection events. The sheet
 * itself only becomes dismissible by the user before the flow has finished.
 */
@Composable
fun RingConnectingActionSheet(
    viewModel: SettingsRingIntroViewModel,
    origin: RingConnectOrigin,
    devices: List<ScanDevice>,
    deviceName: String,
    batteryLevel: Int?,
    charging: Boolean,
    onRescan: () -> Unit,
    onClose: (Boolean) -> Unit,
    onRetry: () -> Unit,
    onSelectDevice: (ScanDevice) -> Unit,
) {
    val connection by viewModel.connection.collectAsState()
    val scope = rememberCoroutineScope()

    // Restarts whenever the scanning flag, scanRequested or the list of device ids changes. The
    // ids are compared as a list by content, so a new list object with the same ids in the same
    // order does not restart the effect.
    LaunchedEffect(viewModel.isScanning(), viewModel.scanRequested.value, devices.map { it.id }) {
        // Any scan result with two or more devices sets multipleDevicesState to true. This block
        // never sets it back to false.
        if (devices.size >= 2) {
            viewModel.multipleDevicesState.value = true
        }
        // While a scan is running, the first device found is selected right away, the step jumps
        // to DEVICE_FOUND, the sheet is shown and searching is turned off. An empty list changes
        // nothing.
        if (viewModel.isScanning()) {
            if (devices.isNotEmpty()) {
                viewModel.selectDevice(devices.first())
                viewModel.updateStep(RingConnectStep.DEVICE_FOUND)
                viewModel.setConnectSheetVisible(true)
                viewModel.setSearching(false)
            }
        } else if (viewModel.isConnectSheetVisible() &&
            viewModel.currentStep() != RingConnectStep.CONNECTING &&
            viewModel.currentStep() != RingConnectStep.CONNECTION_FAILED &&
            viewModel.currentStep() != RingConnectStep.CONNECTED &&
            viewModel.currentStep() != RingConnectStep.GUIDE
        ) {
            // Reached only when no scan is running and the sheet is visible in a step other than
            // CONNECTING, CONNECTION_FAILED, CONNECTED or GUIDE. For example, if the scan ends
            // with three devices and multipleDevicesFound set, the step becomes
            // MULTIPLE_DEVICES_FOUND. With one device and the flag unset, that device is selected
            // and the step becomes DEVICE_FOUND.
            if (viewModel.multipleDevicesFound) {
                viewModel.updateStep(RingConnectStep.MULTIPLE_DEVICES_FOUND)
            } else if (devices.isNotEmpty()) {
                viewModel.selectDevice(devices.first())
                viewModel.updateStep(RingConnectStep.DEVICE_FOUND)
            }
        }
    }

    // Restarts when the connection object or the sheet's visibility changes, which cancels any
    // collection still running. A hidden sheet or a null connection collects nothing. Otherwise
    // collect suspends and hands each event to handleRingEvent until the flow ends or the effect
    // restarts.
    LaunchedEffect(connection, viewModel.isConnectSheetVisible()) {
        if (!viewModel.isConnectSheetVisible()) return@LaunchedEffect
        val current = connection ?: return@LaunchedEffect
        current.events.collect { event -> viewModel.handleRingEvent(event) }
    }

    val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 56.dp, bottomStart = 56.dp)
    // Once the step is CONNECTED or GUIDE, tapping outside the sheet or pressing back no longer
    // closes it. The only way out is then the closeSheet action passed to the content.
    val isFinished = viewModel.currentStep() == RingConnectStep.CONNECTED ||
        viewModel.currentStep() == RingConnectStep.GUIDE
    // Reads whether the step is CONNECTED before closeConnectSheet runs, so onClose receives the
    // step as it stood when the user closed the sheet.
    val closeSheet = {
        val connected = viewModel.currentStep() == RingConnectStep.CONNECTED
        viewModel.closeConnectSheet(origin)
        onClose(connected)
    }
    ActionSheet(
        visible = viewModel.isConnectSheetVisible(),
        dismissOnClickOutside = !isFinished,
        dismissOnBackPress = !isFinished,
        onDismissRequest = { if (!isFinished) closeSheet() },
    ) {
        // The content receives the composition's coroutine scope for its own launches and
        // closeSheet as its close action. This gives closing from inside the content the same view
        // model call and onClose result as dismissing the sheet.
        RingConnectingSheetContent(
            shape,
            viewModel,
            deviceName,
            batteryLevel,
            charging,
            scope,
            onSelectDevice,
            onRetry,
            closeSheet,
            devices,
            onRescan,
        )
    }
}

/**
 * Wraps the state content in a full-width BoxWithConstraints. The arguments are forwarded
 * positionally and in a different order from this function's parameters, so any change to
 * RingConnectionStateContent's parameter list must be matched here.
 */
@Composable
fun RingConnectionContent(
    step: RingConnectStep,
    deviceName: String?,
    batteryLevel: Int?,
    charging: Boolean,
    searching: Boolean,
    failure: RingConnectionFailure?,
    canRetry: Boolean,
    onConnect: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        RingConnectionStateContent(
            step,
            deviceName,
            searching,
            onCancel,
            onConnect,
            failure,
            onDone,
            canRetry,
            onRetry,
            batteryLevel,
            charging,
        )
    }
}

/**
 * The fixed 202dp height makes the cards in a grid row equal whatever their text length. Padding
 * is applied after clickable, so the click area and ripple cover the whole card, padding included.
 */
@Composable
fun IntroFeatureCard(modifier: Modifier, item: RingFeatureItem, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .height(202.dp)
            .clip(AppShapes.card)
            .background(colorResource(R.color.ring_intro_card))
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = item.title,
            color = colorResource(R.color.ring_intro_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = item.desc,
            color = colorResource(R.color.ring_intro_text_secondary),
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * Shows two tutorial pages in a 410dp pager, with page dots and a single button. The button
 * advances one page at a time and calls onDone on the last page.
 */
@Composable
fun RingTutorialPager(onDone: () -> Unit) {
    val pages = listOf(
        RingTutorialPage("Press and hold to Ask ai", R.raw.ring_tutorial_hold, 142.0f),
        RingTutorialPage("Double-tap\nto long recording", R.raw.ring_tutorial_double_tap, 164.0f),
    )
    // The page count lambda returns pages.size, which is 2, so the last page index is 1.
    val pagerState = rememberPagerState(initialPage = 0) { pages.size }
    val scope = rememberCoroutineScope()
    // Derived from currentPage on each recomposition. With 2 pages, it becomes true once
    // currentPage reaches 1.
    val isLastPage = pagerState.currentPage == pages.size - 1

    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(410.dp),
        ) { page ->
            TutorialPageContent(pages[page])
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one 8dp dot per page. The dot for currentPage animates to the primary text
            // colour and the others animate to the disabled colour. The page count is fixed, so
            // the animateColorAsState calls stay in the same order across recompositions.
            for (index in 0 until pages.size) {
                val dotColor by animateColorAsState(
                    if (pagerState.currentPage == index) {
                        colorResource(R.color.text_primary)
                    } else {
                        colorResource(R.color.ring_button_disabled)
                    },
                )
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(dotColor),
                )
            }
        }
        Box(modifier = Modifier.padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 32.dp)) {
            // The background and text colours swap when the last page is reached. The animations
            // make the Next-to-Done change fade rather than jump.
            val backgroundColor by animateColorAsState(
                if (isLastPage) colorResource(R.color.ring_intro_accent) else colorResource(R.color.text_primary),
            )
            val textColor by animateColorAsState(
                if (isLastPage) colorResource(R.color.ring_intro_text) else colorResource(R.color.text_on_primary),
            )
            TutorialNextButton(
                text = if (isLastPage) "Done" else "Next",
                textColor = textColor,
                backgroundColor = backgroundColor,
                showArrow = !isLastPage,
                onClick = {
                    if (isLastPage) {
                        onDone()
                    } else {
                        // From page 0, a tap animates to page 1. When currentPage updates,
                        // isLastPage turns true, the label becomes Done and the next tap calls
                        // onDone instead.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                },
            )
        }
    }
}

/**
 * A 48dp full-width pill. The arrow appears only when showArrow is true and is tinted with
 * textColor, so it follows the same colour animation as the label.
 */
@Composable
fun TutorialNextButton(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    showArrow: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (showArrow) {
            Spacer(Modifier.width(6.dp))
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = textColor,
            )
        }
    }
}

/**
 * Loads the page's Lottie composition from its raw resource and drives its progress with the
 * library's default playback settings. The title and the fixed description sit above, and the
 * animation sits over a hand image below.
 */
@Composable
fun TutorialPageContent(page: RingTutorialPage) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(page.animationRes))
    val progress by animateLottieCompositionAsState(composition)
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = page.title,
                color = colorResource(R.color.text_primary),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Release to stop and automatically upload the record to prireLia App.",
                color = colorResource(R.color.text_secondary),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
        // weight(1f) gives the image area whatever height the pager's 410dp leaves after the title
        // and description.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The hand image and the animation are both aligned TopCenter in the same box. The
            // animation is then shifted 4dp right and 16dp up, so it is positioned relative to the
            // top centre of the 202x168dp image.
            Box(modifier = Modifier) {
                Image(
                    painter = painterResource(R.drawable.ring_tutorial_hand),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .size(202.dp, 168.dp),
                    contentScale = ContentScale.FillBounds,
                )
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(x = 4.dp, y = (-16).dp)
                        .size(80.dp),
                )
            }
        }
    }
}

/**
 * A 715dp-high, clipped hero block: image, fading overlay and tagline text, all on the intro
 * background colour.
 */
@Composable
fun IntroHeroSection() {
    val background = colorResource(R.color.ring_intro_background)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(715.dp)
            .clipToBounds()
            .background(background),
    ) {
        // Pushed 120dp down, the 557dp image spans 120dp to 677dp of the 715dp box. The gradient
        // below is transparent down to 54%, about 386dp. It then blends into the background until
        // 74%, about 529dp, and is solid below that, so the image's lower part is hidden.
        Image(
            painter = painterResource(R.drawable.ring_intro_hero),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(557.dp)
                .offset(y = 120.dp),
            contentScale = ContentScale.Crop,
        )
        // Fades the lower part of the hero image into the page background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.54f to Color.Transparent,
                        0.74f to background,
                        1.0f to background,
                    ),
                ),
        )
        // Anchored 62dp above the box's bottom, so the text sits over the part where the gradient
        // has fully covered the image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = 62.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "ideaRing \u2122 AI Voice Ring",
                color = colorResource(R.color.ring_intro_text),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(11.dp))
            Text(
                text = "On your finger.\nSay it. Done.",
                color = colorResource(R.color.ring_intro_text),
                fontSize = 36.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 45.sp,
            )
            Spacer(Modifier.height(11.dp))
            Text(
                text = "Skip the complexity. Let conversation drive\neverything.",
                color = colorResource(R.color.ring_intro_text).copy(alpha = 0.3f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 23.sp,
            )
        }
    }
}

/**
 * Shows RingAlertDialogContent in a centred dialog with 20dp rounded corners. onDismiss serves
 * both as the dialog's dismiss request and as the content's own dismiss action.
 */
@Composable
fun RingAlertDialog(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    val accentColor = colorResource(R.color.ring_battery_critical)
    CenterDialog(
        visible = visible,
        onDismissRequest = onDismiss,
    ) {
        RingAlertDialogContent(shape, accentColor, onDismiss, onConfirm)
    }
}

/**
 * Draws one scanned device as a rounded card: icon, name cut to one line with an ellipsis, a
 * status line and a Connect label. Only the Connect label responds to taps, not the whole row.
 */
@Composable
fun DeviceItem(modifier: Modifier, device: ScanDevice, onConnect: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.dialog_background))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ring_device),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = colorResource(R.color.ring_status_idle),
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = device.name,
                color = colorResource(R.color.text_primary),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = "Not Connected",
                color = colorResource(R.color.ring_status_idle),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(Modifier.width(8.dp))
        // clickable comes before the horizontal padding, so the touch target is the full 36dp-high
        // pill including its 12dp side padding.
        Box(
            modifier = Modifier
                .height(36.dp)
                .clip(CircleShape)
                .clickable(onClick = onConnect)
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Connect",
                color = colorResource(R.color.ring_intro_accent),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Tapping outside the sheet calls onDismiss. Both callbacks are forwarded to the content, which
 * decides which action each of its controls triggers.
 */
@Composable
fun RingConfirmSheet(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 56.dp, bottomStart = 56.dp)
    ActionSheet(
        visible = visible,
        dismissOnClickOutside = true,
        onDismissRequest = onDismiss,
    ) {
        RingConfirmSheetContent(shape, onDismiss, onConfirm)
    }
}

/**
 * The defaults give a 48dp-high, 17sp bold pill. The width comes from the caller's modifier, and
 * an Unspecified lineHeight leaves the Text default in place.
 */
@Composable
fun RingActionButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    height: Dp = 48.dp,
    fontSize: TextUnit = 17.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(height)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
        )
    }
}

/**
 * The content receives only onConfirm, so from inside the sheet it can only confirm. Dismissal
 * comes from tapping outside, which calls onDismiss.
 */
@Composable
fun RingIntroMoreSheet(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 56.dp, bottomStart = 56.dp)
    val accentColor = colorResource(R.color.page_background)
    ActionSheet(
        visible = visible,
        dismissOnClickOutside = true,
        onDismissRequest = onDismiss,
    ) {
        RingIntroMoreSheetContent(shape, accentColor, onConfirm)
    }
}

/**
 * Same pill style as PrimaryButton, with a fixed Buy Now label.
 */
@Composable
fun BuyNowButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.ring_intro_accent))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Buy Now",
            color = colorResource(R.color.ring_intro_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun SettingsRingIntroPage(
    viewModel: SettingsRingIntroViewModel,
    withLogin: (() -> Unit) -> Unit,
    onBack: () -> Unit,
    onBuyNow: () -> Unit,
    onConnected: () -> Unit,
) {
    // Passed on as is to RingConnectSheetHost, and also read by the timeout effect through
    // viewModel.scannedDevices.
    val devices = viewModel.scannedDevices
    val scope = rememberCoroutineScope()
    // Battery, charging and origin are kept as State objects rather than unwrapped values, so
    // RingConnectSheetHost reads their current values when it composes.
    val batteryLevel = viewModel.batteryLevel.collectAsState()
    val isCharging = viewModel.isCharging.collectAsState()
    val connectOrigin = viewModel.connectOrigin.collectAsState()
    val selectedDevice by viewModel.selectedDevice.collectAsState()
    // Falls back to an empty name while no device is selected.
    val deviceName = selectedDevice?.name ?: ""
    val background = colorResource(R.color.ring_intro_background)
    val features = listOf(
        RingFeatureItem(
            iconRes = R.drawable.settings_ring_feature_record,
            title = "Capture\nEverything",
            desc = "Tap the ring to start recording. Audio syncs automatically to your devices.",
        ),
        RingFeatureItem(
            iconRes = R.drawable.settings_ring_feature_ai,
            title = "AI Turns Audio\nInto Insights",
            desc = "AI automatically turns recordings into summaries, tasks, and key insights.",
        ),
        RingFeatureItem(
            iconRes = R.drawable.settings_ring_feature_memory,
            title = "Your Personal\nSecond Brain",
            desc = "A private space where ideas, notes, and conversations stay connected over time.",
        ),
        RingFeatureItem(
            iconRes = R.drawable.settings_ring_feature_sync,
            title = "Synced\nEverywhere",
            desc = "Seamless sync keeps your conversations and notes connected everywhere.",
        ),
    )
    // Uses the navigation bar inset with a floor of 40dp. For example, a 24dp inset becomes 40dp,
    // a 48dp inset stays 48dp, and exactly 40dp stays 40dp.
    var bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    if (bottomInset <= 40.dp) {
        bottomInset = 40.dp
    }
    var showMoreSheet by remember { mutableStateOf(false) }
    val moreSheetState = remember { mutableStateOf(false) }

    // Stores a lambda under the page key on every composition. The stored lambda therefore always
    // captures this composition's devices, name, scope and State objects for RingConnectSheetHost.
    LocalPageRegistry.current.pages["settings_ring_intro_page"] = {
        RingConnectSheetHost(
            viewModel,
            devices,
            deviceName,
            scope,
            onConnected,
            withLogin,
            batteryLevel,
            isCharging,
            connectOrigin,
        )
    }

    // Gives the scan 12 seconds to find a ring, then reports a scan timeout if none turned up.
    LaunchedEffect(viewModel.isScanning()) {
        // The effect restarts whenever the scanning flag changes, and exits immediately when no
        // scan is running.
        if (!viewModel.isScanning()) return@LaunchedEffect
        // Waits up to 12 seconds for the first device; the result is not used. The fixed delay
        // below then always adds another 12 seconds. A scan that finds nothing is checked after
        // about 24 seconds, and one that finds a device at second 3 is checked at about second 15.
        withTimeoutOrNull(12_000L) {
            snapshotFlow { viewModel.scannedDevices.size }.first { it > 0 }
        }
        delay(12_000L)
        // Exits if the scan has already stopped or any device has appeared, so the timeout is only
        // handled for a scan that is still running with no results.
        if (!viewModel.isScanning() || viewModel.scannedDevices.size != 0) return@LaunchedEffect
        viewModel.stopScan()
        // After stopScan, the failure is only reported if the view model still says it is scanning
        // and no devices have arrived.
        if (viewModel.isScanning() && viewModel.scannedDevices.size == 0) {
            viewModel.setSearching(false)
            // Makes the connect sheet visible and clears scanningState before reportFailure
            // records ScanTimeout.
            viewModel.setConnectSheetVisible(true)
            viewModel.scanningState.value = false
            viewModel.reportFailure(RingScanFailure.ScanTimeout)
        }
    }

    // Children of the Box draw in order, so the top bar and the bottom action column are laid over
    // the scrolling content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            IntroHeroSection()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 34.dp),
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = "ideaRing is the keyboard for the AI era.",
                    color = colorResource(R.color.ring_intro_text),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = "Use your voice instead of typing, turn spoken ideas and inspiration into notes, and let AI agents get things done for you.",
                    color = colorResource(R.color.ring_intro_text_secondary),
                    fontSize = 16.sp,
                    lineHeight = 21.sp,
                )
            }
            Spacer(Modifier.height(50.dp))
            // The four features in 2 columns give 2 rows of cards. Each card's onClick is an empty
            // lambda.
            FixedGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                itemCount = features.size,
                columns = 2,
                spacing = 12.dp,
            ) { index ->
                IntroFeatureCard(Modifier.fillMaxWidth(), features[index], onClick = {})
            }
            // Leaves 120dp after the grid, so the last cards can scroll up clear of the bottom
            // action area laid over this column.
            Spacer(Modifier.height(120.dp))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is fixed at 48dp wide. Its content receives the scope and view model
            // along with onBack.
            CircleButton(
                modifier = Modifier.width(48.dp),
                backgroundColor = Color(colorResource(R.color.ring_intro_card).value),
            ) {
                BackButtonContent(scope, onBack, viewModel)
            }
            CircleButton(backgroundColor = colorResource(R.color.ring_intro_card)) {
                // Only sets showMoreSheet; the sheet itself is drawn by the RingIntroMoreSheet
                // call after this Box.
                MoreButtonContent(onClick = { showMoreSheet = true })
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ) {
            // Painting the page background behind the actions hides the scrolling content
            // underneath, and the spacer box below extends that to the bottom inset.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background)
                    .padding(horizontal = 20.dp, vertical = 8.dp),
            ) {
                // The actions receive withLogin as well as onBuyNow and the view model, so any
                // action needing a signed-in user can be wrapped in withLogin.
                IntroBottomActions(scope, onBuyNow, withLogin, viewModel)
            }
            // Fills the bottom inset computed above, at least 40dp high, with the page background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bottomInset)
                    .background(background),
            )
        }
    }

    // Confirming hides the sheet first and then calls onBuyNow. Dismissing only hides it.
    RingIntroMoreSheet(
        visible = showMoreSheet,
        onDismiss = { showMoreSheet = false },
        onConfirm = {
            showMoreSheet = false
            onBuyNow()
        },
    )
}

/**
 * A centred 48dp row with a 20dp spinner, a 10dp gap and the given status text.
 */
@Composable
fun ConnectingStatusRow(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadingIndicator(Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        Text(
            text = text,
            color = colorResource(R.color.text_primary),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
