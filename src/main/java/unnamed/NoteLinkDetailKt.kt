/*
 * Builds the Compose UI for a link detail screen. NoteLinkDetailBody picks three tabs from the
 * link's type and keeps the selected tab and the pager page in step in both directions. It then
 * hands each pager page the view models and the callbacks it needs. The pages are a transcription
 * card, a reader or media page and the embedded web page, and each one reads the current link from
 * linkViewModel.linkFlow and composes nothing while it is null. Web views are created through
 * AndroidView and kept in remembered MutableState holders, so toolbar buttons and effects can
 * reach them after creation. The top bar (NoteLinkTabs) and the media player bar sit above the
 * pager through zIndex.
 */
@file:JvmName("NoteLinkDetailKt")

package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToLong
import com.lorleto.prirelia.R

// Top bar with back button, toolbar actions and overflow menu, followed by the tab switcher.
@Composable
fun NoteLinkTabs(
    tabs: List<NoteLinkTab>,
    selectedTab: NoteLinkTab,
    title: String?,
    enabled: Boolean,
    onTabSelected: (NoteLinkTab) -> Unit,
    onBack: () -> Unit,
    onCopy: () -> Unit,
    onOpen: () -> Unit,
    onShare: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onRefresh: () -> Unit,
    onMore: () -> Unit,
    onSave: () -> Unit,
    onSearch: () -> Unit,
    onFilter: () -> Unit
) {
    // The context is captured during composition because LinkMoreMenuItems takes it as a plain
    // argument rather than reading LocalContext itself.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(12.dp))
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            ToolbarIconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                painter = painterResource(2131231182),
                onClick = { onFilter() }
            )
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                // The menu's open state lives inside this box. The second toolbar action sets it
                // to true, and both the menu's dismiss request and the trailing callback given to
                // LinkMoreMenuItems set it back to false.
                var menuExpanded by remember { mutableStateOf(false) }
                // The order of buildList is the order the actions are passed to ToolbarActions:
                // first the save action, whose ToolbarAction gets 1.6f as its second argument,
                // then the button that opens the overflow menu.
                val actions = buildList {
                    add(ToolbarAction(painterResource(2131231384), 1.6f) { onSave() })
                    add(ToolbarAction(painterResource(2131231373), onClick = { menuExpanded = true }))
                }
                ToolbarActions(null, null, actions)
                AnchoredMenu(menuExpanded, Alignment.TopEnd, { menuExpanded = false }) {
                    LinkMoreMenuItems(
                        title, enabled, onShare, onEdit, onMore, onRefresh, context, onCopy, onBack, onSearch
                    ) { menuExpanded = false }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // One colour is used both as the row background and as the colour of every unselected tab,
        // so only the selected tab stands out from the row.
        val background = colorResource(2131099924)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(CircleShape)
                .background(background)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Every tab gets weight 1f, so the tabs share the row width equally. With three tabs,
            // each gets a third of what is left after the 16dp side padding, the 4dp inner padding
            // and the two 4dp gaps.
            tabs.forEach { tab ->
                val tabColor = if (selectedTab == tab) colorResource(2131100951) else background
                // animateColorAsState is called once per tab with no key, so each animation is
                // tied to the tab's position in the list. That keeps it stable only while the list
                // keeps its order between compositions.
                val animatedColor by animateColorAsState(tabColor)
                // The click only reports the tab. The highlighted tab changes when the caller
                // passes a new selectedTab back in.
                Box(
                    modifier = Modifier
                        .height(28.dp)
                        .weight(1f)
                        .clip(CircleShape)
                        .background(animatedColor)
                        .clickable { onTabSelected(tab) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = tab.labelRes),
                        color = colorResource(2131099920),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

// Overflow menu entry showing a single line of text.
@NonRestartableComposable
@Composable
fun LinkDetailSheet(
    text: String,
    onDismiss: () -> Unit
) {
    // The item's onClick is onDismiss itself, so tapping the text only dismisses. Nothing about
    // the text is passed back.
    DropdownMenuItem(onClick = onDismiss) {
        Text(text)
    }
}

// Reader tab: transcript status, header actions and the readability web view.
@Composable
fun ReadabilityPage(
    viewModel: NoteLinkDetailViewModel,
    linkViewModel: LinkDetailViewModel
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val linkService = linkViewModel.linkService
    // Returning early while the link is null also skips the page registry entry below, so no
    // reader page is registered until a link has arrived.
    val link = linkViewModel.linkFlow.collectAsState(null).value ?: return

    // The registry entry is written on every composition of this page. Each write replaces the
    // previous lambda, so the stored page always captures the current scope, linkService and
    // context.
    LocalPageRegistry.current.pages["link_reader_page"] = @Composable {
        ReaderLinkPage(scope, linkService, linkViewModel, context)
    }

    // Statuses are compared by their underlying value. Only in-progress, failed and paused make
    // the status card appear, and any other status leaves that column empty.
    val transcriptTask = linkViewModel.transcriptTask()
    val isProcessing = transcriptTask.status.value == TranscriptStatus.IN_PROGRESS.value
    val isFailed = transcriptTask.status.value == TranscriptStatus.FAILED.value
    val isPaused = transcriptTask.status.value == TranscriptStatus.PAUSED.value

    // These two holders start empty and are handed both to renderReadablePage and to
    // shareReadablePage. They are the only thing this function shares between the rendering path
    // and the sharing path.
    val readabilityTitle = remember { mutableStateOf("") }
    val readableContent = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
    ) {
        // animateContentSize animates the height change when the status card appears or disappears
        // with the task status.
        Column(modifier = Modifier.animateContentSize()) {
            if (isProcessing || isFailed || isPaused) {
                Spacer(Modifier.height(16.dp))
                TranscriptStatusCard(transcriptTask)
            }
        }
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(2131099795))
                .padding(vertical = 20.dp)
        ) {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                SectionHeader(
                    title = stringResource(id = R.string.web_page_reader_title),
                    iconRes = 2131231400,
                    iconSize = 23.959845f,
                    onAction = {
                        onReaderTranscribeClick(
                            isProcessing, isFailed, isPaused, scope, linkService, transcriptTask, context, linkViewModel
                        )
                    },
                    onCopy = { copyReadableText(link, context) },
                    onShare = {
                        shareReadablePage(scope, linkViewModel, link, context, readableContent, readabilityTitle)
                    }
                )
                Spacer(Modifier.height(20.dp))
                SectionDivider()
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                // pageLoaded is set to true by onPageFinished and never reset here. Because it
                // keys the LaunchedEffect below, rendering runs again once the web view has
                // finished loading.
                val pageLoaded = remember { mutableStateOf(false) }
                val isDarkTheme = isSystemInDarkTheme()
                val webView = remember { mutableStateOf<WebView?>(null) }
                val webViewClient = rememberWebViewClient(onPageFinished = { pageLoaded.value = true })
                val webChromeClient = rememberWebChromeClient()
                val progress by transcriptTask.progress.collectAsState()
                // textCache comes from a fresh transcriptTask() call, separate from the task read
                // at the top of the page.
                val textCache = linkViewModel.transcriptTask().textCache
                // Reader template with the card background colour injected into <head>
                val template = remember(isDarkTheme) {
                    // Masking with 0xffffff drops the alpha byte, and %06X pads to six hex digits.
                    // For example, 0xFF1E1E1E becomes "#1E1E1E" and 0xFF00000A becomes "#00000A".
                    // Locale.ROOT keeps the formatting independent of the device locale.
                    val backgroundColor = String.format(
                        Locale.ROOT, "#%06X", context.getColor(2131099795) and 0xffffff
                    )
                    // Kotlin's replace swaps every exact, case-sensitive "</head>". A template
                    // without that tag is returned unchanged, so no background style is injected.
                    readAssetText(context, "html/readability_template.html").replace(
                        "</head>",
                        "<style>body { background-color: " + backgroundColor + "; }</style></head>",
                        false
                    )
                }
                // Any change to progress, the web view, pageLoaded or the template cancels the
                // running render and starts a new one. Each progress update of the transcript task
                // therefore re-renders the reader.
                LaunchedEffect(progress, webView.value, pageLoaded.value, template) {
                    renderReadablePage(
                        link, isDarkTheme, template, readabilityTitle, readableContent, webView, textCache
                    )
                }
                // factory runs once per created view and stores it in the webView holder. update
                // runs after creation and again whenever the clients, the theme or the template it
                // reads change.
                AndroidView(
                    factory = { createReaderWebView(it, webView) },
                    modifier = Modifier.fillMaxWidth(),
                    update = { it.bindReader(webViewClient, webChromeClient, isDarkTheme, template) }
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        Spacer(Modifier.navigationBarsPadding())
    }
}

// Audio/video tab: the player web view above the note content.
@Composable
fun MediaSection(
    viewModel: NoteLinkDetailViewModel,
    linkViewModel: LinkDetailViewModel,
    playerState: MediaPlayerState?,
    onPlay: () -> Unit,
    onPause: () -> Unit
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val link = linkViewModel.linkFlow.collectAsState(null).value ?: return
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    // A null or empty summary counts as processing. In that case the note content is replaced by
    // the not-supported message; for example, a summary of "" and a null summary both lead to the
    // message.
    val isProcessing = link.getSummary()?.isEmpty() ?: true
    val webView = remember { mutableStateOf<WebView?>(null) }
    val webViewClient = rememberWebViewClient()
    val webChromeClient = rememberWebChromeClient()
    val pageHtml = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, the HTML is loaded once per entry into composition for the link present at
    // that moment. A later link emission does not reload it.
    LaunchedEffect(Unit) {
        loadMediaPageHtml(link, context, pageHtml)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // onSizeChanged comes before padding and clip in the chain, so the size it records
        // includes the 8dp padding around the player.
        AndroidView(
            factory = { createMediaWebView(it, webView, playerState) },
            modifier = Modifier
                .onSizeChanged { contentSize = it }
                .fillMaxWidth()
                .padding(8.dp)
                .clip(AppTheme.shapes.card),
            update = { it.bindMedia(webViewClient, webChromeClient, playerState, pageHtml) }
        )
        // Both branches fill the remaining height with weight 1f. In the else branch, two equal
        // weighted boxes split that height, which centres the message in the upper half.
        if (!isProcessing) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                MediaNoteContent(linkViewModel, onPlay, onPause)
            }
        } else {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                Text(
                    text = stringResource(id = R.string.media_no_note_not_supported),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(2131099923),
                    fontSize = 15.sp
                )
            }
            Box(modifier = Modifier.fillMaxWidth().weight(1f))
        }
    }
}

