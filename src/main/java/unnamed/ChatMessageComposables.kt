/*
 * Draws list rows for notes and for source items in Jetpack Compose. renderChatMessageItem and
 * renderSourceCardItem each wrap a row body (renderChatMessage or renderSourceCard) in a rounded
 * card. The card turns a tap into a ripple plus onClick, and a long press into onLongClick with
 * root coordinates. The note row shows a leading thumbnail or attachment-kind icon, a title row,
 * and a one-line subtitle taken from the latest assistant reply or from the note's plain-text
 * content. Below that it shows a date and info line. The source row uses the same layout, filled
 * from a SourceItem's fields.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter

/**
 * Composable rendering helpers for chat messages with attachments/sources UI.
 */

@Composable
fun renderChatMessage(
    note: NoteRecord,
    showImageIcon: Boolean,
    showDivider: Boolean = true,
    showTitle: Boolean = false,
    showCreateBy: Boolean = false,
    type: LabelStyle? = null,
    header: Boolean = true,
    showContent: Boolean = false,
    titleStart: Float = 6.0f,
    contentStart: Float = 12.0f,
    showImage: @Composable () -> Unit = {},
    subText: (@Composable () -> Unit)? = null
) {
    // The context is read once and reused for the title, the image model, the display-name lookup,
    // string formatting and date formatting.
    val context = LocalContext.current
    val title = note.getDisplayTitle(context)
    // Notes without a title drop the title row and use a smaller top margin
    val compact = showContent && note.getType2() == "note" && title.isBlank()
    // marginStart sets both the icon's top padding and the text column's top spacer, so the icon
    // and the first text line start at the same height. For example, a compact note with
    // titleStart 10 uses 6, and a note with a title keeps 10.
    val marginStart = if (compact) 6.0f else titleStart
    // Only notes whose getType2() is "note" get the leading 40dp icon box and the contentStart gap
    // after it; other types start the text column at the left edge.
    val linkMarginImage = note.getType2() == "note"

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (linkMarginImage) {
            val iconShape = RoundedCornerShape(10.dp)
            Box(
                modifier = Modifier
                    .padding(top = marginStart.dp)
                    .size(40.dp)
                    .border(1.dp, colorResource(2131099922).copy(alpha = 0.2f), iconShape)
                    .clip(iconShape)
                    .background(colorResource(2131099795), RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // If the note has an image attachment, the first one is drawn cropped at 80% of
                // the box, and no kind icon is shown.
                val image = note.getImageAttachments(true).firstOrNull()
                if (image != null) {
                    Image(
                        painter = rememberAsyncImagePainter(image.getImageModel(context)),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(0.8f)
                            .clip(RoundedCornerShape(6.dp)),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The attachment kind is remembered with the note as key, so it is recomputed
                    // only when a different note is passed in.
                    val kind = remember(note) { getNoteFirstAttachmentKind(note) }
                    // The document icon is scaled up by 1.32 inside the same 56% box, while link,
                    // audio and fallback icons keep scale 1.0.
                    val (iconPainter, iconScale) = when (kind) {
                        AttachmentKind.DOCUMENT -> painterResource(2131231272) to 1.32f
                        AttachmentKind.LINK -> painterResource(2131231275) to 1.0f
                        AttachmentKind.AUDIO -> painterResource(2131231261) to 1.0f
                        else -> painterResource(2131231413) to 1.0f
                    }
                    Icon(
                        painter = iconPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(0.56f)
                            .scale(iconScale),
                        tint = colorResource(2131099922)
                    )
                }
            }
            Spacer(modifier = Modifier.width(contentStart.dp))
        }

        // weight(1f) gives the text column all the width left between the leading icon and the
        // optional subText slot.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The thin top divider and the thick bottom divider (drawn further down) have opposite
            // showDivider conditions, so a row draws at most one of them, and neither when
            // showImageIcon is false.
            if (showImageIcon && !showDivider) {
                Box(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(colorResource(2131099954), RectangleShape)
                )
            }
            Spacer(modifier = Modifier.height(marginStart.dp))
            // In compact mode the title row is dropped, but showImage is still called, so content
            // supplied by the caller is not lost.
            if (!compact) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = colorResource(2131099920),
                        fontSize = 17.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Because the title Text takes weight(1f), showImage is pushed to the end of
                    // the title row.
                    showImage()
                }
                Spacer(modifier = Modifier.height(4.dp))
            } else {
                showImage()
            }

            // For "askAI" notes, the messages are scanned from the newest backwards, and the first
            // one whose role is assistant becomes the subtitle source. If there is no such reply,
            // or its content is empty, the subtitle is "" and is not drawn.
            val subtitle = if (note.getType2() == "askAI") {
                // Latest assistant reply in the conversation
                val lastReply = note.getMessages()
                    ?.asReversed()
                    ?.firstOrNull { it.getRole() == MessageRole.ASSISTANT.value }
                if (lastReply != null) {
                    if (MessageKind.isSupport(lastReply.getKind())) {
                        // Support-kind replies show a formatted string with the display name, not
                        // the reply text. A null kind name is looked up as "".
                        val name = NameRepository.getInstance(context)
                            .getDisplayName(lastReply.getKindName() ?: "")
                        TextFormat.format(context.getString(2132017466), name)
                    } else if (lastReply.getContent().isNotEmpty()) {
                        lastReply.getContent()
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                // Every other type shows its display content, converted to plain text by
                // PreviewText.
                PreviewText.toPlainText(note.getDisplayContent(context))
            }
            // An empty subtitle skips both the Text and its 4dp spacer, so the date line moves up.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = colorResource(2131099922),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            var dateText = ""
            val date = note.getDate()
            if (date != null) {
                // The date format is picked in priority order: showCreateBy gives the full form,
                // then showTitle gives the locale date format, and otherwise a relative form is
                // used.
                val formatted = if (showCreateBy) {
                    DateFormatter.formatFull(context, date)
                } else if (showTitle) {
                    DateFormatter.getDateFormat(context).format(date)
                } else {
                    DateFormatter.formatRelative(context, date)
                }
                // Two spaces separate the date from the extra info in the combined line; with no
                // date, the line shows info alone.
                dateText = formatted + "  "
            }
            val info = note.getExtraInfo()
            // The date row is skipped only when header is false and both date and info are empty.
            // With header true, the row and its LabelTag are drawn even if the text is empty.
            if (!header && dateText.isEmpty() && info.isEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LabelTag(type)
                    Text(
                        text = dateText + info,
                        color = colorResource(2131099923),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            // The thick bottom divider is followed by a 1dp spacer only in this case; rows without
            // it end on the 12dp spacer.
            if (showImageIcon && showDivider) {
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(colorResource(2131099925), RectangleShape)
                )
                Spacer(modifier = Modifier.height(1.dp))
            }
        }

        // The optional subText slot sits after the text column with a 12dp gap and is centered
        // vertically against the whole row.
        if (subText != null) {
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center
            ) {
                subText()
            }
        }
    }
}

