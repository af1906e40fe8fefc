package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Date

/**
 * Matches zero-width space, zero-width non-joiner, zero-width joiner, word joiner and the byte
 * order mark.
 */
val ZeroWidthCharsRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

/**
 * Matches runs of three or more consecutive newlines.
 */
val ExcessiveLineBreaksRegex = Regex("\\n{3,}")

// Builds the note card: dates row, title, divider, summary, attachment images,
// body text, optional trailing content and the file or attachment footer.
@Composable
fun NoteCard(
    title: String,
    summary: String,
    attachments: List<AttachmentItem.ImageItem>,
    body: String,
    showDate: Boolean,
    originalDeviceTime: Boolean,
    isAttachment: Boolean,
    filePath: String?,
    creationDate: Date?,
    updateDate: Date?,
    isProfileHighlightedNote: Boolean,
    totalPages: Int?,
    totalTextPages: Float?,
    badgeType: BadgeType?,
    isJournalPage: Boolean,
    journalId: Int,
    isProcessing: Boolean,
    onClick: () -> Unit,
    onLongClick: (Unit) -> Unit,
    preBuiltTitleState: AnnotatedString?,
    preBuiltSummaryState: AnnotatedString?,
    isCompactMode: Boolean,
    trailingContent: (@Composable ColumnScope.() -> Unit)?
) {
    val density = LocalDensity.current

    var imageState: IntSize? by remember {
        mutableStateOf(
            null
        )
    }

    // Switching between journal, compact and regular states animates the colour instead of
    // jumping.
    val backgroundColor by animateColorAsState(
        if (isJournalPage) {
            // journalId is used directly as a colour resource id; the card is tinted with that
            // colour at 10% alpha.
            colorResource(journalId).copy(alpha = 0.1F)
        } else if (isCompactMode) {
            colorResource(2131099930)
        } else {
            colorResource(2131099795)
        }
    )

    val cardBorderColor by animateColorAsState(
        if (isJournalPage) colorResource(journalId) else Color.Transparent
    )

    val cardShape = if (isCompactMode) RoundedCornerShape(8.dp) else UnnamedTheme.shapes.card

    // The border grows from 0dp to 2dp when a card becomes a journal page and shrinks back when it
    // stops being one.
    val borderWidth by animateDpAsState(if (isJournalPage) 2.dp else 0.dp)

    val interactionSource = remember { MutableInteractionSource() }

    var cardModifier: Modifier = Modifier
        .onSizeChanged { imageState = it }
        .fillMaxWidth()

    // Selected cards show a border instead of a shadow
    if (!isJournalPage) {
        // Compact cards get a faint 2dp shadow with 3% alpha colours; other cards use
        // CardElevation with default shadow colours.
        cardModifier = if (isCompactMode) {
            cardModifier.shadow(
                elevation = 2.dp,
                shape = cardShape,
                ambientColor = colorResource(2131099751).copy(alpha = 0.03F),
                spotColor = colorResource(2131099751).copy(alpha = 0.03F)
            )
        } else {
            cardModifier.shadow(elevation = CardElevation, shape = cardShape)
        }
    }

    // clip comes before background and indication so both follow the card shape; padding comes
    // last so the touch area and ripple include the 12dp margin.
    Column(
        modifier = cardModifier
            .clip(cardShape)
            .background(backgroundColor)
            .border(borderWidth, cardBorderColor, cardShape)
            .indication(interactionSource, ripple())
            .pointerInput(title, summary, body, isJournalPage) {
                detectTapGestures(
                    onPress = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        if (tryAwaitRelease()) {
                            interactionSource.emit(PressInteraction.Release(press))
                        } else {
                            interactionSource.emit(PressInteraction.Cancel(press))
                        }
                    },
                    onLongPress = { onLongClick(Unit) },
                    onTap = { onClick() }
                )
            }
            .padding(12.dp)
    ) {
        AttachmentDateRow(
            showDate,
            originalDeviceTime,
            creationDate,
            updateDate,
            isProcessing,
            null,
            null,
            null,
            totalPages,
            totalTextPages,
            badgeType
        )

        if (title.isNotEmpty()) {
            val titleState = preBuiltTitleState ?: AnnotatedString(title)
            // A highlighted profile note in regular mode is limited to 2 title lines; all other
            // cards allow 3.
            val titleMaxLines = if (isProfileHighlightedNote && !isCompactMode) 2 else 3
            val titleOverflowTracker = rememberTextOverflowTracker(
                TextOverflowScreen.NOTE_CARD,
                TextOverflowField.TITLE,
                titleState.text.length,
                titleState.spanStyles.size,
                titleMaxLines
            )

            Text(
                text = titleState,
                modifier = Modifier.padding(bottom = 10.dp),
                color = colorResource(2131099946),
                fontSize = UnnamedTheme.fontSizes.title,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = if (isCompactMode) (-0.55).sp else TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                onTextLayout = { titleOverflowTracker.onTextLayout(it) }
            )
        }

        // The divider is drawn only when there is a title and something below it to separate.
        if (
            title.isNotEmpty() && (
                body.isNotEmpty() || summary.isNotEmpty() || attachments.isNotEmpty()
            )
        ) {
            Box(
                modifier = Modifier
                    .height(if (isCompactMode) 0.5.dp else 1.dp)
                    .fillMaxWidth()
                    .background(colorResource(if (isCompactMode) 2131099871 else 2131099944))
            )
            Spacer(
                modifier = Modifier.height(
                    height = if (isCompactMode) 10.dp else 12.dp
                )
            )
        }

        if (summary.isNotEmpty()) {
            val summaryState = preBuiltSummaryState ?: AnnotatedString(summary)
            val summaryMaxLines = if (isCompactMode) 5 else 7
            val summaryOverflowTracker = rememberTextOverflowTracker(
                TextOverflowScreen.NOTE_CARD,
                TextOverflowField.SUMMARY,
                summaryState.text.length,
                summaryState.spanStyles.size,
                summaryMaxLines
            )

            Text(
                text = summaryState,
                color = colorResource(2131099947),
                fontSize = UnnamedTheme.fontSizes.body,
                letterSpacing = if (isCompactMode) (-0.7).sp else TextUnit.Unspecified,
                lineHeight = if (isCompactMode) 17.sp else TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = summaryMaxLines,
                onTextLayout = { summaryOverflowTracker.onTextLayout(it) }
            )
        }

        if (attachments.isNotEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                var attachmentsSize: IntSize? by remember {
                    mutableStateOf(
                        null
                    )
                }

                // onSizeChanged sits before padding, so the measured size includes the 10dp top
                // padding and the overlay covers that gap too.
                Box(
                    modifier = Modifier
                        .onSizeChanged { attachmentsSize = it }
                        .padding(top = 10.dp)
                ) {
                    if (isCompactMode) {
                        // Compact mode shows a horizontally scrolling row of 80dp cropped
                        // thumbnails; regular mode uses AttachmentList with 108dp images.
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
                        ) {
                            for (image in attachments) {
                                Image(
                                    painter = rememberUriPainter(image.uri),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(80.dp)
                                        .clip(RoundedCornerShape(4.dp)),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    } else {
                        AttachmentList(attachments = attachments, imageSize = 108.dp)
                    }
                }

                // Layer over the attachments so that touches on them act on the card
                Box(
                    modifier = Modifier
                        .width(with(density) { (attachmentsSize?.width ?: 0).toDp() })
                        .height(with(density) { (attachmentsSize?.height ?: 0).toDp() })
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onPress = { offset ->
                                    val press = PressInteraction.Press(offset)
                                    interactionSource.emit(press)
                                    if (tryAwaitRelease()) {
                                        interactionSource.emit(PressInteraction.Release(press))
                                    } else {
                                        interactionSource.emit(PressInteraction.Cancel(press))
                                    }
                                },
                                onLongPress = { onLongClick(Unit) },
                                onTap = { onClick() }
                            )
                        }
                )
            }
        }

        // Body text appears as a single line only when there is no file path and the note is not
        // an attachment, since the footer takes its place.
        if (body.isNotEmpty() && !isAttachment && filePath.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(height = 10.dp))
            Text(
                text = body,
                color = colorResource(2131099945),
                fontSize = UnnamedTheme.fontSizes.body,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Trailing content runs in this ColumnScope after the body and before the file or
        // attachment footer.
        trailingContent?.invoke(this)

        // A non-empty file path takes precedence over isAttachment, so at most one footer is
        // shown.
        if (!filePath.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(height = 12.dp))
            InfoBanner(filePath)
        } else if (isAttachment) {
            Spacer(
                modifier = Modifier.height(
                    height = 12.dp
                )
            )
            EmptyStateContent()
        }
    }
}

fun buildHighlightedText(
    mainTextColor: Color,
    hasNightMode: Boolean,
    highlightedTextColor: Color,
    title: String,
    query: String?
): AnnotatedString? {
    // A null or blank query, or one with no matches, gives null, and callers fall back to the
    // plain title.
    if (query.isNullOrBlank()) return null

    val matches = TranscriptionTextUtils.findMatchRanges(title, query)

    return if (matches.isEmpty()) {
        null
    } else {
        buildAnnotatedString {
            append(title)

            for (match in matches) {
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
