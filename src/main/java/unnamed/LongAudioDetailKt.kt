/*
 * Renders a long-audio transcript detail screen driven by one AudioSectionController: an optional
 * translation status card, then a lazy list holding a header row followed by the controller's
 * section headers, image groups and sentence rows, with a scrollbar and a match navigator on top.
 * Changes to the controller's selected segment, scroll trigger, current search match and search
 * navigator run effects that select a row or scroll it to 40% of the viewport height, offset by
 * one for the header row. Any drag or fling that goes through nested scrolling turns the
 * controller's autoScroll off. Taps are handed to the controller's suspending methods, launched in
 * remembered coroutine scopes, and the list redraws from the controller state that those methods
 * change.
 */
@file:JvmName("LongAudioDetailKt")

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Reads the controller's stores once per composition and hands them both to the list rows and to
 * the overlay it registers, so the screen and the overlay share the same controller objects.
 */
@Composable
fun LongAudioDetailScreen(
    controller: AudioSectionController,
    onBack: () -> Unit,
    onMore: () -> Unit,
    headerContent: (@Composable () -> Unit)? = null,
    onItemAction: (TranscriptionSegment) -> Unit = remember { { _: TranscriptionSegment -> } }
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val registry = LocalScreenRegistry.current
    val markerStore = controller.markerStore
    val markerSync = controller.markerSync
    val speakerStore = controller.speakerStore
    val transcriptStore = controller.transcriptStore
    val shareHelper = controller.shareHelper
    val exportHelper = controller.exportHelper
    val playbackStore = controller.playbackStore
    // collectAsState subscribes to the record flow, so a new record value recomposes the whole
    // screen.
    val noteRecord = controller.noteRecord.collectAsState().value
    // Only a RemoteAudioSectionController has a remote note; for any other controller the title
    // passed to the header stays null.
    val remoteTitle = if (controller is RemoteAudioSectionController) {
        controller.remoteNote.collectAsState().value?.displayName()
    } else {
        null
    }
    // This assignment runs on every recomposition, so the registry entry is replaced by a lambda
    // capturing the current stores, callbacks and scope.
    registry.screens["long_audio_detail"] = {
        LongAudioDetailOverlay(
            markerStore, controller, markerSync, headerContent, speakerStore, transcriptStore,
            onBack, onMore, context, shareHelper, exportHelper, playbackStore, scope
        )
    }
    // Height of the list viewport, used to place the selected row 40% from the top
    val viewportSize = remember { mutableStateOf(IntSize.Zero) }
    // Every indexOf lookup in the effects below searches this list, and the LazyColumn renders it
    // too, so list position p maps to lazy item p + 1.
    val items = controller.items.toList()
    val sentences = items.filterIsInstance<TranscriptionSegment.SentenceLine>()
    val sections = items.filterIsInstance<TranscriptionSegment.SectionHeader>()
    val texts = controller.textEdits.value.texts
    // Total number of characters of all sourced sentences, edited texts taking precedence
    val charCount = remember(sections, texts) {
        // Worked example: one section with sourced sentences "Hi" and "there", the second edited
        // to "you" in texts, counts 2 + 3 = 5; sentences whose source is null add nothing.
        sections.sumOf { header ->
            header.section.sentences
                .filter { it.source != null }
                .sumOf { sentence -> (texts[sentence.start] ?: sentence.text).length }
        }
    }
    val listState = rememberLazyListState()
    // Local search state: matchIndex -1 means no match is picked, and matchRequest is a counter
    // that each previous or next press increments.
    val matches = remember { mutableStateOf(emptyList<Int>()) }
    val matchIndex = remember { mutableStateOf(-1) }
    val matchRequest = remember { mutableStateOf(0L) }
    // Keyed on the selected segment, so any change of selection, from a tap or from the navigator
    // effect below, scrolls that row into place.
    LaunchedEffect(controller.selectedSegment.value) {
        scrollToSelected(controller, items, listState, viewportSize)
    }
    // Keyed on scrollTrigger, so the controller can ask for the same scroll again by changing that
    // value without changing the selection.
    LaunchedEffect(controller.scrollTrigger.value) {
        scrollToSelected(controller, items, listState, viewportSize)
    }
    LaunchedEffect(controller.currentSearchMatch) {
        val match = controller.currentSearchMatch ?: return@LaunchedEffect
        val index = items.indexOf(match.first)
        if (index >= 0) {
            // The + 1 skips the header item at lazy index 0, and the negative offset puts the row
            // below the top edge: a 1000 px tall viewport gives -400, so the row starts 400 px
            // down.
            listState.scrollToItem(index + 1, -(viewportSize.value.height.toFloat() * 0.4).toInt())
        }
    }
    val searchNavigator = controller.searchNavigator
    // When the match list or the navigator's current segment changes, a matchIndex that no longer
    // fits in the list falls back to -1 and the request counter starts again from 0.
    LaunchedEffect(matches.value, searchNavigator.current.value.first) {
        if (matchIndex.value >= matches.value.size) {
            matchIndex.value = -1
        }
        matchRequest.value = 0L
    }
    // Selecting the navigator's current segment also sets off the selectedSegment effect above,
    // which then does the scrolling; a segment not found in items leaves the selection as it is.
    LaunchedEffect(items, searchNavigator.current.value) {
        val index = items.indexOf(searchNavigator.current.value.first)
        if (index >= 0) {
            controller.selectedSegment.value = items[index]
        }
    }
    val scrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returns Offset.Zero, so nothing is consumed and the list still scrolls; the only
             * effect is that auto-scroll stops once the user scrolls.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                controller.autoScroll.value = false
                return Offset.Zero
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        val status = controller.translateProcessor.translateStatus.value
        // The status is compared against the raw value of each TranslationStatusValues entry, and
        // the card below shows only in the in-progress, failed and paused states.
        val inProgress = controller.translateProcessor.translateStatus.value == TranslationStatusValues.IN_PROGRESS.value
        val failed = controller.translateProcessor.translateStatus.value == TranslationStatusValues.FAILED.value
        val paused = controller.translateProcessor.translateStatus.value == TranslationStatusValues.PAUSED.value
        LogFormatter.log("translateStatus $status $inProgress $failed $paused", "OnPrireLia")
        if (inProgress || failed || paused) {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
                TranslationStatus(translateProcessor = controller.translateProcessor)
            }
        }

        // weight(1f) gives the list and its overlays all the height the status card leaves free.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // A slightly smaller top inset is used while the controller holds a banner.
            val topPadding = if (controller.banner.value != null) 8.dp else 12.dp
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { viewportSize.value = it }
                    .nestedScroll(scrollConnection),
                state = listState,
                contentPadding = PaddingValues(start = 20.dp, top = topPadding, end = 20.dp, bottom = 12.dp)
            ) {
                // The header is always the first lazy item, which is why every scroll into the
                // list adds 1 to a segment's index.
                item {
                    LongAudioDetailHeader(
                        noteRecord, remoteTitle, status, sentences, sections, texts, charCount,
                        playbackStore, speakerStore, transcriptStore, context, scope, onItemAction
                    )
                }
                // Rows have no keys, and segment types not matched here take up an item but draw
                // nothing.
                items(items) { segment ->
                    when (segment) {
                        is TranscriptionSegment.SectionHeader -> SectionItem(controller = controller, section = segment)
                        is TranscriptionSegment.ImageGroup -> ImageList(controller, segment)
                        is TranscriptionSegment.SentenceLine -> SentenceRow(controller = controller, view = segment)
                        else -> {}
                    }
                }
            }
            LazyListScrollbar(listState, Modifier.align(Alignment.CenterEnd))
            // The navigator appears only with two or more matches; it shows matchIndex + 1, so
            // before any pick it reads 0 of the total.
            if (matches.value.size > 1) {
                NavigationBar(
                    titleRes = matchIndex.value + 1,
                    subtitleRes = matches.value.size,
                    onPrevious = {
                        if (matchIndex.value > 0) {
                            // Moving back stops at index 0, but the request counter is still
                            // increased and auto-scroll still turned off when already at the first
                            // match.
                            matchIndex.value -= 1
                        }
                        matchRequest.value += 1
                        controller.autoScroll.value = false
                    },
                    onNext = {
                        if (matchIndex.value < matches.value.size - 1) {
                            // Moving forward stops at the last index, with the same counter
                            // increase and auto-scroll stop at the end of the list.
                            matchIndex.value += 1
                        }
                        matchRequest.value += 1
                        controller.autoScroll.value = false
                    },
                    onClose = {
                        matches.value = emptyList()
                        matchIndex.value = -1
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .offset(y = 100.dp)
                )
            }
        }
    }
}

