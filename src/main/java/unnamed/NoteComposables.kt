/*
 * Renders notes, transcripts, to-do lists and titled text for a share view, each reading per-user
 * share settings from ShareSettings flows keyed by the current user id. Every setting is collected
 * with null as its initial value, and most checks compare against false, so titles, tags and
 * images stay visible until a setting explicitly emits false. Transcript text goes through
 * showLabeledText, which hands position and layout callbacks to a TrackedText for a label and,
 * when the label leaves composition, removes that label from the tracker's texts map through
 * KeyRemovalHandle. Paragraph tops are stored separately in the tracker's sectionTops, keyed by
 * paragraph index. Hashtag hiding applies hashtagSuffixPattern line by line before the text
 * reaches MarkdownText.
 */
@file:JvmName("NoteComposables")

package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.lorleto.prirelia.common.ui.ask.CollapsibleSection
import java.io.File

/** Matches the hashtags that trail a line. */
@JvmField
val hashtagSuffixPattern = Regex("(?:[\\t ]*#[\\p{L}\\p{N}\\p{M}\\p{Pc}\\u200C\\u200D]+)+[\\t ]*$")

/** Shows the optional title above the markdown text. */
@Composable
fun showTitledText(name: String?, text: String) {
    val context = LocalContext.current
    // With no signed-in user the id falls back to an empty string, so the settings flows are still
    // queried with some key rather than skipped.
    val userId = UserSession.from(context).currentUserId() ?: ""
    // Null before the first emission counts as "show", because the check below only hides the
    // title on an explicit false.
    val showTitle by ShareSettings.showTitle.flow(context, userId).collectAsState(initial = null)
    // isDark is true only once the theme flow has emitted "AvatarDark"; during the initial null
    // the light rendering is used.
    val isDark = ShareSettings.theme.flow(context, userId).collectAsState(initial = null).value == "AvatarDark"
    val titleColor = ShareSettings.titleColor()
    Column(modifier = Modifier.fillMaxWidth()) {
        // Both a null and an empty name skip the title and its 16dp spacer, so the body then
        // starts at the top of the column.
        if (showTitle != false && !name.isNullOrEmpty()) {
            Text(
                text = name,
                color = titleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp,
            )
            Spacer(Modifier.height(16.dp))
        }
        // Only the body gets the 16dp horizontal and 32dp vertical padding; the title above sits
        // flush with the column edge.
        MarkdownText(
            text,
            isDark,
            false,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
            renderTables = true,
            linkify = true,
            paragraphSpacing = 16f,
        )
    }
}

/** Text whose position and layout are reported to [state] under [label]. */
@Composable
fun showLabeledText(
    state: TextLayoutTracker,
    label: String,
    text: String,
    textSize: TextUnit,
    lineHeight: TextUnit,
    color: Color,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
) {
    // Keyed by state and label, so the same TrackedText and therefore the same method references
    // survive recomposition, and a new one is built only when either key changes.
    val trackedText = remember(state, label) { TrackedText(state, label) }
    // Keyed like the remember above: when the label or tracker changes, or the text leaves
    // composition, the old handle's dispose removes the old label from the old tracker's texts
    // before any new effect starts. KeyRemovalHandle implements DisposableEffectResult itself, so
    // no onDispose block is needed.
    DisposableEffect(state, label) {
        KeyRemovalHandle(state, label)
    }
    // onGloballyPositioned fires after every placement and onTextLayout after every layout, so the
    // tracked object receives fresh coordinates and layout results whenever either changes.
    Text(
        text = text,
        modifier = modifier.onGloballyPositioned(trackedText::positioned),
        color = color,
        fontSize = textSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        onTextLayout = trackedText::laidOut,
    )
}

