/*
 * Builds the note list's Compose pieces: note cards, their attachment status row, an intro
 * callout, a pill-shaped label button and an entry card for unfiled notes, plus the search
 * highlight builder and preference keys they use. NoteItem reads a Note2 once per composition,
 * remembers its icon and image list per note, and hands the derived strings, flags and annotated
 * text to NoteCard. buildHighlightedText turns the match ranges from TranscriptionTextUtils into
 * colored spans over the whole text, or gives null when nothing matches. The other composables
 * only lay out resources and forward taps to the callbacks or navigation calls they are given.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import java.util.Date
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ripple
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.lorleto.prirelia.R

/**
 * Holds the same preference name string as introDialogKey below, so both values name one stored
 * setting.
 */
val showUnFiledIntroDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")

val introDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")

/**
 * Renders the status row of a note, using the icon and alpha picked for the kind
 * of its first attachment.
 */
@Composable
fun NoteFirstAttachment(note: Note2, isSortedByUpdateTime: Boolean) {
    // Keyed on note, so the attachment kind lookup and icon choice rerun only when a different or
    // unequal note arrives, not on every recomposition.
    val (iconRes, alpha) = remember(note) { iconForSourceKind(getNoteFirstAttachmentKind(note)) }
    
    // The sort flag picks whether the row shows the update time or the create time; badgeType
    // stays null, so this row never shows a badge.
    AttachmentDateRow(
        pinned = note.isPinned(),
        trashed = note.isTrashed(),
        createTime = note.getCreateTime(),
        updateTime = note.getUpdateTime(),
        useUpdateTime = isSortedByUpdateTime,
        iconRes = iconRes,
        iconAlpha = alpha,
        badgeType = null
    )
}


val showUnfiledIntroDialogKey = er3("SHOW_UN_FILED_INTRO_DIALOG")

@Composable
fun EntryRow(entry: NoteListEntry.Item, label: String) {
    // Wraps the content in a full-width BoxWithConstraints, so EntryRowContent is laid out with
    // the row's whole width as its maximum.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        EntryRowContent(entry, label)
    }
}

@Composable
fun IntroCard(
    onDismiss: () -> Unit,
) {
    val dimens = AppDimensHolder.dimens
    // Aligned to End, so the small pointer icon at the bottom sits under the card's right edge,
    // 16dp in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // dropShadow comes before clip so the shadow is drawn outside the rounded shape and not
        // cut off, and clip comes before background so the fill takes the 16dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = RoundedCornerShape(16.dp),
                    shadow = Shadow(
                        radius = 24.dp,
                        color = colorResource(id = 2131099778).copy(alpha = 0.16f),
                        offset = DpOffset(0.dp, 4.dp),
                    ),
                )
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.n536))
                .padding(16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.ic_xk),
                        contentDescription = null,
                        tint = colorResource(id = R.color.n547),
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.kz),
                        color = colorResource(id = R.color.n948),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = stringResource(id = R.string.ONkzE),
                        color = colorResource(id = R.color.n948).copy(alpha = 0.8f),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                    )
                }
            }
            // Declared after the text column inside the same Box, so the close button is drawn on
            // top of it in the top-right corner; clip precedes clickable so the ripple stays
            // round.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.n948).copy(alpha = 0.1f))
                    .clickable { onDismiss() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = R.drawable.ic_tpe_1),
                    contentDescription = null,
                    tint = colorResource(id = R.color.n948),
                )
            }
        }
        // Tinted with the card's background color and moved up 12dp, so it overlaps the card's
        // bottom edge and reads as the card's pointer tail.
        Icon(
            modifier = Modifier
                .padding(end = 16.dp)
                .offset(y = (-12).dp)
                .size(30.dp, 14.dp),
            painter = painterResource(id = R.drawable.ic_bm_scr),
            contentDescription = null,
            tint = colorResource(id = R.color.n536),
        )
    }
}