/**
 * Draws an icon centred in a 24 dp box with an 18 dp glyph, followed by a label; icon and text
 * share one color.
 */
@Composable
fun TitleBar(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val color = colorResource(2131099923)
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            Icon(icon, null, Modifier.size(18.dp), tint = color)
        }
        Spacer(Modifier.width(4.dp))
        Text(text = text, color = color, fontSize = AppTheme.textSizes.label)
    }
}

/**
 * Translation progress card: a bar filled to the share of segments already in the translation
 * cache, a status label, an action that depends on the state, and a cancel action that shows in
 * every state.
 */
@Composable
fun TranslationStatus(translateProcessor: TranslateProcessor) {
    val scope = rememberCoroutineScope()
    val inProgress = translateProcessor.translateStatus.value == TranslationStatusValues.IN_PROGRESS.value
    translateProcessor.translateStatus.value == TranslationStatusValues.FAILED.value
    val paused = translateProcessor.translateStatus.value == TranslationStatusValues.PAUSED.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .background(colorResource(2131099795))
            .padding(16.dp)
    ) {
        val done = translateProcessor.translationCache.size
        val total = translateProcessor.segments.size
        // Worked example: 30 cached translations of 120 segments gives 0.25, so the bar is a
        // quarter full and the label reads 25%; with no segments the progress is 0 to avoid
        // dividing by zero.
        val progress = if (total == 0) 0f else done.toFloat() / total
        // The bar animates toward each new fraction instead of jumping, while the percentage text
        // uses the exact value.
        val animatedProgress by animateFloatAsState(progress)
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099920)
        )
        Spacer(Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (inProgress) {
                Text(
                    text = "${(100f * progress).toInt()}%",
                    color = colorResource(2131099920),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.width(8.dp))
            }
            // The paused label is used only when translation is not in progress; failed and every
            // other status fall to the last label.
            val label = if (inProgress) {
                stringResource(2132018544)
            } else if (paused) {
                stringResource(2132018370)
            } else {
                stringResource(2132018545)
            }
            Text(text = label, color = colorResource(2131099922), fontSize = 14.sp)
            Spacer(Modifier.weight(1f))
            // While translating no action is offered here, a paused job offers resume, and any
            // other status offers retry in its own color.
            if (inProgress) {
            } else if (paused) {
                ClickableLabel(stringResource(2132018780), onClick = { scope.launch { translateProcessor.resume() } })
            } else {
                ClickableLabel(
                    stringResource(2132017801),
                    colorResource(2131099962),
                    onClick = { scope.launch { translateProcessor.retry() } }
                )
            }
            Spacer(Modifier.width(24.dp))
            ClickableLabel(
                stringResource(2132018139),
                colorResource(2131099920),
                onClick = { scope.launch { translateProcessor.cancel() } }
            )
        }
    }
}

