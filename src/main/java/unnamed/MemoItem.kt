/*
 * Draws one memo as a Compose card and builds its shortened markdown preview. MemoItem parses the
 * memo's color string into card colors, sends a tap to onShare and a long press to a dropdown with
 * edit, copy and delete, and runs the content through normalizeMemoMarkdown and truncateMarkdown
 * before MarkdownText renders it. For memos whose audio is not yet analyzed, it loads the analysis
 * start time, polls while the memo is analyzing and the screen is resumed, and updates the
 * remaining minutes once a second. Its analyze chip starts viewModel.analyzeAudio with a progress
 * callback, subject to subscription and duration limits. truncateMarkdown calls
 * findDelimiterIndices on both the cut text and the full text to decide whether each unmatched
 * marker is closed or removed, and uses isTableRow to trim a table cut short.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-level map shared by everything in the process; LinkedHashMap keeps keys in insertion order.
 */
val memoCache = LinkedHashMap<String, Any>()

/**
 * Pill-shaped 40dp action row holding an optional leading slot and a single-line label that ends
 * in an ellipsis when too long. When enabled is false, only the click is turned off; the colors
 * stay the same.
 */
@Composable
fun TextActionChip(
    modifier: Modifier,
    text: String,
    color: Color,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Clipping comes before the background and click, so both the fill and the ripple take the
    // circle shape. Padding comes after clickable, so the 12dp side insets are still part of the
    // touch target.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .height(40.dp)
            .background(colorResource(2131100965).copy(alpha = 0.4f), RectangleShape)
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp spacer is added only when there is leading content, so a text-only chip has no
        // gap before its label.
        if (content != null) {
            content()
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = text,
            color = color,
            fontSize = AppTheme.textSizes.caption,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Card for a single memo: header with date and audio action, markdown preview,
 * tags, action buttons and the audio analysis section.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun MemoItem(
    viewModel: NoteDetailViewModel,
    memo: NoteDetailContent2,
    languageOption: LanguageOption,
    onPlay: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onCopy: (String) -> Unit,
    onShare: (String) -> Unit,
    onRetry: () -> Unit,
    memoIdText: String
) {
    // Every piece of state below that is keyed on memo.memoId resets when the same slot in a list
    // is reused for a different memo.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showMenu = remember(memo.memoId) { mutableStateOf(false) }
    val copied = remember(memo.memoId) { mutableStateOf(false) }
    val openMenu: () -> Unit = { showMenu.value = true }
    // The failure message resource is worked out on every composition, but it is only shown
    // further down when the state is FAILED.
    val failureMessageRes = rememberFailureMessageRes(memo.memoId, memo.state, viewModel::updateMemoState)

    // android.graphics.Color.parseColor throws IllegalArgumentException for a string it cannot
    // parse, so both hex values from resolveMemoColors must be valid color strings.
    val (backgroundHex, foregroundHex) = resolveMemoColors(context, memo.backgroundColorString)
    val backgroundColor = Color(android.graphics.Color.parseColor(backgroundHex))
    val foregroundColor = Color(android.graphics.Color.parseColor(foregroundHex))
    // The comparison ignores case, so "#ffffff" also gets the alternative button background; a
    // short form such as "#FFF" does not.
    val buttonBackground = if (memo.backgroundColorString.equals("#FFFFFF", ignoreCase = true)) {
        colorResource(2131100827)
    } else {
        colorResource(2131100965).copy(alpha = 0.4f)
    }

    // The outer padding acts as a margin outside the clipped card. The resource color is painted
    // under the memo's own background, so a see-through memo color still sits on a solid base. A
    // tap shares the content, and a long press opens the menu through openMenu.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .background(colorResource(2131100965))
            .background(backgroundColor)
            .combinedClickable(onLongClick = openMenu, onClick = { onShare(memo.content) })
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dropdown is wrapped in a Box aligned to the end, so the menu is anchored to the
        // card's end edge and not to its start.
        Box(modifier = Modifier.align(Alignment.End)) {
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { showMenu.value = false }
            ) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(2132020033)) },
                    onClick = {
                        showMenu.value = false
                        onEdit()
                    }
                )
                // When getSystemService returns no ClipboardManager, nothing is copied, yet copied
                // is still set to true.
                DropdownMenuItem(
                    text = { Text(text = stringResource(android.R.string.copy)) },
                    onClick = {
                        showMenu.value = false
                        context.getSystemService(ClipboardManager::class.java)
                            ?.setPrimaryClip(ClipData.newPlainText(null, memo.content))
                        copied.value = true
                    }
                )
                DropdownMenuItem(
                    text = { Text(text = stringResource(2132018378)) },
                    onClick = {
                        showMenu.value = false
                        onDelete()
                    }
                )
            }
        }

        // Header: edit date and audio action
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // dateColor is also used as the tint for the play button below, so the date and play
            // icon always share one color.
            val dateColor = colorResource(2131100826)
            Text(
                text = formatMemoDate(context, memo.editDate),
                modifier = Modifier.weight(1f),
                color = dateColor
            )
            // Audio-add notes that are not yet analyzed get a pill that shares the content. Other
            // memos with an audio path get a play button, unless they use the long audio layout.
            // Memos with no audio path show neither.
            if (memo.isAudioAddNote && memo.state != MemoStatus.ANALYZED.code) {
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(2131100827))
                        .clickable { onShare(memo.content) }
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(2131231220),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = foregroundColor
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = stringResource(2132017494),
                        color = foregroundColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            } else if (memo.audioPath.isNotEmpty() && !memo.usesLongAudioLayout) {
                ActionIconButton(
                    size = 24.dp,
                    painter = painterResource(2131231430),
                    alpha = 1f,
                    tint = dateColor,
                    onClick = { onPlay() }
                )
            }
        }

        // Markdown preview
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            // The preview block and its top spacer appear only for non-empty content, so an empty
            // memo adds no gap.
            if (memo.content.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                val content = memo.content
                // Normalization is cached against the raw content and runs again only when the
                // content changes. traceSection receives the content length as a lazy value along
                // with the work to measure.
                val normalized = remember(content) {
                    traceSection(
                        TraceSection.MEMO_PREVIEW_NORMALIZE,
                        { content.length },
                        { normalizeMemoMarkdown(content) }
                    )
                }
                // Measured on the normalized text, the same text the preview is cut from.
                // Both use the same 800 character threshold.
                val isLong = normalized.length > 800
                // The cache is keyed on content instead of normalized; because normalized comes
                // only from content, the two keys change together.
                val preview = remember(content) { truncateMarkdown(normalized) }
                val textColor = Color(context.getColor(2131099920))
                val accentColor = Color(context.getColor(2131099685))
                val density = LocalDensity.current
                val isAnalyzedAudio = memo.isAudioAddNote && memo.state == MemoStatus.ANALYZED.code
                val hasRichContent = remember(content) { hasRichMarkdown(content) }
                // The style config is rebuilt when the context, screen density, font scale or
                // analyzed-audio flag changes, because each of these can change the resulting text
                // style.
                val styleConfig = remember(context, density.density, density.fontScale, isAnalyzedAudio) {
                    MarkdownStyleConfig(context, isAnalyzedAudio)
                }
                // lineSpacing is 16.4sp in pixels times the factor plus 14 pixels, converted back
                // to dp. For example, at density 2 and font scale 1: 32.8px × 0.05 ≈ 1.64px, plus
                // 14 gives 15.64px, which is about 7.82dp. Because the 14 is added in pixels, the
                // spacing in dp gets smaller on denser screens.
                MarkdownText(
                    markdown = preview,
                    modifier = Modifier.fillMaxWidth(),
                    textColor = textColor,
                    headingColor = accentColor,
                    codeBackgroundColor = Color(context.getColor(2131099686)),
                    linkColor = accentColor,
                    fontSize = 16.4f.sp,
                    codeFontSize = 14.sp,
                    smallFontSize = 13.sp,
                    blockSpacing = 12.dp,
                    maxImageHeight = 40.dp,
                    lineSpacing = with(density) { (16.4f.sp.toPx() * 0.049999952f + 14f).toDp() },
                    styleConfig = styleConfig
                ) { renderedText ->
                    Box(
                        modifier = Modifier.combinedClickable(
                            enabled = !hasRichContent,
                            onLongClick = openMenu,
                            onClick = { onShare(memo.content) }
                        )
                    ) {
                        // The wrapper handles no gestures when the content has rich markdown.
                        // Otherwise it repeats the card's tap-to-share and long-press menu on top
                        // of the rendered text.
                        renderedText()
                    }
                }
                // The extra label appears only when the normalized text is over 800 characters,
                // which is exactly when truncateMarkdown shortened the preview.
                if (isLong) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(2132020484),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .pointerInput(memo.content) {
                                // The pointerInput key is memo.content, so the tap handler
                                // restarts and shares the current content whenever the content
                                // changes.
                                detectTapGestures { onShare(memo.content) }
                            },
                        color = foregroundColor,
                        fontSize = AppTheme.textSizes.body,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Tags
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            if (memo.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                FlowRow(modifier = Modifier.fillMaxWidth()) {
                    // Each tag is its own text element; tapping it passes only that tag string to
                    // onCopy.
                    memo.tags.forEach { tag ->
                        Text(
                            text = tag,
                            modifier = Modifier.clickable { onCopy(tag) },
                            color = foregroundColor
                        )
                    }
                }
            }
        }

        // Delete and edit buttons
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            // This condition and the audio section's condition below never both hold. An
            // unanalyzed memo with an audio path that is not an audio-add note gets the analysis
            // section instead of these buttons; if its memoId is also null or empty, it gets
            // neither.
            if (memo.state == MemoStatus.ANALYZED.code || memo.isAudioAddNote || memo.audioPath.isEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Delete and edit use buttonBackground, so on a "#FFFFFF" memo they switch to
                    // the alternative fill worked out near the top.
                    ActionIconButton(
                        size = 40.dp,
                        painter = painterResource(2131231216),
                        alpha = 0.5f,
                        backgroundColor = buttonBackground,
                        tint = foregroundColor,
                        contentDescription = stringResource(2132018378),
                        onClick = { onDelete() }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    ActionIconButton(
                        size = 40.dp,
                        painter = painterResource(2131231400),
                        alpha = 0.5f,
                        backgroundColor = buttonBackground,
                        tint = foregroundColor,
                        contentDescription = stringResource(2132020033),
                        onClick = { onEdit() }
                    )
                }
            }
        }

        // Audio analysis section
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            val smallSize = 13.sp
            // 13sp × 1.4 gives a line height of 18.2sp for every small text in this section.
            val lineHeight = smallSize * 1.4f
            val mutedColor = foregroundColor.copy(alpha = 0.5f)
            val memoId = memo.memoId
            // The section needs a non-empty memoId because the start-time lookup, polling and
            // analysis calls below all take it.
            if (memoId != null && memoId.isNotEmpty() && !memo.isAudioAddNote &&
                memo.state != MemoStatus.ANALYZED.code && memo.audioPath.isNotEmpty()
            ) {
                // Progress state is keyed on memoId so one memo's progress is not carried over to
                // another memo in a reused slot.
                val showProgress = remember(memoId) { mutableStateOf(false) }
                val progress = remember(memoId) { mutableStateOf(0f) }
                val isAnalyzing = memo.state == MemoStatus.ANALYZING.code
                val startTime = remember { mutableStateOf<Long?>(null) }
                val startTimeLoaded = remember { mutableStateOf(false) }
                val lifecycleOwner = LocalLifecycleOwner.current
                // The initial value is read from the current lifecycle state; after that, only the
                // observer below changes it.
                val isResumed = remember {
                    mutableStateOf(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                }
                // The observer is added when the effect starts and removed on dispose, or when
                // lifecycleOwner changes, so each observer is registered once at a time.
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> isResumed.value = true
                            Lifecycle.Event.ON_PAUSE -> isResumed.value = false
                            else -> Unit
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                }
                // The start time is reloaded each time isAnalyzing or memoId changes.
                // startTimeLoaded becomes true after the first load and is never set back to false
                // here.
                LaunchedEffect(isAnalyzing, memoId) {
                    startTime.value = viewModel.analysisStartTime(memoId)
                    startTimeLoaded.value = true
                }
                // Polling starts only when all three conditions hold. Any change in a key restarts
                // the effect, so returning to RESUMED while still analyzing calls
                // pollAnalysisResult again.
                LaunchedEffect(isAnalyzing, startTimeLoaded.value, isResumed.value, memoId) {
                    if (isAnalyzing && startTimeLoaded.value && isResumed.value) {
                        viewModel.pollAnalysisResult(context, memoId)
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Spacer(modifier = Modifier.height(16.dp))
                // This flag is set when the user taps analyze. It lets the countdown start from
                // the current time when no stored start time has been loaded.
                val analysisRequested = remember { mutableStateOf(false) }
                Icon(
                    painter = painterResource(2131231162),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape)
                        .clickable { },
                    tint = foregroundColor.copy(alpha = 0.6f)
                )
                if (isAnalyzing) {
                    val tick = remember { mutableStateOf(0L) }
                    // The loop writes the current time to tick every second. It stops when the
                    // analyzing branch leaves composition, because that cancels the
                    // LaunchedEffect.
                    LaunchedEffect(Unit) {
                        while (true) {
                            tick.value = nowMillis()
                            delay(1_000L)
                        }
                    }
                    // Re-evaluated on every tick so the remaining time stays current
                    key(tick.value) {
                        val analyzingLabel = stringResource(2132020434)
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = analyzingLabel,
                            color = mutedColor,
                            fontSize = smallSize,
                            fontWeight = FontWeight.Medium,
                            lineHeight = lineHeight
                        )
                        // A loaded start time takes priority. The current-time fallback applies
                        // only after a tap in this session, and because nowMillis is read again on
                        // every tick, the countdown does not move down in that case.
                        var start = startTime.value
                        if (analysisRequested.value && start == null) {
                            start = nowMillis()
                        }
                        if (start != null) {
                            // durationMillis is the minute count from audioMinutes converted to
                            // milliseconds, so the expected finish is start plus that many whole
                            // minutes.
                            val durationMillis = audioMinutes(memo.audioDuration) * 60000L
                            // Example: start = 0, 5 audio minutes (300000 ms), now = 90000. The
                            // remaining time is 210000 / 60000 = 3.5, and roundToLong rounds that
                            // up to 4.
                            val remaining = ((start + durationMillis - nowMillis()) / 60000.0f).roundToLong()
                            // Once the expected finish has passed, remaining becomes 0 or
                            // negative; for example, -0.5 rounds to 0. coerceAtLeast then shows 1
                            // minute instead.
                            val remainingText = stringResource(2132020435, remaining.coerceAtLeast(1L))
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = remainingText,
                                color = foregroundColor,
                                fontSize = smallSize,
                                fontWeight = FontWeight.Medium,
                                lineHeight = lineHeight
                            )
                        }
                    }
                } else {
                    // When the memo is not analyzing, the section shows the whole audio length in
                    // minutes from audioMinutes.
                    val minutes = audioMinutes(memo.audioDuration)
                    val durationLabel = stringResource(2132020436)
                    val durationText = stringResource(2132020437, minutes)
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = durationLabel,
                        color = mutedColor,
                        fontSize = smallSize,
                        fontWeight = FontWeight.Medium,
                        lineHeight = lineHeight
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = durationText,
                        color = foregroundColor,
                        fontSize = smallSize,
                        fontWeight = FontWeight.Medium,
                        lineHeight = lineHeight
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Three cases: an analysis started from this card shows the progress chip; a memo
                // already ANALYZING shows a chip that opens openAnalysisProgress; any other state
                // shows the language and analyze controls.
                if (showProgress.value) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // progress is passed as a lambda, so the indicator reads each new value
                        // sent from analyzeAudio's callback without recomposing the chip.
                        TextActionChip(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(2132020438),
                            color = foregroundColor,
                            content = {
                                CircularProgressIndicator(
                                    progress = { progress.value },
                                    color = foregroundColor
                                )
                            },
                            onClick = { }
                        )
                    }
                } else if (memo.state == MemoStatus.ANALYZING.code) {
                    Spacer(modifier = Modifier.height(16.dp))
                    TextActionChip(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2132019804),
                        color = foregroundColor,
                        onClick = { openAnalysisProgress(context, memo, memoId) }
                    )
                } else {
                    // The failure text is added above the controls, so a FAILED memo still shows
                    // the analyze chip and can be analyzed again.
                    if (memo.state == MemoStatus.FAILED.code) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(failureMessageRes),
                            color = foregroundColor,
                            fontSize = 13.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The language chip sits before the analyze chip; tapping it calls
                        // onRetry.
                        ErrorMessage(languageOption, foregroundColor, onRetry)
                        Spacer(modifier = Modifier.width(16.dp))
                        // Memos whose source is SHARE or IMPORT count as imported and can be
                        // analyzed only with a subscription.
                        val isImported = memo.source == MemoSource.SHARE.code || memo.source == MemoSource.IMPORT.code
                        // Until subscriptionState emits a value, subscription is null and the user
                        // counts as not subscribed, so canAnalyze may change once the first value
                        // arrives.
                        val subscription = appComponent(context).subscriptionState.collectAsState(initial = null).value
                        val isSubscribed = subscription != null && subscription.isSubscribed
                        val limits = appComponent(context).usageLimits
                        val freeMaxMinutes = limits.free.audioMaxDuration
                        val maxMinutes = limits.max.audioMaxDuration
                        // Both limits are multiplied by 60 before the comparison with
                        // audioDuration, and the test is >=. For example, with a limit of 30, a
                        // duration of exactly 1800 already counts as exceeding it.
                        val exceedsMaxLimit = memo.audioDuration >= maxMinutes * 60
                        val exceedsFreeLimit = memo.audioDuration >= freeMaxMinutes * 60
                        // Shared or imported audio and long recordings need a subscription
                        val canAnalyze = (!isImported && !exceedsFreeLimit) || isSubscribed
                        // Going over the max limit disables the chip for everyone, subscribers
                        // included. Below that limit, a tap either starts analysis or, when
                        // canAnalyze is false, shows the upgrade prompt.
                        TextActionChip(
                            modifier = Modifier.weight(1f),
                            text = stringResource(2132017644),
                            color = foregroundColor,
                            enabled = !exceedsMaxLimit,
                            content = {
                                Icon(
                                    imageVector = analyzeIcon,
                                    contentDescription = null,
                                    tint = foregroundColor
                                )
                            },
                            onClick = {
                                if (canAnalyze) {
                                    // Both flags are set before launching, so the countdown
                                    // fallback and the progress chip appear right away instead of
                                    // after the first progress update.
                                    analysisRequested.value = true
                                    showProgress.value = true
                                    // The coroutine runs in scope, which is tied to this
                                    // composable, so leaving composition cancels the analysis call
                                    // started here.
                                    scope.launch {
                                        viewModel.analyzeAudio(context, memoId, languageOption, memo) {
                                            progress.value = it
                                        }
                                        // The progress chip is hidden only after analyzeAudio
                                        // returns; until then the card stays in the first of the
                                        // three cases above.
                                        showProgress.value = false
                                    }
                                } else {
                                    // exceedsFreeLimit is passed along so the prompt can tell a
                                    // duration limit apart from an imported-audio limit.
                                    showUpgradePrompt(context, exceedsFreeLimit)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/** Chip showing the selected language; tapping it calls [onRetry]. */
@Composable
fun ErrorMessage(languageOption: LanguageOption, color: Color, onRetry: () -> Unit) {
    val context = LocalContext.current
    // The layout matches TextActionChip: clip, translucent fill, click and padding in the same
    // order. animateContentSize also animates the width when the language label changes length.
    Row(
        modifier = Modifier
            .height(40.dp)
            .clip(CircleShape)
            .background(colorResource(2131100965).copy(alpha = 0.4f), RectangleShape)
            .clickable { onRetry() }
            .padding(horizontal = 12.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = languageIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color
        )
        // The label width stays between 38dp and 88dp, so longer language names end in an ellipsis
        // and the chip width stays within that range.
        Text(
            text = languageOption.displayDesc(context),
            modifier = Modifier.sizeIn(minWidth = 38.dp, maxWidth = 88.dp),
            color = color,
            fontSize = AppTheme.textSizes.caption,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            imageVector = dropDownArrowIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color
        )
    }
}

/**
 * Suspends until loadState.waitForSignal returns. The action runs only when the result is exactly
 * true; false or null skips it.
 */
suspend fun NoteDetailViewModel.invokeIfConfirmed(action: () -> Unit) {
    if (loadState.waitForSignal() == true) action()
}

// --- Logic Helpers ---

/**
 * Scans [text] for occurrences of [delimiter], skipping:
 *  - inline code spans (backtick-delimited)
 *  - fenced code blocks (``` ... ```)
 *  - escaped characters (\X)
 */
fun findDelimiterIndices(text: String, delimiter: String): ArrayList<Int> {
    // The text is walked line by line. inFence toggles on fence lines, and inCode toggles on
    // single backticks. inCode is not reset at a line break, so an unclosed backtick keeps hiding
    // delimiters on later lines. When the delimiter is "`" itself, backticks are recorded as
    // matches instead of toggling inCode.
    val list = ArrayList<Int>(); var i = 0; var inCode = false; var inFence = false
    // Using <= lets an empty final line after a trailing newline be visited; the n < 0 check then
    // ends the loop.
    while (i <= text.length) {
        val n = text.indexOf('\n', i)
        val e = if (n < 0) text.length else n
        val line = text.substring(i, e)
        // Fenced code block start
        if (line.trim().startsWith("```")) { inFence = !inFence; i = e + 1; if (n < 0) break; continue }
        if (!inFence) {
            var j = i
            while (j < e) {
                // A backslash skips itself and the next character, so "\*\*" is not counted as a
                // "**" match.
                if (text[j] == '\\') { j += 2; continue }
                if (delimiter != "`" && text[j] == '`') { inCode = !inCode }
                else if (!inCode && text.startsWith(delimiter, j) && j + delimiter.length <= e) {
                    list.add(j); j += delimiter.length; continue
                }
                j++
            }
        }
        if (n < 0) break; i = n + 1
    }
    return list
}

/** Checks if a line starts with "|" (after trimming whitespace). */
fun isTableRow(line: String?): Boolean = line?.trim()?.startsWith("|") == true

/**
 * Cuts markdown to at most 800 characters for the preview, preferring a line break after
 * the first 400, and closes or removes code fences, emphasis markers and short tables
 * that the cut left open before appending an ellipsis.
 */
fun truncateMarkdown(raw: String): String {
    // Text of 800 characters or fewer is returned unchanged, without any repair or ellipsis.
    if (raw.length <= 800) return raw
    var taken = raw.take(800)
    val boundary = taken.lastIndexOf('\n')
    // The cut moves back to the last line break only if that break is at index 400 or later. A
    // newline at 650 gives 650 characters; a last newline at 300 keeps all 800 and cuts mid-line.
    if (boundary >= 400) taken = taken.substring(0, boundary)
    // Drop a trailing fence line that would open a new code block
    val lastLineStart = taken.lastIndexOf('\n') + 1
    // An even number of fences before the last line means that line would open a new block, so it
    // is dropped. An odd number means it closes a block, so it is kept.
    if (taken.substring(lastLineStart).trim().startsWith("```")) {
        val fencesBefore = taken.substring(0, lastLineStart).lineSequence().count { it.trim().startsWith("```") }
        if (fencesBefore % 2 == 0) {
            taken = taken.substring(0, lastLineStart).trimEnd()
        }
    }
    var text = taken.trimEnd()
    // The emphasis repair below runs only when the text is outside a code block and does not end
    // on a fence line. That means endsWithFence is 0 and the total fence count is even.
    val endsWithFence = if (text.substringAfterLast('\n').trim().startsWith("```")) 1 else 0
    val fenceCount = text.lineSequence().count { it.trim().startsWith("```") }
    if ((fenceCount - endsWithFence) % 2 != 1 && endsWithFence == 0) {
        // Strip dangling emphasis characters, keeping a trailing "**" or "~~"
        while (true) {
            // Example: "foo _~" loses "~" and then "_", ending as "foo ". Text ending in "***"
            // stops at once because it ends with "**".
            val last = text.lastOrNull()
            if (last == null || !"*_~".contains(last) || text.endsWith("**") || text.endsWith("~~")) {
                break
            }
            text = text.dropLast(1)
        }
        // Unmatched markers are closed when the full text closes them later, else removed
        val unmatched = listOf("**", "~~", "`").mapNotNull { marker ->
            val indices = findDelimiterIndices(text, marker)
            // An even count means every marker of this kind is paired, so nothing changes. For an
            // odd count, the last occurrence is the unmatched one.
            if (indices.size % 2 == 0) {
                null
            } else {
                val start = indices.last()
                // The cut text is a prefix of raw, so the same start index can be looked up in the
                // full text's matches.
                val fullIndices = findDelimiterIndices(raw, marker)
                var index = fullIndices.indexOf(start)
                // The marker can be closed only if it is an opener (an even position in the full
                // list), a closer follows it in the full text, and non-blank text comes after it
                // in the cut. Example: "see **bold te" becomes "see **bold te**". In "see **",
                // nothing follows the marker, so it is removed.
                val closable = if (index >= 0 && index % 2 == 0) {
                    index++
                    index < fullIndices.size && !text.substring(marker.length + start).isBlank()
                } else {
                    false
                }
                Triple(start, marker, closable)
            }
        }
        // Removing from the highest start down keeps the earlier start indices valid. Appending in
        // that same order closes the innermost marker first, so "**a ~~b" becomes "**a ~~b~~**".
        val sorted = unmatched.sortedByDescending { it.first }
        for ((start, marker, closable) in sorted) {
            if (!closable) {
                text = text.removeRange(start, marker.length + start)
            }
        }
        for ((_, marker, closable) in sorted) {
            if (closable) {
                text = text + marker
            }
        }
    }
    val lines = text.lines().toMutableList()
    var tableGap = ""
    // This check looks only at a table at the very end of the text; earlier tables are left as
    // they are.
    if (isTableRow(lines.lastOrNull())) {
        var tableStart = lines.size - 1
        // Walks back over consecutive table rows, down to index 0, to find where the final table
        // begins.
        while (tableStart > 0 && isTableRow(lines[tableStart - 1])) tableStart--
        // A table cut to fewer than three rows is dropped
        if (lines.size - tableStart < 3) {
            // Example: ["intro", "|a|b|", "|-|-|"] has two trailing rows, so they are removed and
            // the text becomes "intro".
            lines.subList(tableStart, lines.size).clear()
            text = lines.joinToString("\n").trimEnd()
        }
        // A table that is kept gets a blank line before the ellipsis, so the "..." does not join
        // the table's last row.
        if (isTableRow(text.lineSequence().lastOrNull())) {
            tableGap = "\n\n"
        }
    }
    val openFences = text.lineSequence().count { it.trim().startsWith("```") }
    // An odd fence count means the cut ended inside a code block. The ellipsis goes inside the
    // block, then a fence closes it, and tableGap is not added.
    if (openFences % 2 == 1) {
        return text + "..." + "\n```"
    }
    // Outside code, the ellipsis is added last, after the blank line when the text ends in a kept
    // table.
    return text + tableGap + "..."
}