/**
 * This card wrapper for source items has no selected state. Its outline target is always
 * transparent at width 0, so only the container color is animated.
 */
@Composable
fun renderSourceCardItem(
    item: SourceItem,
    showDivider: Boolean,
    key: Any?,
    containerColor: Color = colorResource(2131099768),
    horizontalPadding: Float = 20.0f,
    topPadding: Float,
    onClick: () -> Unit,
    onLongClick: (Offset) -> Unit
) {
    val animatedContainerColor = animateColorAsState(containerColor)
    val outlineColor = animateColorAsState(Color.Transparent)
    // Coordinates are captured on each layout, so a long-press offset can be turned into root
    // coordinates. Before the first layout the local offset is passed through unchanged.
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Taps are handled by detectTapGestures and not by clickable, so the ripple only appears
    // because onTap emits a press and then its matching release into this source.
    val interactionSource = remember { MutableInteractionSource() }
    // The horizontal padding is split around the card. For example, 20 becomes 10dp of margin
    // outside the clipped background and 10dp of inset inside it.
    val halfPadding = horizontalPadding / 2.0f
    val shape = DesignTokens.shapes.card
    Box(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates.value = it }
            .indication(interactionSource, ripple())
            .pointerInput(item, key) {
                detectTapGestures(
                    onLongPress = { offset ->
                        onLongClick(layoutCoordinates.value?.localToRoot(offset) ?: offset)
                    },
                    onTap = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.tryEmit(press)
                        interactionSource.tryEmit(PressInteraction.Release(press))
                        onClick()
                    }
                )
            }
            .padding(top = topPadding.dp)
            .padding(horizontal = halfPadding.dp)
            .fillMaxWidth()
            .clip(shape)
            .border(0.dp, outlineColor.value, shape)
            .background(animatedContainerColor.value, RectangleShape)
            .padding(horizontal = halfPadding.dp)
    ) {
        // The icon top offset is fixed at 6 here, so the icon and title line up the same way as in
        // note rows.
        renderSourceCard(item, showDivider, iconTop = 6.0f)
    }
}

