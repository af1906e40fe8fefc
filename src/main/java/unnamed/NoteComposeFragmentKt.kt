package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

/**
 * This is process-wide mutable state. It holds only for the life of the process and goes back to
 * false after a restart.
 */
var introDialogShown = false

// Matches zero-width characters.
val zeroWidthRegex: Regex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

// Matches runs of three or more newlines.
val excessNewlinesPattern = Regex("\\n{3,}")

val showUnfiledIntroDialogKey = er3("SHOW_UN_FILED_INTRO_DIALOG")

@Composable
fun InfoBanner(text: String) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = R.drawable.ic_info_round_line),
            contentDescription = null,
            tint = colorResource(id = R.color.n394),
        )
        val dimens = AppDimensHolder.dimens
        Spacer(modifier = Modifier.width(4.dp))
        // The banner is kept to a single line. Long text is cut off with an ellipsis instead of
        // wrapping.
        Text(
            text = text,
            color = colorResource(id = R.color.n394),
            fontSize = dimens.labelTextSize,
            fontWeight = FontWeight.g,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
fun EntryRow(entry: NoteListEntry.Item, label: String) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        EntryRowContent(entry, label)
    }
}

@Composable
fun IntroCard(
    onDismiss: () -> Unit,
) {
    val dimens = AppDimensHolder.dimens
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The shadow is added before the clip. Clipping first would cut off the blur, which
        // reaches 24dp outside the card.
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
                        fontWeight = FontWeight.i,
                    )
                    Text(
                        text = stringResource(id = R.string.ONkzE),
                        color = colorResource(id = R.color.n948).copy(alpha = 0.8f),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                    )
                }
            }
            // The clip comes before the background and clickable, so both the fill and the touch
            // ripple stay inside the 28dp circle. TopEnd places the button over the card's
            // top-right corner.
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
        // This arrow is tinted with the card's background colour and pulled up 12dp so it joins
        // the card's bottom edge as a pointer. The column's End alignment and the 16dp end padding
        // keep it near the right corner.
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

/**
 * This maps a note and optional search or highlight inputs onto NoteCard. The title and preview
 * are highlighted against highlightedTitle and highlightedSummary.
 */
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
    // This is worked out again only when the note key changes, not on every recomposition.
    val (iconRes, scaleFactor) = remember(note) {
        attachmentIconWithScale(getNoteFirstAttachmentKind(note))
    }
    val displayTitle = note.getDisplayTitle(context)
    // A summary passed in by the caller is used exactly as given. Only the note's own preview goes
    // through NoteTextFormatter.
    val previewText = summary ?: NoteTextFormatter.format(note.getPreviewText(context))
    val highlightBgColor = colorResource(id = R.color.n255)
    val highlightTextColor = colorResource(id = R.color.n248)
    // Image paths are resolved once per note key. Later recompositions with the same note reuse
    // this list.
    val images = remember(note) {
        note.getImages(true).map { attachment ->
            ImageAttachmentItem(
                id = attachment.id,
                filePath = attachment.getLocalFilePath(context),
            )
        }
    }
    // Note tags go into the plain tag text only when no tag list is passed in. When a list is
    // given, the tag row in tagsContent shows them instead, so the same tags never appear twice.
    val tagText = if (tags.isEmpty()) note.getTagsText() else ""
    val audioList = note.getAudioList()
    // This is false when the note has no audio list or the lookup yields null.
    val isConversation = audioList?.let { kbc.L(it) }?.isConversation() == true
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
    // This is true as soon as any search input or tag list is supplied, even when the target text
    // does not occur in the title or preview.
    val anyHighlighted = highlighted || summary != null || highlightedSummary != null ||
        highlightedTitle != null || tags.isNotEmpty()
    // A null slot, rather than an empty lambda, lets NoteCard leave out the tag area completely
    // when there are no tags.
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