// Web tab: the original page with a load indicator and a navigation bar below it.
@SuppressLint("ClickableViewAccessibility")
@Composable
fun ProgressPanel(
    viewModel: NoteLinkDetailViewModel,
    linkViewModel: LinkDetailViewModel,
    onDone: () -> Unit,
    onProgress: (Boolean) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val link = linkViewModel.linkFlow.collectAsState(null).value ?: return
    Column(modifier = Modifier.fillMaxSize()) {
        // loadProgress holds the 0 to 100 value from onProgressChanged. The indicator is drawn for
        // every value except exactly 100, and zIndex keeps it above its siblings.
        var loadProgress by remember { mutableStateOf(0) }
        if (loadProgress != 100) {
            LinearProgressIndicator(
                progress = loadProgress / 100f,
                modifier = Modifier.fillMaxWidth().zIndex(10f),
                color = colorResource(2131100874)
            )
        }
        val canGoBack = remember { mutableStateOf(false) }
        val canGoForward = remember { mutableStateOf(false) }
        val webView = remember { mutableStateOf<WebView?>(null) }
        // The timestamp is remembered across recompositions, updated with wall-clock milliseconds
        // whenever a page starts loading, and handed to LinkWebView.
        val lastTouchTime = remember { AtomicLong(0L) }
        // 16dp is converted with the current density; for example, a density of 2.0 gives 32
        // pixels.
        val touchSlop = with(LocalDensity.current) { 16.dp.toPx() }
        // Returning false from shouldOverrideUrlLoading lets the WebView load each navigation
        // itself. onPageFinished stores the view and refreshes the back and forward flags, so
        // those buttons reflect the history only as of the last finished load.
        val webViewClient = rememberWebViewClient(
            shouldOverrideUrlLoading = { false },
            onPageFinished = { view ->
                webView.value = view
                canGoBack.value = view.canGoBack()
                canGoForward.value = view.canGoForward()
            },
            onPageStarted = { lastTouchTime.set(System.currentTimeMillis()) }
        )
        val webChromeClient = rememberWebChromeClient(onProgressChanged = { loadProgress = it })
        // weight(1f) gives the web view all the height left between the progress indicator and the
        // navigation row.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            LinkWebView(
                onScrollStateChanged = onProgress,
                touchSlop = touchSlop,
                lastTouchTime = lastTouchTime,
                onDone = onDone,
                context = context,
                webViewClient = webViewClient,
                webChromeClient = webChromeClient,
                link = link,
                webView = webView
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The safe calls make these buttons do nothing while webView.value is still null.
            ActionRow(Icons.AutoMirrored.Filled.ArrowBack, canGoBack.value, onClick = { webView.value?.goBack() })
            ActionRow(
                Icons.AutoMirrored.Filled.ArrowForward, canGoForward.value, onClick = { webView.value?.goForward() }
            )
            // Refresh, open-in-browser and share rely on the default enabled = true, so they never
            // fade out.
            ActionRow(Icons.Filled.Refresh, onClick = { webView.value?.reload() })
            ActionRow(Icons.Filled.OpenInBrowser, onClick = { openInBrowser(context, link) })
            ActionRow(Icons.Filled.Share, onClick = { shareLink(context, link) })
        }
        Spacer(Modifier.navigationBarsPadding())
    }
}