@Composable
fun renderSourceCard(
    item: SourceItem,
    showDivider: Boolean,
    dividerAtBottom: Boolean = true,
    iconTop: Float
) {
    val imageUrl = item.imageUrl
    val painter = rememberAsyncImagePainter(imageUrl)
    // The image replaces the icon only when a URL exists and the painter reports a known intrinsic
    // size. Until then, item.iconRes is drawn, so a row with a failed or pending load still shows
    // an icon.
    val showImage = imageUrl != null && painter.intrinsicSize != Size.Unspecified
    Row(modifier = Modifier.fillMaxWidth()) {
        val iconShape = RoundedCornerShape(8.dp)
        Box(
            modifier = Modifier
                .padding(top = iconTop.dp)
                .size(40.dp)
                .border(1.dp, colorResource(2131099922).copy(alpha = 0.2f), iconShape)
                .clip(iconShape)
                .background(colorResource(2131099795), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            if (showImage) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(0.88f)
                        .clip(RoundedCornerShape(6.dp)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.56f),
                    tint = colorResource(2131099922)
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // dividerAtBottom picks where the divider goes: a thin 0.5dp line above the text, or a
            // thick 2dp line below it. showDivider false draws neither.
            if (showDivider && !dividerAtBottom) {
                Box(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(colorResource(2131099954), RectangleShape)
                )
            }
            Spacer(modifier = Modifier.height(iconTop.dp))
            Text(
                text = item.title,
                color = colorResource(2131099920),
                fontSize = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The subtitle and the 4dp spacers around it are drawn only when the subtitle is not
            // empty. Otherwise the detail line sits right under the title.
            if (item.subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = item.subtitle,
                    color = colorResource(2131099922),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            Text(
                text = item.detail,
                color = colorResource(2131099923),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(12.dp))
            if (showDivider && dividerAtBottom) {
                Box(
                    modifier = Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(colorResource(2131099925), RectangleShape)
                )
            }
            // Unlike the note row, the 1dp closing spacer here is drawn whether or not a divider
            // is shown.
            Spacer(modifier = Modifier.height(1.dp))
        }
    }
}

@Composable
fun renderChatMessageItem(
    note: NoteRecord,
    type: LabelStyle? = null,
    selected: Boolean,
    selectedColorRes: Int = 2131099779,
    showImageIcon: Boolean = true,
    showDivider: Boolean = false,
    showTitle: Boolean = false,
    showCreateBy: Boolean = false,
    key: Any? = Unit,
    containerColor: Color = colorResource(2131099768),
    horizontalPadding: Float = 20.0f,
    topPadding: Float = 6.0f,
    subText: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    onLongClick: (Offset) -> Unit
) {
    // When selected, the container fades to the selection color at 10% alpha, and the outline
    // fades from transparent to the full selection color.
    val targetContainerColor = if (selected) {
        colorResource(selectedColorRes).copy(alpha = 0.1f)
    } else {
        containerColor
    }
    val animatedContainerColor = animateColorAsState(targetContainerColor)
    val targetOutlineColor = if (selected) colorResource(selectedColorRes) else Color.Transparent
    val outlineColor = animateColorAsState(targetOutlineColor)
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val interactionSource = remember { MutableInteractionSource() }
    val halfPadding = horizontalPadding / 2.0f
    val shape = DesignTokens.shapes.card
    // The outline width jumps between 0 and 2dp without animation, while the two colors animate.
    val outlineWidth = if (!selected) 0.0f else 2.0f
    Box(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates.value = it }
            .indication(interactionSource, ripple())
            .pointerInput(note, key) {
                detectTapGestures(
                    onLongPress = { offset ->
                        onLongClick(layoutCoordinates.value?.localToRoot(offset) ?: offset)
                    },
                    onTap = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.tryEmit(press)
                        interactionSource.tryEmit(PressInteraction.Release(press))
                        onClick()
                    }
                )
            }
            .padding(top = topPadding.dp)
            .padding(horizontal = halfPadding.dp)
            .fillMaxWidth()
            .clip(shape)
            .border(outlineWidth.dp, outlineColor.value, shape)
            .background(animatedContainerColor.value, RectangleShape)
            .padding(horizontal = halfPadding.dp)
    ) {
        // showContent is passed as true, so untitled "note" records use the compact layout. header
        // keeps its default of true, so the date row is always drawn.
        renderChatMessage(
            note,
            showImageIcon,
            showDivider,
            showTitle,
            showCreateBy,
            type,
            showContent = true,
            titleStart = 6.0f,
            contentStart = 12.0f,
            subText = subText
        )
    }
}
