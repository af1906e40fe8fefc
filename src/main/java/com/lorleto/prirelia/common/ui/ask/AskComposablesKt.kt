/*
 * Compose building blocks for an ask screen: a circular icon button, an in-page find bar with a
 * match counter, and bottom sheets that list conversation hints or ask results. SheetContainer is
 * the shared base: it lays nothing out where it is called, but places a composable into the map
 * exposed by LocalSheetHost under a per-instance key and removes it when it leaves composition.
 * ChatSheet and AskResultsSheet both pass their content through it, and the title row and icon
 * button are reused inside. Callers drive visibility, dismissal and item actions through
 * parameters.
 */
@file:JvmName("AskComposablesKt")

package com.lorleto.prirelia.common.ui.ask

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.UUID
import unnamed.AskItemType
import unnamed.CardType
import unnamed.ConversationItem
import unnamed.LocalSheetHost

/**
 * Reading this local with no provider above it throws, so a screen that reads it must provide a
 * value first; the same holds for the spacing and card-shape locals below.
 */
val LocalAskContentColor = staticCompositionLocalOf<Color> { error("No content color provided") }

val LocalAskSpacing = staticCompositionLocalOf<Dp> { error("No spacing provided") }

val LocalAskCardShape = staticCompositionLocalOf<Shape> { error("No card shape provided") }

/**
 * Puts the icon at the center of a fixed 48dp circular touch area, whatever icon size is passed,
 * so a 24dp or 32dp icon keeps the same tap target. When enabled is false, the clickable ignores
 * taps.
 */
@Composable
fun IconActionButton(
    imageVector: ImageVector,
    contentDescription: String,
    size: Dp = 24.dp,
    enabled: Boolean = true,
    tint: Color = colorResource(2131099921),
    onClick: () -> Unit,
) {
    // Clipping to the circle before clickable keeps the press ripple inside the round shape.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Disabled buttons are shown with a dimmed tint.
        Icon(
            imageVector,
            contentDescription,
            Modifier.size(size),
            tint = tint.copy(alpha = if (enabled) 1f else 0.35f),
        )
    }
}

/**
 * Stateless find bar: the caller owns the query and the match position and updates them through
 * the callbacks. matchIndex is read as zero-based, since the counter adds one to it.
 */
@Composable
fun FindBar(
    query: String,
    matchCount: Int,
    matchIndex: Int,
    onQueryChange: (String) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, this runs once when the bar enters composition, after the focus requester is
    // attached to the text field below. Focus therefore lands in the field and the keyboard opens
    // without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    // Modifier order matters here. The first horizontal padding sits outside the background as a
    // margin. The 24dp corner radius is half the 48dp height, so the ends are fully round. The
    // second padding insets the contents inside the background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(2131099795))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Default.Search,
            null,
            Modifier.size(24.dp),
            tint = colorResource(2131099920),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Weight 1 gives this box all the width left after the icon, counter and buttons, and the
        // box stacks the placeholder over the field.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = colorResource(2131099920), fontSize = 15.sp),
                singleLine = true,
            )
            // Placeholder shown over the empty field.
            if (query.isEmpty()) {
                Text(
                    text = stringResource(2132017153),
                    color = colorResource(2131099922),
                    fontSize = 15.sp,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Counter text: for example, index 2 of 5 matches shows 3/5. A blank query shows nothing,
        // and a non-blank query with no matches shows 0/0. The placeholder checks isEmpty instead,
        // so a query of only spaces hides both the placeholder and the counter.
        Text(
            text = when {
                query.isBlank() -> ""
                matchCount == 0 -> "0/0"
                else -> "${matchIndex + 1}/$matchCount"
            },
            color = colorResource(2131099920),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Both arrows are disabled while there are no matches, so onPrevious and onNext are only
        // invoked with matchCount above zero; any wrapping past the ends is left to the caller.
        IconActionButton(
            imageVector = Icons.Default.KeyboardArrowUp,
            contentDescription = stringResource(2132017708),
            size = 32.dp,
            enabled = matchCount > 0,
            onClick = onPrevious,
        )
        IconActionButton(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = stringResource(2132017707),
            size = 32.dp,
            enabled = matchCount > 0,
            onClick = onNext,
        )
        // Focus is cleared and the keyboard hidden before onClose, so the keyboard does not stay
        // open if the caller removes the bar.
        IconActionButton(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(2132018337),
            tint = colorResource(2131099922),
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()
                onClose()
            },
        )
    }
}

/**
 * Single-line title centered across the full width, with a text × pinned to the end that calls
 * onClose.
 */
@Composable
fun SheetTitleRow(
    title: String,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = colorResource(2131099920),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Clip before clickable makes the ripple circular, and padding after clickable widens the
        // tap area beyond the glyph.
        Text(
            text = "×",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .clickable(onClick = onClose)
                .padding(horizontal = 8.dp, vertical = 6.dp),
            color = colorResource(2131099922),
            fontSize = 22.sp,
            lineHeight = 22.sp,
        )
    }
}

/**
 * Only registers the sheet composable with the host and manages focus; the visible sheet is
 * whatever the host renders from that registration.
 */