/**
 * A text label that calls onClick on tap, handled with detectTapGestures through pointerInput
 * rather than clickable, so it shows no click indication.
 */
@Composable
fun ClickableLabel(
    text: String,
    THEME_DARK: Color = colorResource(2131099920),
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { onClick() })
        },
        color = THEME_DARK,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * Section header row: an optional start time, an optional speaker chip, and a marker square on the
 * far right whose color animates with the marker's presence.
 */
@Composable
fun SectionItem(
    colors: ColorPalette = ColorPalette(colorResource(2131099795), colorResource(2131099921)),
    paddingValues: PaddingValues = PaddingValues(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
    controller: AudioSectionController,
    section: TranscriptionSegment.SectionHeader
) {
    val context = LocalContext.current
    val audioSection = section.section
    val scope = rememberCoroutineScope()
    val markerStore = controller.markerStore
    val markerSync = controller.markerSync
    val speakerStore = controller.speakerStore
    val background = colors.background
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(paddingValues),
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.animateContentSize()) {
            // While previewing, the section's start time is shown and a tap seeks playback to it.
            if (controller.isPreviewing.value) {
                Text(
                    text = formatDuration(audioSection.start),
                    modifier = Modifier.pointerInput(audioSection) {
                        detectTapGestures(onTap = { controller.seekTo(audioSection.start) })
                    },
                    color = colorResource(2131099962),
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(12.dp))
            }
            if (controller.showSpeakers.value) {
                val speaker = audioSection.speaker
                if (speaker != null) {
                    // The speaker number picks a palette color modulo the palette size, so speaker
                    // 7 with a five-color palette uses colors[2].
                    val speakerColor = SpeakerPalette.colors[speaker % SpeakerPalette.colors.size]
                    // speakerInfo returns a pair whose first part goes to editSpeaker and whose
                    // second part is the text shown in the chip.
                    val info = controller.speakerInfo(context, speaker)
                    val avatar = info.first
                    val name = info.second
                    Text(
                        text = name,
                        modifier = Modifier
                            .clip(AppTheme.shapes.chip)
                            .background(colorResource(2131099778).copy(alpha = 0.04f))
                            .clickable { scope.launch { controller.editSpeaker(speakerStore, avatar, speaker) } }
                            .padding(horizontal = 8.dp),
                        color = speakerColor,
                        fontSize = 14.sp,
                        lineHeight = AppTextDefaults.lineHeight
                    )
                }
            }
        }
        Spacer(Modifier.weight(1f))
        val markerColor by animateColorAsState(
            if (audioSection.marker != null) colorResource(2131099962) else colorResource(2131099924)
        )
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(markerColor)
                .pointerInput(audioSection, audioSection.marker) {
                    detectTapGestures(onTap = {
                        scope.launch { controller.toggleMarker(audioSection, markerStore, markerSync) }
                    })
                },
            contentAlignment = Alignment.Center
        ) {
            // The glyph is tinted with the row background and sized to 72% of the 16 dp square, so
            // it looks cut out of the colored square.
            Icon(AppIcons.marker, null, Modifier.fillMaxSize(0.72f), tint = background)
        }
    }
}

