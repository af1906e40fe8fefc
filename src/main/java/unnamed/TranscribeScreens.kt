/*
 * Builds the transcription screen of a Compose UI and the small cards and buttons it is made of,
 * plus helpers for error codes, credit estimates and click analytics. TranscriptionScreen reads
 * the view model's source (note, attachment, status, upload and convert flags) together with usage
 * limits and the subscription flow. From these it derives a duration in seconds and a set of
 * booleans. Those booleans pick exactly one info notice and one bottom control. A single pager
 * state is shared between the preview pager, whose item clicks scroll it, and the TranscriptViewer
 * drawn last.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Holds only composables and pure helpers, with no fields of its own, so every call depends only
 * on its arguments and the state it reads.
 */
object TranscribeScreens {

    @Composable
    fun LanguageCard(text: String, height: Float, onClick: () -> Unit) {
        // animateContentSize animates the width change when the language text changes length.
        Row(
            modifier = Modifier
                .height(height.dp)
                .testTag(testTagFor(TranscribeTags, "language"))
                .background(colorResource(2131100834))
                .clickable { onClick() }
                .padding(horizontal = 12.dp)
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One tint is shared by both icons and the label so the card reads as a single
            // control.
            val tint = colorResource(2131100888)
            Icon(LanguageIcon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
            Spacer(Modifier.width(8.dp))
            // The label is clamped to 40–88 dp and cut to one ellipsized line, so a long language
            // name cannot push the dropdown icon out of the card.
            Text(
                text = text,
                modifier = Modifier.sizeIn(minWidth = 40.dp, maxWidth = 88.dp),
                color = tint,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(DropDownIcon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        }
    }

    @Composable
    fun PendingCard(modifier: Modifier, text: String, width: Float = 24f, icon: (@Composable () -> Unit)?, height: Float, enabled: Boolean, onClick: () -> Unit) {
        val background = colorResource(2131099924)
        val textColor = colorResource(2131099920)
        Row(
            modifier = modifier
                .testTag(testTagFor(TranscribeTags, "pending"))
                .height(height.dp)
                .background(background)
                .clickable(enabled = enabled) { onClick() }
                .padding(start = 12.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8 dp spacer below is added even when no icon is given, so the text keeps that
            // gap from the start padding.
            if (icon != null) icon()
            Spacer(Modifier.width(8.dp))
            Text(
                text = text,
                color = textColor,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @Composable
    fun AsyncInfoCard(content: @Composable () -> Unit) {
        // Fills the width and animates its own size, so swapping one notice for another of a
        // different height animates rather than jumps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTagFor(AppTags.info, "async_info"))
                .background(colorResource(2131099944))
                .padding(16.dp)
                .animateContentSize()
        ) { content() }
    }

    @Composable
    fun ActionButton(modifier: Modifier = Modifier, text: String, icon: Any? = null, iconSize: Float = 24f, customIcon: (@Composable () -> Unit)? = null, height: Float, enabled: Boolean, onClick: () -> Unit) {
        val background = colorResource(2131100886)
        val contentColor = colorResource(2131100883)
        Row(
            modifier = modifier
                .testTag(testTagFor(TranscribeTags, "action"))
                .height(height.dp)
                .background(background)
                .clickable(enabled = enabled) { onClick() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // customIcon wins over icon; an icon that is neither an ImageVector nor a Painter is
            // ignored and only the text is shown.
            if (customIcon != null) {
                customIcon()
                Spacer(Modifier.width(8.dp))
            } else if (icon is ImageVector) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = contentColor)
                Spacer(Modifier.width(8.dp))
            } else if (icon is Painter) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = contentColor)
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = text,
                color = contentColor,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun TranscriptionScreen(
        viewModel: AudioPlayViewModel,
        text: String?,
        durationMillis: Long,
        playerViewModel: AudioPlayerViewModel,
        language: LanguageOption,
        options: ComposeOptions,
        enabled: Boolean,
        onBack: () -> Unit,
        onSave: () -> Unit,
        onShare: () -> Unit,
        onLanguageChange: (String) -> Unit,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
        onImport: () -> Unit,
        onRecord: () -> Unit
    ) {
        // Read through a state delegate, so a change in loading recomposes the screen and
        // re-derives every flag below.
        val isLoading by viewModel.isLoading
        // Without a given duration, fall back to the player's length in seconds.
        val duration = if (durationMillis > 0L) {
            // Integer division truncates, e.g. 1999 ms gives 1 second.
            durationMillis / 1000L
        } else {
            (playerViewModel.progress.value.second.toLong() / 1000L).coerceAtLeast(0L)
        }
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        val context = LocalContext.current
        val note = viewModel.source.note.value
        // Keyed only on note, so the list is rebuilt when the note changes; an attachment source
        // yields the note's blocks only while its attachment is the note's newest one, and any
        // other source yields an empty list.
        val items = remember(note) {
            val source = viewModel.source
            val lines = note?.blocks(false)?.map { block ->
                PreviewItem.Line(block.id, block.text(context))
            } ?: emptyList()
            when (source) {
                is NoteSource -> lines
                is AttachmentSource -> {
                    val attachment = source.attachment.value
                    if (attachment != null && note?.attachments?.lastOrNull()?.id == attachment.id) lines else emptyList()
                }
                else -> emptyList()
            }
        }
        // The page count lambda reads items, so the pager follows the list's current size.
        val pagerState = rememberPagerState(pageCount = { items.size })
        Box(modifier = Modifier.fillMaxSize()) {
            val topBarSize = remember { mutableStateOf(IntSize.Zero) }
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = with(density) { topBarSize.value.height.toDp() })
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Without a caption a smaller 12 dp gap replaces the 8 + 16 dp around the text.
                if (!text.isNullOrEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = text,
                        color = colorResource(2131099922),
                        fontSize = AppDimens.captionSize,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(16.dp))
                } else {
                    Spacer(Modifier.height(12.dp))
                }
                // With no preview lines a fixed image fills the same slot instead of the pager.
                if (items.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(modifier = Modifier.fillMaxWidth(0.8f).height(240.dp)) {
                            // Clicking a preview item scrolls the shared pager to that item's
                            // index, which is the same state the TranscriptViewer shows.
                            TranscriptPreviewPager(items, onItemClick = { item ->
                                scope.launch { pagerState.scrollToPage(items.indexOf(item)) }
                            })
                        }
                        Spacer(Modifier.height(12.dp))
                        // The extra button appears only past three items, e.g. four lines show it
                        // and three do not; its click routes to onImport.
                        if (items.size > 3) {
                            MoreTranscriptsButton(items.size, onClick = { onImport() })
                        }
                    }
                } else {
                    Image(
                        painter = painterResource(2131231177),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(0.72f).aspectRatio(1f),
                        contentScale = ContentScale.FillHeight
                    )
                }
                Spacer(Modifier.height(12.dp))

                // A recording is only offered when the newest attachment is the one being shown.
                val hasRecording = run {
                    val source = viewModel.source
                    if (source is AttachmentSource) {
                        val attachment = source.attachment.value
                        if (attachment != null) {
                            val current = viewModel.source.note.value
                            if (current?.attachments?.lastOrNull()?.id == attachment.id) {
                                val latest = viewModel.source.note.value
                                // Unlike the check above, this looks for any attachment of type
                                // "recording" in the note, not only the newest one.
                                return@run latest?.attachments?.firstOrNull { it.type == "recording" } != null
                            }
                        }
                    }
                    false
                }
                val audioUrl = viewModel.audioUrl
                // A null callback is passed when there is no audio URL or file, while loading, or
                // without a recording, so the bar has no recording action then.
                val onOpenRecording: (() -> Unit)? =
                    if ((!audioUrl.isNullOrEmpty() || viewModel.audioFile != null) && !isLoading && hasRecording) {
                        { scope.launch { viewModel.openRecording() } }
                    } else {
                        null
                    }
                AudioPlayerBar(
                    playerViewModel = playerViewModel,
                    showTimeline = true,
                    onPlayClick = { viewModel.togglePlayback() },
                    onRecordingClick = onOpenRecording,
                    horizontalPadding = 12.dp
                )
                Spacer(Modifier.height(20.dp))

                // Limits are compared as minutes times 60 against the duration in seconds; e.g. a
                // free limit of 30 gives a 1800-second threshold, and a 1800-second file already
                // counts as over because the test is >=.
                val limits = AppGraph.get(context).usageLimits
                val freeLimit = limits.free.audioMaxDuration
                val maxLimit = limits.max.audioMaxDuration
                val maxMinutes = maxLimit / 60
                val overMaxLimit = duration >= maxLimit * 60
                val overFreeLimit = duration >= freeLimit * 60
                val origin = viewModel.source.origin
                val isShareOrImport = origin == EntryPoint.SHARE.key || origin == EntryPoint.IMPORT.key
                // Until the flow emits, the initial null counts as not subscribed.
                val subscription = AppGraph.get(context).subscription.collectAsState(initial = null).value
                val isSubscribed = subscription != null && subscription.isSubscribed
                // Parsed as (not share/import and under the free limit) or subscribed, so a
                // subscription allows transcribing regardless of origin or length.
                val canTranscribe = !isShareOrImport && !overFreeLimit || isSubscribed
                val status = viewModel.source.status.value
                val failureCode = viewModel.source.failure?.code
                val messageRes = status.messageRes
                val repository = viewModel.repository
                // The repository's transcriptionFailureMessage is passed as the lookup alongside
                // the failure code and the status message.
                val failureMessageRes = rememberFailureMessage(failureCode, messageRes, repository::transcriptionFailureMessage)
                val analyzed = status == TranscribeStatus.ANALYZED
                val analyzing = status == TranscribeStatus.ANALYZING
                val uploading = viewModel.source.uploading.value
                val converting = viewModel.source.converting.value
                // Share and import origins and a zero duration never count as exceeding the chosen
                // option.
                val exceedsOption = !isShareOrImport && duration > 0L && !options.allows(duration)
                // Idle means nothing is in progress or finished: not analyzed, analyzing,
                // uploading, converting or loading.
                val idle = !analyzed && !analyzing && !uploading && !converting && !isLoading
                // Restarts on every change of analyzing, so the view model hears both the initial
                // value and each flip.
                LaunchedEffect(analyzing) { viewModel.onAnalyzingChanged(analyzing) }
                val showSubscribeDialog = remember { mutableStateOf(false) }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .animateContentSize()
                ) {
                    // Branch order sets priority: the over-max notice wins even for an analyzed or
                    // failed item, and the ready notice is shown only when no earlier case
                    // matches, e.g. while uploading without a status.
                    when {
                        overMaxLimit -> AsyncInfoCard { OverLimitNotice(maxMinutes) }
                        analyzed && !isLoading -> AsyncInfoCard { AnalyzedNotice() }
                        status == TranscribeStatus.ANALYZING ->
                            AsyncInfoCard { AnalyzingNotice(viewModel, showSubscribeDialog, duration) }
                        status == TranscribeStatus.FAILED -> AsyncInfoCard { FailedNotice(failureMessageRes) }
                        idle -> AsyncInfoCard { IdleNotice(isShareOrImport, exceedsOption, options, onRecord, duration) }
                        else -> AsyncInfoCard { ReadyNotice(isSubscribed, canTranscribe, duration, isShareOrImport) }
                    }
                }
                Spacer(Modifier.height(20.dp))

                // Buttons grow with the user's font scale.
                val buttonHeight = max(1f, density.fontScale) * 40f
                // Uploading is checked first, so an upload in progress hides the other controls
                // even if a status is set.
                when {
                    uploading -> PendingCard(
                        modifier = Modifier.height(buttonHeight.dp),
                        text = if (converting) stringResource(2132017821) else stringResource(2132020438),
                        icon = { UploadProgressIcon(viewModel) },
                        height = buttonHeight,
                        enabled = false,
                        onClick = {}
                    )
                    // Once analyzed the only control calls onCancel, and it is disabled when the
                    // audio is over the maximum limit.
                    analyzed && !isLoading -> ActionButton(
                        modifier = Modifier.widthIn(min = 120.dp).height(buttonHeight.dp),
                        text = stringResource(2132017811),
                        height = buttonHeight,
                        enabled = !overMaxLimit,
                        onClick = { onCancel() }
                    )
                    // Any state other than analyzing shows the full action row, which wraps onto
                    // further lines when the buttons do not fit.
                    !analyzing -> FlowRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        itemVerticalAlignment = Alignment.CenterVertically
                    ) {
                        TranscribeActions(
                            language, context, buttonHeight, onRetry, canTranscribe, viewModel, enabled,
                            onLanguageChange, isLoading, overMaxLimit, isShareOrImport, showSubscribeDialog
                        )
                    }
                    else -> PendingCard(
                        modifier = Modifier.height(buttonHeight.dp),
                        text = stringResource(2132020432),
                        icon = { AnalyzingIndicator() },
                        height = buttonHeight,
                        enabled = false,
                        onClick = {}
                    )
                }
                // navigationBarsPadding keeps the last 12 dp clear of the system navigation bar at
                // the end of the scroll.
                Spacer(Modifier.navigationBarsPadding().height(12.dp))
            }

            // Top bar drawn over the content; its measured height pads the scrolling column.
            Column(modifier = Modifier.fillMaxWidth().onSizeChanged { topBarSize.value = it }) {
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(vertical = 12.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A long press copies debug information instead of sharing.
                    CircleIconButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        painter = painterResource(2131231182),
                        onClick = { onShare() },
                        onLongClick = { viewModel.copyDebugInfo(context) }
                    )
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Menu visibility lives here and is also passed to the menu items, so they
                        // can close it themselves.
                        val menuExpanded = remember { mutableStateOf(false) }
                        Box {
                            CircleIconButton(
                                painter = painterResource(2131231374),
                                onClick = { menuExpanded.value = true }
                            )
                            DropdownMenu(
                                expanded = menuExpanded.value,
                                onDismissRequest = { menuExpanded.value = false },
                                offset = DpOffset(0.dp, 12.dp)
                            ) {
                                TranscribeMenuItems(onSave, onRecord, enabled, scope, context, onBack, menuExpanded)
                            }
                        }
                    }
                }
            }
        }
        // Drawn after the main Box so it sits above the screen; a missing note counts as not
        // locked, and item actions run in the screen's coroutine scope with the current note.
        TranscriptViewer(
            locked = note?.isReadOnly ?: false,
            items = items,
            pagerState = pagerState,
            onItemAction = { item -> scope.launch { viewModel.onItemAction(note, item) } }
        )
    }

    /**
     * Cases are tried in order and the first match wins; a null error gives "request_failed", and
     * an unmatched one gives its class's simple name.
     */
    fun toErrorCode(e: Throwable?): String =
        when (e) {
            is ApiException -> e.error.toString()
            is HttpException -> e.code.toString()
            is IOException -> "network_error"
            else -> e?.javaClass?.simpleName ?: "request_failed"
        }

    /**
     * Integer division by 5 and then by 60, never below 1; e.g. 100 gives 0 and so returns 1, and
     * 600000 gives 2000.
     */
    fun estimateCreditMinutes(durationMillis: Long): Long =
        max(durationMillis / 5 / 60, 1)

    fun logTranscribeClick(context: Context, feedback: String, type: String?) {
        // A null type is left out of the map rather than sent as a null value.
        val params = buildMap {
            put("feedback", feedback)
            if (type != null) put("type", type)
        }
        Analytics3.instance.logEvent(context, "transcribe_click", params)
    }
}