@Composable
fun SheetContainer(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val sheetHost = LocalSheetHost.current
    // The random key is remembered per instance, so two containers on one host never overwrite
    // each other and the key stays stable across recompositions.
    val sheetKey = remember { "ask-conversation-sheet-" + UUID.randomUUID() }
    // The sheet lambda below is remembered once per host, so it reads visible, onDismiss and
    // content through these updated states to see the latest values rather than those from the
    // first composition.
    val currentVisible by rememberUpdatedState(visible)
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    val currentContent by rememberUpdatedState(content)
    // Rebuilt only when the host itself changes.
    val sheet: @Composable () -> Unit = remember(sheetHost) {
        @Composable {
            val shape = remember {
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            }
            // Back presses are intercepted only while visible, and they dismiss the sheet; when it
            // is hidden, back falls through to other handlers.
            BackHandler(enabled = currentVisible) { currentOnDismiss() }
            // The slide offset equals the full height, so the sheet enters from below its own
            // bottom edge and leaves the same way while fading.
            AnimatedVisibility(
                visible = currentVisible,
                enter = slideInVertically { it } + fadeIn(),
                exit = slideOutVertically { it } + fadeOut(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .background(Color.White)
                        .padding(bottom = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    currentContent()
                }
            }
        }
    }
    // The sheet is drawn by the host; register it under this instance's key.
    sheetHost.sheets[sheetKey] = sheet
    // The map write above runs on every composition, but with the same key and remembered lambda
    // it replaces the entry with itself. This effect removes the entry when the container leaves
    // composition or the host changes, so the registration does not outlive its caller.
    DisposableEffect(sheetHost, sheetKey) {
        onDispose { sheetHost.sheets.remove(sheetKey) }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Each time visible turns true, focus is cleared and any open soft keyboard hidden, so it does
    // not cover the sheet.
    LaunchedEffect(visible) {
        if (visible) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}

/**
 * Sheet titled with the query that lists conversation hints and highlights the one whose id equals
 * placeholder.
 */
@Composable
fun ChatSheet(
    visible: Boolean,
    query: String,
    queryHints: List<ConversationItem>,
    placeholder: String?,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    val context = LocalContext.current
    // The list state is created here and passed to ConversationList, so the effect below scrolls
    // that same list.
    val listState = rememberLazyListState()

    // Keys include the list of hint ids, so the scroll reruns when the hints change, not only when
    // visibility or the highlight does. For example, if placeholder matches the third hint, index
    // is 2 and the list jumps there; no match gives -1 and the position is left alone.
    LaunchedEffect(visible, placeholder, queryHints.map { it.id }) {
        if (visible) {
            val index = queryHints.indexOfFirst { it.id == placeholder }
            if (index >= 0) {
                listState.scrollToItem(index)
            }
        }
    }

    SheetContainer(visible = visible, onDismiss = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth()) {
            SheetTitleRow(
                title = query,
                onClose = onDismiss,
            )
            ConversationList(
                state = listState,
                items = queryHints,
                highlightedId = placeholder,
                context = context,
                onSubmit = onSubmit,
            )
        }
    }
}

/**
 * Lists ask results in a sheet. Each item is drawn as an attachment view, a smart card, or a
 * labelled text card that reports taps through onItemClick.
 */
@Composable
fun AskResultsSheet(
    visible: Boolean,
    viewModel: AskViewModel,
    items: List<AskResultItem>,
    onDismiss: () -> Unit,
    onItemClick: (AskResultItem) -> Unit,
) {
    SheetContainer(visible = visible, onDismiss = onDismiss) {
        // The empty tap handler takes taps on the list that the items do not handle, so such taps
        // do nothing here.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) { detectTapGestures(onTap = {}) },
        ) {
            // Items are keyed by position, so remembered per-item state follows the slot, not the
            // result, when items are inserted or reordered.
            itemsIndexed(items, key = { index, _ -> index }) { _, item ->
                val record = item.record
                val type = item.type
                val contentState = item.contentState
                val attachment = item.attachment
                // The attachment check comes before the type check, so a result with an attachment
                // is drawn as one whatever its type. Its callback is a no-op, so anything reported
                // through it is dropped.
                if (attachment != null) {
                    AttachmentItem(
                        viewModel,
                        record,
                        contentState,
                        attachment,
                        false,
                        false,
                        0f,
                        false,
                        0f,
                        { _, _ -> },
                    )
                } else if (type == AskItemType.SmartCard) {
                    // cardInfo may be null; cardType is then null and the text takes the non-HTML
                    // branch below.
                    val cardInfo = rememberSmartCardInfo(contentState)
                    val content = contentState.content.value
                    val text = contentState.text.value
                    val cardType = cardInfo?.cardType
                    // HTML cards fall back to the plain text when their content is empty.
                    val displayText = remember(content, text, cardType) {
                        // The remember keys mirror the values read inside, so the text is
                        // recomputed when content, text or card type change. For example, an HTML
                        // card with content "" and text "Hi" shows "Hi"; other card types show
                        // content even when it is empty.
                        if (cardInfo?.cardType == CardType.HTML.value) {
                            contentState.content.value.ifEmpty { contentState.text.value }
                        } else {
                            contentState.content.value
                        }
                    }
                    // onAction is a no-op, so card actions reported through it have no effect in
                    // this sheet.
                    SmartCardItem(
                        viewModel,
                        record,
                        contentState,
                        cardInfo,
                        false,
                        displayText,
                        onAction = { _, _ -> },
                    )
                } else {
                    // The label is chosen by the enum's declaration position. Ordinals 0 to 3 map
                    // to string resources, and any other ordinal throws during composition, so a
                    // new type needs a branch here before it reaches this list.
                    val labelRes = when (type.ordinal) {
                        0 -> 2132017158
                        1 -> 2132017161
                        2 -> 2132017159
                        3 -> 2132017160
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = stringResource(labelRes)
                    // Clip comes before background and clickable, so both the fill and the ripple
                    // follow the 16dp corners. Padding after clickable keeps the whole card
                    // tappable.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(colorResource(2131099795))
                            .clickable { onItemClick(item) }
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                    ) {
                        Text(
                            text = label,
                            color = colorResource(2131099779),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The title is capped at two lines with an ellipsis.
                        Text(
                            text = item.title,
                            color = colorResource(2131099920),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }
}