/** Transcript paragraphs with optional timestamp, speaker and translation. */
@Composable
fun showTranscriptSections(
    txt: String,
    sections: ArrayList<TranscriptParagraph>,
    viewModel: TranscriptViewModel,
    showTimestamp: Boolean,
    showSpeaker: Boolean,
    showOriginal: Boolean,
    showTranslation: Boolean,
    tracker: TextLayoutTracker,
) {
    val context = LocalContext.current
    val userId = UserSession.from(context).currentUserId() ?: ""
    val theme by ShareSettings.theme.flow(context, userId).collectAsState(initial = null)
    // Compared against the raw theme string; a null or unknown theme counts as light.
    val isDark = theme == "AvatarDark"
    val baseColor = colorResource(if (isDark) 2131099753 else 2131099759)
    // Only "AvatarLight" forces white rows; every other theme, including null, uses baseColor,
    // which itself follows isDark.
    val rowBackground = if (theme == "AvatarLight") Color.White else baseColor
    val originalTextColor = colorResource(if (!isDark) 2131099752 else 2131099759)
    // Start time of each section mapped to whether it carries a marker.
    val sectionMarkers = viewModel.blocks
        .filterIsInstance<TranscriptBlock.SectionBlock>()
        .associate { it.section.start to (it.section.marker != null) }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The loop index is the tracker key for everything in this paragraph, giving labels such
        // as "3-time", "3-speaker" and "3-2-original" for sentence 2 of paragraph 3.
        sections.forEachIndexed { index, paragraph ->
            DisposableEffect(tracker, index) {
                // Removes the stored top of this index when the paragraph leaves composition, for
                // example when the list shrinks, so sectionTops never keeps a top for an index
                // that is no longer shown.
                onDispose { tracker.sectionTops.remove(index) }
            }
            // The root-relative y is rewritten on every placement, so sectionTops[index] always
            // holds the paragraph's latest top edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(rowBackground)
                    .onGloballyPositioned { tracker.sectionTops[index] = it.positionInRoot().y },
            ) {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 12.dp)) {
                    Column {
                        if (showTimestamp) {
                            showLabeledText(
                                tracker,
                                "$index-time",
                                formatTimestamp(paragraph.startTime),
                                16.sp,
                                20.sp,
                                colorResource(2131099962),
                                fontWeight = FontWeight.SemiBold,
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                        if (showSpeaker) {
                            // A paragraph without a speaker index shows no speaker label at all,
                            // even when showSpeaker is on.
                            val speakerIndex = paragraph.speaker
                            if (speakerIndex != null) {
                                // speakerInfo yields a pair: a speaker object that may be null and
                                // the name to display.
                                val (speaker, speakerName) = viewModel.speakerInfo(context, speakerIndex)
                                val speakerLabel = "$index-speaker"
                                val labelModifier = Modifier
                                    .clip(AppShapes.speakerLabel)
                                    .background(colorResource(2131099778).copy(alpha = 0.04f))
                                    .padding(horizontal = 8.dp)
                                val speakerId = speaker?.id
                                // A speaker mapped in this note keeps the palette slot of its mapped index.
                                val paletteIndex = if (speakerId != null) {
                                    // The first entry whose value equals the speaker id supplies
                                    // its key; a key that is not an integer yields null, and the
                                    // colour then falls back to speakerIndex.
                                    viewModel.speakerIds.entries
                                        .firstOrNull { it.value == speakerId }
                                        ?.key
                                        ?.toIntOrNull()
                                } else {
                                    null
                                }
                                // The modulo wraps any index into the palette: with 8 colours, a
                                // fallback speakerIndex of 9 picks colours[1].
                                showLabeledText(
                                    tracker,
                                    speakerLabel,
                                    speakerName,
                                    14.sp,
                                    24.sp,
                                    SpeakerPalette.colors[(paletteIndex ?: speakerIndex) % SpeakerPalette.colors.size],
                                    labelModifier,
                                )
                            }
                        }
                    }
                    // The weighted spacer takes the leftover width and pushes the marker box to
                    // the row's end.
                    Spacer(Modifier.weight(1f))
                    // The lookup matches paragraph.startTime against each section's start; a
                    // missing key or false both choose the second colour resource.
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(
                                colorResource(
                                    if (sectionMarkers[paragraph.startTime] == true) 2131099962 else 2131099924
                                )
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon fills 72% of the 16dp box, about 11.5dp, and is tinted with the
                        // row's base colour.
                        Icon(
                            imageVector = markerIcon,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(0.72f),
                            tint = baseColor,
                        )
                    }
                }
                paragraph.sentences.forEachIndexed { sentenceIndex, sentence ->
                    // The original is hidden only when a translation replaces it.
                    val showOriginalText =
                        showOriginal || !showTranslation || sentence.translation.isNullOrBlank()
                    // Translation appears only when enabled and non-blank. With showOriginal false
                    // and showTranslation true, "Hola" shows only the translation, while a blank
                    // translation falls back to the original, so a sentence never renders empty.
                    val showTranslationText = showTranslation && !sentence.translation.isNullOrBlank()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(rowBackground)
                            .padding(vertical = 12.dp),
                    ) {
                        if (showOriginalText) {
                            showLabeledText(
                                tracker,
                                "$index-$sentenceIndex-original",
                                sentence.text,
                                16.sp,
                                24.sp,
                                originalTextColor,
                            )
                        }
                        if (showTranslationText) {
                            // showTranslationText already guarantees a non-blank translation here;
                            // the empty fallback only satisfies nullability.
                            showLabeledText(
                                tracker,
                                "$index-$sentenceIndex-translation",
                                sentence.translation ?: "",
                                16.sp,
                                24.sp,
                                colorResource(2131099749),
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Shows the optional title above a collapsible section. */
@Composable
fun showHeadingWithIcon(name: String?, text: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val context = LocalContext.current
        val userId = UserSession.from(context).currentUserId() ?: ""
        val showTitle by ShareSettings.showTitle.flow(context, userId).collectAsState(initial = null)
        val fontSize = 18.sp
        // 18sp times 1.6 gives a 28.8sp line height.
        val lineHeight = fontSize * 1.6f
        val titleColor = ShareSettings.titleColor()
        val isDark = ShareSettings.theme.flow(context, userId).collectAsState(initial = null).value == "AvatarDark"
        // Unlike showTitledText, only a null name is skipped here; an empty name still renders an
        // empty title and its spacer.
        if (showTitle != false && name != null) {
            Text(
                text = name,
                color = titleColor,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = lineHeight,
            )
            Spacer(Modifier.height(16.dp))
        }
        // This passes a colour resource id, not a resolved colour; CollapsibleSection receives the
        // raw int.
        val iconTintColor = if (isDark) 2131099759 else 2131099752
        // The tap handler is a no-op, so tapping the section triggers no action from this screen.
        CollapsibleSection(
            title = text,
            iconTintColor = iconTintColor,
            onTap = { },
        )
    }
}

/** Shows a note with its title, content, comments and images for sharing. */
@Composable
fun showNoteContent(note: Note) {
    val context = LocalContext.current
    val userId = UserSession.from(context).currentUserId() ?: ""
    // Seeding with currentUser() gives the first frame the already-known user instead of null
    // while the flow starts.
    val user by AccountRepository.getInstance(context).userFlow
        .collectAsState(initial = AccountRepository.getInstance(context).currentUser())
    user?.name
    ShareSettings.showAuthor.flow(context, userId).collectAsState(initial = null)
    val showTitle by ShareSettings.showTitle.flow(context, userId).collectAsState(initial = null)
    val showTags by ShareSettings.showTags.flow(context, userId).collectAsState(initial = null)
    ShareSettings.showTime.flow(context, userId).collectAsState(initial = null)
    val showImages by ShareSettings.showImages.flow(context, userId).collectAsState(initial = null)
    val theme by ShareSettings.theme.flow(context, userId).collectAsState(initial = null)
    when (theme) {
        "AvatarLight" -> colorResource(2131099759)
        "AvatarDark" -> colorResource(2131099753)
        else -> colorResource(2131099759)
    }
    val titleColor = ShareSettings.titleColor()
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null title becomes an empty string, so when titles are shown the title row and spacer
        // still take space.
        val title = note.title ?: ""
        val fontSize = 18.sp
        val lineHeight = fontSize * 1.6f
        if (showTitle != false) {
            Text(
                text = title,
                color = titleColor,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = lineHeight,
            )
            Spacer(Modifier.height(16.dp))
        }
        // Rebuilt only when the note or the tag setting changes. Content comes first, then each
        // comment after a blank line so markdown treats it as its own paragraph.
        val displayText = remember(note, showTags) {
            buildString {
                val content = note.content ?: ""
                append(
                    if (showTags != false) content
                    else content.lines().joinToString("\n") { it.replace(hashtagSuffixPattern, "") }
                )
                note.comments?.forEach { comment ->
                    append("\n\n")
                    var commentText = comment.text
                    // Comments use the same rule as the content: stripping happens only on an
                    // explicit false.
                    if (showTags == false) {
                        commentText = commentText.lines().joinToString("\n") { it.replace(hashtagSuffixPattern, "") }
                    }
                    append(commentText)
                }
            }
        }
        MarkdownText(
            displayText,
            theme == "AvatarDark",
            false,
            Modifier.fillMaxWidth(),
            renderTables = true,
            renderImages = true,
            linkify = true,
            paragraphSpacing = 16f,
            lineSpacingExtra = 5.5f,
        )
        // Images are drawn below the markdown text, each preceded by a 20dp spacer.
        if (showImages != false) {
            val images = note.images
            if (images != null) {
                for (image in images) {
                    // A null local path becomes an empty path before being wrapped in a file Uri.
                    val path = image.localPath(context) ?: ""
                    val uri = Uri.fromFile(File(path))
                    Spacer(Modifier.height(20.dp))
                    // Size.ORIGINAL loads the image at full resolution rather than the view size,
                    // and allowHardware(false) requests a software bitmap rather than a hardware
                    // one.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(uri)
                        .size(coil3.size.Size.ORIGINAL)
                        .allowHardware(false)
                        .build()
                    val painter = rememberAsyncImagePainter(request)
                    // Starts square (1f) until the real size is known; each loop pass gets its own
                    // remembered state by call order.
                    val aspectRatio = remember { mutableFloatStateOf(1f) }
                    // Relaunched whenever the painter's intrinsic size changes; while loading it
                    // is Unspecified and the ratio stays unchanged. A 1200×800 image gives 1.5, so
                    // its height is the width divided by 1.5.
                    LaunchedEffect(painter.intrinsicSize) {
                        if (painter.intrinsicSize != Size.Unspecified) {
                            val size = painter.intrinsicSize
                            aspectRatio.value = size.width / size.height
                        }
                    }
                    // FillWidth scaling combined with the computed aspect ratio makes each image
                    // span the full width with its proportional height.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(aspectRatio.value)
                            .clip(AppShapes.image),
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
        }
    }
}

/** Shows the text of [task] for [note]; audio notes in state 2 are shown as streaming. */
@Composable
fun showNoteItem(note: Note, task: AddNoteTask) {
    // Only an audio task in state 2 is marked as streaming; every other task renders as finished
    // text.
    showNoteText(note, task.content, task.isAudioAddNote && task.state == 2)
}

/**
 * Shows the title of [note] above [text].
 *
 * @param onlyText passed on to the markdown text as its streaming flag.
 */
@Composable
fun showNoteText(note: Note, text: String, onlyText: Boolean = false) {
    val context = LocalContext.current
    val userId = UserSession.from(context).currentUserId() ?: ""
    val user by AccountRepository.getInstance(context).userFlow
        .collectAsState(initial = AccountRepository.getInstance(context).currentUser())
    // The user, author, time and image settings are collected but not used in what this function
    // renders.
    user?.name
    ShareSettings.showAuthor.flow(context, userId).collectAsState(initial = null)
    val showTitle by ShareSettings.showTitle.flow(context, userId).collectAsState(initial = null)
    val showTags by ShareSettings.showTags.flow(context, userId).collectAsState(initial = null)
    ShareSettings.showTime.flow(context, userId).collectAsState(initial = null)
    ShareSettings.showImages.flow(context, userId).collectAsState(initial = null)
    val theme by ShareSettings.theme.flow(context, userId).collectAsState(initial = null)
    when (theme) {
        "AvatarLight" -> colorResource(2131099759)
        "AvatarDark" -> colorResource(2131099753)
        else -> colorResource(2131099759)
    }
    val titleColor = ShareSettings.titleColor()
    Column(modifier = Modifier.fillMaxWidth()) {
        val title = note.title
        val fontSize = 18.sp
        val lineHeight = fontSize * 1.6f
        if (showTitle != false) {
            Text(
                text = title,
                color = titleColor,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = lineHeight,
            )
            Spacer(Modifier.height(16.dp))
        }
        // Rebuilt only when the tag setting or the text changes; the stripping matches
        // showNoteContent, applied to the passed text rather than the note's content.
        val displayText = remember(showTags, text) {
            if (showTags != false) text
            else text.lines().joinToString("\n") { it.replace(hashtagSuffixPattern, "") }
        }
        // isStreaming comes straight from onlyText, which showNoteItem sets for audio tasks in
        // state 2.
        MarkdownText(
            displayText,
            theme == "AvatarDark",
            false,
            Modifier.fillMaxWidth(),
            isStreaming = onlyText,
            renderTables = true,
            renderImages = true,
            linkify = true,
            paragraphSpacing = 16f,
            lineSpacingExtra = 5.5f,
        )
    }
}

/** Shows [title] in a full-width box sized by its constraints. */
@Composable
fun showFramedText(title: String) {
    val density = LocalDensity.current
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // maxWidth is in dp and is converted to pixels with the current density: 360dp at density
        // 3 becomes 1080px.
        FramedText(text = title, maxWidthPx = with(density) { maxWidth.toPx() })
    }
}

/** Shows the optional title and the items of [todoList]. */
@Composable
fun showItemList(todoList: TodoList) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val context = LocalContext.current
        val userId = UserSession.from(context).currentUserId() ?: ""
        val showTitle by ShareSettings.showTitle.flow(context, userId).collectAsState(initial = null)
        val theme by ShareSettings.theme.flow(context, userId).collectAsState(initial = null)
        val isDark = theme == "AvatarDark"
        // Either named theme counts as having a background; a null or unknown theme does not.
        val hasBackground = theme == "AvatarLight" || isDark
        val title = todoList.title
        val fontSize = 18.sp
        val lineHeight = fontSize * 1.6f
        val titleColor = ShareSettings.titleColor()
        if (showTitle != false) {
            Text(
                text = title,
                color = titleColor,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = lineHeight,
            )
            Spacer(Modifier.height(16.dp))
        }
        for (item in todoList.items) {
            // Text and check colours are chosen as resource ids by isDark and passed on
            // unresolved.
            val textColor = if (isDark) 2131099668 else 2131099759
            val checkColor = if (isDark) 2131099759 else 2131099753
            // Items get 8dp horizontal padding only when there is no themed background, and none
            // otherwise.
            val horizontalPadding = if (hasBackground) 0.dp else 8.dp
            // Every callback passed to the item is a no-op, so the list is display-only here.
            TodoItemDetails(
                item,
                false,
                false,
                false,
                false,
                2,
                PaddingValues(horizontal = horizontalPadding, vertical = 4.dp),
                textColor,
                hasBackground,
                checkColor,
                2131099755,
                2131099755,
                { },
                { },
                { },
                { },
                { },
                { },
                { },
            )
        }
    }
}