/**
 * Sentence row: builds annotated text from the displayed sentence, search highlights and an
 * optional translation, and animates its color to the selection color when this row is the
 * selected segment.
 */
@Composable
fun SentenceRow(
    colors: ColorPalette = ColorPalette(colorResource(2131099795), colorResource(2131099921)),
    paddingValues: PaddingValues = PaddingValues(horizontal = 20.dp),
    controller: AudioSectionController,
    view: TranscriptionSegment.SentenceLine
) {
    val scope = rememberCoroutineScope()
    val sentence = view.item
    var textColor = colors.content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(paddingValues)
    ) {
        // Equality with the controller's selected segment decides selection, so only the row equal
        // to that value is colored.
        val selected = controller.selectedSegment.value == view
        if (selected) {
            textColor = colorResource(2131099962)
        }
        val animatedColor by animateColorAsState(textColor)
        val text = controller.displayText(view)
        // Translations are looked up by the sentence's start value, the same key used for edited
        // texts.
        val translation = controller.translateProcessor.translationCache[sentence.start]
        val query = controller.searchPattern.value
        val pattern = remember(query) { SearchHighlighter.buildPattern(query) }
        val match = controller.currentSearchMatch
        val isMatchedLine = if (match == null) false else match.first == view
        val matchStart = match?.second
        // In translation-only mode the original text is hidden
        val showOriginal = !(!controller.showOriginalWithTranslation.value &&
            controller.showTranslation.value && !translation.isNullOrEmpty())
        // The translation shows only when translation display is on and a non-empty translation
        // exists; with both shown they are split by a line break.
        val showTranslation = controller.showTranslation.value && !translation.isNullOrEmpty()
        val annotated = buildAnnotatedString {
            if (showOriginal) {
                append(text)
                // When buildPattern returns null nothing is highlighted.
                if (pattern != null) {
                    for (range in SearchHighlighter.findMatches(text, pattern)) {
                        // Of all matches, only the one that begins exactly at the current search
                        // match's start offset, on the matched line, gets the second highlight
                        // color.
                        val highlight = if (isMatchedLine && matchStart != null && range.start == matchStart) {
                            colorResource(2131100812)
                        } else {
                            colorResource(2131099923)
                        }
                        addStyle(SpanStyle(background = highlight), range.start, range.end)
                    }
                }
            }
            if (showTranslation) {
                withStyle(SpanStyle(color = colorResource(2131099749))) {
                    if (showOriginal) {
                        append("\n")
                    }
                    append(translation)
                }
            }
        }
        Text(
            text = annotated,
            modifier = Modifier
                .pointerInput(selected, text, sentence) {
                    detectTapGestures(onTap = {
                        scope.launch { controller.onSentenceTap(sentence, text, selected) }
                    })
                }
                .padding(vertical = 12.dp),
            color = animatedColor,
            lineHeight = AppTextDefaults.lineHeight
        )
    }
}