@Composable
fun NoteItem(
    note: Note2,
    badge: NoteBadge? = null,
    trashedRemark: String? = null,
    showPinned: Boolean = true,
    isSelected: Boolean = false,
    highlightColorResId: Int = 2131099779,
    selectionEnabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: ((Offset) -> Unit)? = null,
    summary: String? = null,
    highlightedSummary: String? = null,
    highlightedTitle: String? = null,
    tags: List<String> = emptyList(),
    highlighted: Boolean = false,
    onTagClick: ((Int) -> Unit)? = null,
) {
    val context: Context = LocalContext.current
    // Remembered per note like the images below, so the attachment lookup and the image path
    // resolution do not repeat while the same note stays on screen.
    val (iconRes, scaleFactor) = remember(note) {
        attachmentIconWithScale(getNoteFirstAttachmentKind(note))
    }
    val displayTitle = note.getDisplayTitle(context)
    // A caller-supplied summary is shown as given; only without one is the note's own preview text
    // formatted.
    val previewText = summary ?: NoteTextFormatter.format(note.getPreviewText(context))
    val highlightBgColor = colorResource(id = R.color.n255)
    val highlightTextColor = colorResource(id = R.color.n248)
    val images = remember(note) {
        note.getImages(true).map { attachment ->
            ImageAttachmentItem(
                id = attachment.id,
                filePath = attachment.getLocalFilePath(context),
            )
        }
    }
    // When tag chips are passed in, the plain tag text is left empty so the tags are not shown
    // twice.
    val tagText = if (tags.isEmpty()) note.getTagsText() else ""
    val audioList = note.getAudioList()
    // True only when the note has at least one audio and the first one is a conversation; a null
    // or empty audio list gives false.
    val isConversation = audioList?.let { it.firstOrNull() }?.isConversation() == true
    val showPinnedIcon = note.isPinned() && showPinned
    val isLocked = note.isTrashed()
    val isTrashed = note.isArchived()
    val timestamp = note.getCreateTime()
    val updateTime = note.getUpdateTime()
    val displayTitleAnnotated = buildHighlightedText(
        bgColor = highlightBgColor,
        baseHighlighted = highlighted,
        textColor = highlightTextColor,
        text = displayTitle,
        target = highlightedTitle,
    )
    val previewTextAnnotated = buildHighlightedText(
        bgColor = highlightBgColor,
        baseHighlighted = highlighted,
        textColor = highlightTextColor,
        text = previewText,
        target = highlightedSummary,
    )
    // True when any search input is present: the highlight flag, a summary or title override, or
    // tags, even if no text actually matches.
    val anyHighlighted = highlighted || summary != null || highlightedSummary != null ||
        highlightedTitle != null || tags.isNotEmpty()
    // Null when there are no tags, so NoteCard gets no tag slot at all instead of an empty row.
    val tagsContent: (@Composable () -> Unit)? = if (tags.isEmpty()) {
        null
    } else {
        { TagRow(onTagClick, tags, highlighted) }
    }

    NoteCard(
        title = displayTitle,
        summary = previewText,
        images = images,
        tagText = tagText,
        showPinnedIcon = showPinnedIcon,
        isLocked = isLocked,
        isTrashed = isTrashed,
        trashedRemark = trashedRemark,
        timestamp = timestamp,
        updateTime = updateTime,
        isConversation = isConversation,
        attachmentCount = iconRes,
        recordScale = scaleFactor,
        badge = badge,
        isSelected = isSelected,
        highlightColorRes = highlightColorResId,
        selectionEnabled = selectionEnabled,
        onClick = onClick,
        onLongClickPosition = onLongClick,
        highlightedTitleText = displayTitleAnnotated,
        highlightedSummaryText = previewTextAnnotated,
        anyHighlighted = anyHighlighted,
        tagsContent = tagsContent,
    )
}


/**
 * Returns null when the query is null or blank, or when findMatchRanges finds no match, so a
 * caller can tell "nothing to highlight" apart from an empty string.
 */
fun buildHighlightedText(
    mainTextColor: Color,
    hasNightMode: Boolean,
    highlightedTextColor: Color,
    title: String,
    query: String?
): AnnotatedString? {
    if (query.isNullOrBlank()) return null

    // Ranges are inclusive, so a match on "wor" in "hello world" is 6..8 and becomes the span from
    // 6 to 9 below.
    val matches = TranscriptionTextUtils.findMatchRanges(title, query)

    return if (matches.isEmpty()) {
        null
    } else {
        buildAnnotatedString {
            // The whole title is appended once and styles are layered on top, so unmatched text
            // keeps the default style and overlapping ranges just stack their spans.
            append(title)

            for (match in matches) {
                // In night mode the background color is drawn at 35% alpha to tone it down;
                // otherwise it is fully opaque.
                addStyle(
                    style = SpanStyle(
                        color = highlightedTextColor,
                        background = mainTextColor.copy(
                            alpha = if (hasNightMode) 0.35F else 1.0F
                        )
                    ),
                    start = match.first,
                    end = match.last + 1
                )
            }
        }
    }
}

@Composable
fun showInfoDialog(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    title: String,
    isDismissible: Boolean = true,
    titleColor: Color = colorResource(2131099952),
    iconTint: Color = titleColor,
    iconSize: Dp? = 28.dp,
    onClick: () -> Unit,
    onDismiss: (() -> Unit)? = null
){
    // A non-dismissible button is drawn at half alpha; its tap goes to onDismiss when one is
    // given, and otherwise it takes no taps at all.
    val boxModifier = modifier
        .fillMaxHeight()
        .graphicsLayer { alpha = if (isDismissible) 1f else 0.5f }
        .clip(CircleShape)
        .let {
            if (isDismissible) it.clickable { onClick() }
            else if (onDismiss != null) it.clickable { onDismiss() }
            else it
        }
    // Horizontal padding is added after clip and clickable, so the padded area is inside the round
    // shape and also responds to taps.
    Row(
        modifier = boxModifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) 
    {
        // iconRes is nullable in the signature but forced here, so callers must pass a resource id
        // or composition throws. A null iconSize leaves the icon at its painter's own size.
        Icon(
            painter = painterResource(iconRes!!),
            contentDescription = null,
            modifier = if (iconSize == null) Modifier else Modifier.size(iconSize),
            tint = iconTint
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(title, color = titleColor, fontSize = AppTheme.dimens.labelTextSize, fontWeight = FontWeight.Medium)
    }
}



@Composable
fun showEmptyState()
{
    val activityObj = LocalContext.current
    val cardBg = colorResource(R.color.fence)

    // The clickable sits before the inner padding, so the whole card including its 12dp margin
    // opens the unfiled notes with the current context.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(cardBg, AppTheme.shapes.card)
        .clickable { openUnfiledNotes(activityObj) }
        .padding(12.dp))
    {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                Icon(painter = painterResource(2131231448), contentDescription = null, modifier = Modifier.size(32.dp), tint = colorResource(2131099962))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The weighted text column takes all width left over, which pushes the trailing 16dp
            // icon to the card's right end.
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(id = R.string.filed_off), color = colorResource(id = R.color.after_filed), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(4.dp))
                Text(stringResource(id = R.string.filed_on), color = colorResource(id = R.color.primary), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Icon(painter = painterResource(2131231156), contentDescription = null, modifier = Modifier.size(16.dp), tint = colorResource(id = R.color.secondary))
        }
    }
}

@JvmField
val ZERO_WIDTH_CHARS = TextPattern("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