// Button of the web navigation bar; fades out while disabled.
@NonRestartableComposable
@Composable
fun RowScope.ActionRow(
    icon: ImageVector,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Disabled buttons animate to 40% opacity. clickable(enabled) also stops them from reacting to
    // taps, so fading and blocking always go together.
    val animatedAlpha by animateFloatAsState(if (enabled) 1.0f else 0.4f)
    Box(
        modifier = Modifier
            .graphicsLayer { alpha = animatedAlpha }
            .weight(1f)
            .clip(AppTheme.shapes.button)
            .clickable(enabled = enabled) { onClick() }
            .padding(vertical = 8.dp)
    ) {
        // contentDescription is null, so screen readers get no label for these buttons.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp).align(Alignment.Center)
        )
    }
}

// Card for long recordings: duration limits, transcription progress and the start button.
@Composable
fun LongDetailTransCard(
    viewModel: NoteLinkDetailViewModel,
    linkViewModel: LinkDetailViewModel,
    onClick: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val link = linkViewModel.linkFlow.collectAsState(null).value ?: return
    // Only a transcribe state of exactly 1 counts as transcribing. Every other value falls through
    // to the non-transcribing branches below.
    val isTranscribing = link.getTranscribeState() == 1
    val transcribeRequested = viewModel.transcribeRequested.value
    val isSubmitting = viewModel.isSubmitting.value
    // The sync restarts whenever either the link's transcribing state or the view model's request
    // flag changes.
    LaunchedEffect(isTranscribing, transcribeRequested) {
        syncLongTranscribe(context, isTranscribing, transcribeRequested, viewModel)
    }
    // The status refresh runs on first composition and again on each change of isTranscribing.
    LaunchedEffect(isTranscribing) {
        viewModel.refreshTranscribeStatus()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(2131099795))
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                SectionHeader(
                    title = stringResource(2132017644),
                    onAction = null,
                    onCopy = null,
                    onShare = null
                )
                Spacer(Modifier.height(20.dp))
                SectionDivider()
                Spacer(Modifier.height(20.dp))
            }
            val language = viewModel.transcribeLanguage.value
            // The limits are multiplied by 60 before comparing, which treats the duration as
            // seconds; a missing duration counts as 0.
            val link_duration = link.getDuration()?.toLong() ?: 0L
            val preferences = getPreferences(context)
            val membershipLimits = preferences.membershipLimits
            val freeLimitMinutes = membershipLimits.free.audioMaxDuration // duration in minutes
            val limitMinutes = membershipLimits.max.audioMaxDuration

            // With freeLimitMinutes = 30 and limitMinutes = 120, a duration of 3600 gives
            // exceedsFreeLimit true and isLongForFree false, while 7200 gives both true. A
            // duration of 0 sets neither unless a limit is 0.
            val isLongForFree = link_duration >= limitMinutes * 60
            val exceedsFreeLimit = link_duration >= freeLimitMinutes * 60
            val confirmRequested = remember { mutableStateOf(false) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .animateContentSize()
            ) {
                if (isLongForFree) {
                    // limitMinutes / 60 is integer division, so 120 shows 2 and 90 shows 1.
                    Text(
                        text = stringResource(id = R.string.transcript_pro_only, limitMinutes / 60),
                        color = colorResource(2131100893).copy(alpha = 0.6f),
                        fontSize = AppTheme.textSizes.small
                    )
                } else if (isTranscribing) {
                    // now is never displayed. Its only job is to key the block below so that the
                    // remaining time is recomputed.
                    var now by remember { mutableStateOf(0L) }
                    // Refreshes the remaining time every five seconds
                    LaunchedEffect(Unit) {
                        delay(5000L)
                        while (true) {
                            now = System.currentTimeMillis()
                            delay(5000L)
                        }
                    }
                    // Each new value of now discards and rebuilds this group, so
                    // System.currentTimeMillis is read again and the remaining minutes move
                    // forward.
                    key(now) {
                        Text(
                            text = stringResource(id = R.string.transcript_sync_in_progress),
                            color = colorResource(2131099922),
                            fontSize = 13.sp
                        )
                        var startTime = viewModel.transcribeStartTime.value
                        // If the user has confirmed but the view model has no start time yet, the
                        // current time is used. That local value is recomputed on every rebuild,
                        // so the remaining time stays at the full estimate until a real start time
                        // arrives.
                        if (confirmRequested.value && startTime == null) {
                            startTime = System.currentTimeMillis()
                        }
                        if (startTime != null) {
                            Spacer(Modifier.height(8.dp))
                            val estimatedMillis = estimatedTranscribeMinutes(link_duration) * 60000L
                            // For example, with an estimate of 10 minutes and a start 204 s ago,
                            // (600000 - 204000) / 60000 = 6.6, which rounds to 7. Zero and
                            // negative results, once the estimate has passed, are shown as 1.
                            val remainingMinutes =
                                ((startTime + estimatedMillis - System.currentTimeMillis()) / 60000.0f).roundToLong()
                            Text(
                                text = stringResource(
                                    2132020435, if (remainingMinutes < 1L) 1L else remainingMinutes
                                ),
                                color = colorResource(2131099920),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                } else {
                    Text(
                        text = stringResource(2132020436),
                        color = colorResource(2131099922),
                        fontSize = 13.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(2132020437, estimatedTranscribeMinutes(link_duration)),
                        color = colorResource(2131099920),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Spacer(Modifier.height(40.dp))
            // The button state follows a fixed priority: submitting first, then transcribing, then
            // the idle row with the language picker and start button.
            if (isSubmitting) {
                TranscribeButton(
                    modifier = Modifier.height(40.dp),
                    text = stringResource(2132020438),
                    leadingContent = { SubmittingIndicator(viewModel) },
                    height = 40f,
                    enabled = false,
                    onClick = {}
                )
            } else if (isTranscribing) {
                TranscribeButton(
                    modifier = Modifier.height(40.dp),
                    text = stringResource(2132020432),
                    leadingContent = { TranscribingIndicator() },
                    height = 40f,
                    enabled = false,
                    onClick = {}
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val languageName = language.displayDesc.invoke(context)
                    LanguagePickerButton(languageName, 40f) { onClick() }
                    Spacer(Modifier.width(12.dp))
                    Spacer(Modifier.weight(1f))
                    // The subscription flow starts at null, so the user counts as unsubscribed
                    // until the first value is collected.
                    val subscription = SubscriptionManager.getInstance(context).subscription.collectAsState(null).value
                    val isSubscribed = subscription != null && subscription.isSubscribed()
                    // Starting is refused only when the free limit is exceeded and there is no
                    // active subscription. In that case the button shows the 18dp painter instead
                    // of no icon.
                    val canStart = !(exceedsFreeLimit && !isSubscribed)
                    val (iconSize, icon) = if (canStart) {
                        Pair(24.dp, null)
                    } else {
                        Pair(18.dp, painterResource(2131231151))
                    }
                    TranscribeButton(
                        modifier = Modifier.height(40.dp),
                        text = stringResource(2132017644),
                        icon = icon,
                        iconSize = iconSize,
                        height = 40f,
                        enabled = !isLongForFree,
                        onClick = {
                            onStartLongTranscribe(
                                confirmRequested, canStart, viewModel, scope, context, link_duration
                            )
                        }
                    )
                }
            }
        }
    }
}

// Link detail screen: top bar with tabs, pager with the tab pages and the media player bar.
@Composable
fun NoteLinkDetailBody(
    viewModel: NoteLinkDetailViewModel,
    linkViewModel: LinkDetailViewModel,
    state: DetailState,
    navigation: NavigationHandler,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    onShare: () -> Unit,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val linkState = linkViewModel.linkFlow.collectAsState(null)

    // The type is compared with the exact strings "audio" and "video". A null link or any other
    // type gives the Reader tab.
    val isAudio = linkState.value?.getType() == "audio"
    val isVideo = linkState.value?.getType() == "video"
    val defaultTab = if (isAudio) NoteLinkTab.Audio
        else if (isVideo) NoteLinkTab.Video
        else NoteLinkTab.Reader
    // TABS is rebuilt on every composition, but listOf compares structurally. The remember key
    // below therefore changes only when the middle tab changes, for example when a link that
    // loaded as null turns out to be audio.
    val TABS = listOf(NoteLinkTab.Summary, defaultTab, NoteLinkTab.Web)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099768))
    ) {
        // The screen starts on the middle tab, and it goes back there whenever TABS changes.
        var selectedTab by remember(TABS) { mutableStateOf(TABS[1]) }

        val index = TABS.indexOf(selectedTab)
        // initialPage is only used when the pager state is first created. Later changes to index
        // do not move the pager, which is why the two directions are kept in step by hand.
        val pagerState = rememberPagerState(initialPage = index) { TABS.size }
        // This covers the pager-to-tab direction. The tab-to-pager direction is onTabSelected's
        // animateScrollToPage, and this effect follows currentPage during that animation, so
        // selectedTab ends on the page the pager settles on.
        LaunchedEffect(pagerState.currentPage) {
            selectedTab = TABS[pagerState.currentPage]
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(100f)
                .animateContentSize()
                .background(colorResource(2131099768))
        ) {
            // While a load error is present, the error bar replaces the whole top bar, tabs
            // included.
            if (linkViewModel.loadError.value != null) {
                LinkErrorBar(linkViewModel)
            } else {
                val type = linkState.value?.getType()
                val summary = linkState.value?.getSummary()
                NoteLinkTabs(
                    tabs = TABS,
                    selectedTab = selectedTab,
                    title = type,
                    enabled = !summary.isNullOrEmpty(),
                    onTabSelected = { tab ->
                        selectedTab = tab
                        scope.launch { pagerState.animateScrollToPage(TABS.indexOf(tab)) }
                    },
                    onBack = { linkViewModel.copyLink(context) },
                    onCopy = { linkViewModel.openLink(context) },
                    onOpen = { linkViewModel.regenerateSummary() },
                    onShare = { linkViewModel.toggleFavorite() },
                    onEdit = { linkViewModel.editTitle() },
                    onDelete = { scope.launch { viewModel.exportNote(context) } },
                    onRefresh = { linkState.value?.let { openOriginalLink(context, it) } },
                    onMore = { linkState.value?.let { copyOriginalLink(context, it) } },
                    onSave = { navigation.shareNote(linkViewModel) },
                    onSearch = { scope.launch { runIfConfirmed(viewModel, onRetry) } },
                    onFilter = onRetry
                )
            }
        }
        // The web page toggles this flag through onProgress, so horizontal swiping can be switched
        // off while the web view is being used.
        var userScrollEnabled by remember { mutableStateOf(true) }
        // beyondViewportPageCount equals the tab count, so all three pages stay composed. Their
        // web views, effects and remembered state survive swiping between tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            beyondViewportPageCount = TABS.size,
            userScrollEnabled = userScrollEnabled
        ) { page ->
            when (TABS[page]) {
                NoteLinkTab.Summary -> LongDetailTransCard(viewModel, linkViewModel, onBack)
                NoteLinkTab.Audio, NoteLinkTab.Video ->
                    MediaSection(viewModel, linkViewModel, state.webPlayer, onOpen, onShare)
                NoteLinkTab.Web -> ProgressPanel(
                    viewModel,
                    linkViewModel,
                    onDone = { scope.launch { pagerState.animateScrollToPage(0) } },
                    onProgress = { userScrollEnabled = it }
                )
                else -> ReadabilityPage(viewModel, linkViewModel)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(100f)
                .background(colorResource(2131099768))
                .animateContentSize()
        ) {
            // The player bar is shown for media links everywhere but on the web tab
            if ((TABS.contains(NoteLinkTab.Audio) || TABS.contains(NoteLinkTab.Video)) &&
                selectedTab != NoteLinkTab.Web
            ) {
                val playbackState = state.playbackState.value
                // Keyed on the playback state, the effect expands the player bar when playback
                // switches to Play. It never collapses it; only onCollapse sets playerVisible back
                // to false.
                LaunchedEffect(playbackState) {
                    if (state.playbackState.value == PlayerStatus.Play) {
                        linkViewModel.playerVisible.value = true
                    }
                }
                MediaPlayerBar(
                    state = state,
                    showControls = true,
                    isAudio = TABS.contains(NoteLinkTab.Audio),
                    expanded = linkViewModel.playerVisible.value,
                    onCollapse = { linkViewModel.playerVisible.value = false },
                    onOpenPlayer = { linkViewModel.openPlayer(context) }
                )
                Spacer(Modifier.height(20.dp))
                Spacer(Modifier.navigationBarsPadding())
            }
        }
    }
}

// Runs the action once the confirmation dialog has been accepted.
suspend fun runIfConfirmed(viewModel: NoteLinkDetailViewModel, action: () -> Unit) {
    // show() suspends until the dialog returns a result. Only a result equal to true runs the
    // action; false or null skip it.
    if (viewModel.confirmDialog.show() == true) {
        action()
    }
}