/**
 * Shows the image group's attachments as thumbnails; for an empty group nothing is drawn, not even
 * the spacer.
 */
@Composable
fun ImageList(
    controller: AudioSectionController,
    item: TranscriptionSegment.ImageGroup
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val images = item.images
    if (images.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(2131099795))
                .padding(horizontal = 20.dp)
        ) {
            // Image ids with no matching attachment are dropped by mapNotNull, so previews may be
            // shorter than images and the index handed to openImage counts positions in previews.
            val byId = controller.imageAttachments.associateBy { it.id }
            val previews = images
                .mapNotNull { byId[it] }
                .map { ImagePreview.Item(it.id, it.localPath(context)) }
            Spacer(Modifier.height(12.dp))
            ImageGrid(Modifier.fillMaxWidth(), previews.size, 3) { index ->
                ImageThumbnail(previews[index], onClick = {
                    scope.launch { controller.openImage(previews, index) }
                })
            }
        }
    }
}

/**
 * Icon button with a 44 dp tap area; the label serves only as the icon's content description.
 */
@Composable
fun ActionButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(44.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, label, tint = colorResource(2131099920))
    }
}

/**
 * Floating pill with previous, position, next and close controls; titleRes and subtitleRes are not
 * resource ids but the two numbers formatted into the position string.
 */
@Composable
fun NavigationBar(
    titleRes: Int,
    subtitleRes: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .shadow(Elevations.unit * 4f, CircleShape)
            .border(1.dp, colorResource(2131099920).copy(alpha = 0.16f), CircleShape)
            .clip(CircleShape)
            .background(colorResource(2131099795)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionButton(AppIcons.previous, stringResource(2132017203), onPrevious)
        Text(
            text = stringResource(2132017202, titleRes, subtitleRes),
            color = colorResource(2131099920),
            fontSize = 11.sp
        )
        ActionButton(AppIcons.next, stringResource(2132017201), onNext)
        ActionButton(AppIcons.close, stringResource(2132018337), onClose)
    }
}

/**
 * Scrolls the list so the selected row sits 40% of the viewport height below the top, adding 1 to
 * its index for the header item; with nothing selected, or a selection not in rows, it does
 * nothing.
 */
suspend fun scrollToSelected(
    state: AudioSectionController,
    rows: List<TranscriptionSegment>,
    top: LazyListState,
    viewportSize: MutableState<IntSize>
) {
    val selected = state.selectedSegment.value ?: return
    val index = rows.indexOf(selected)
    if (index >= 0) {
        top.scrollToItem(index + 1, -(viewportSize.value.height.toFloat() * 0.4).toInt())
    }
}
