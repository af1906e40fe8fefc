/*
 * Composables for an account-and-security screen, plus reusable rows, cards, a dropdown and a text
 * button. AccountDetailsContent stacks a title bar over a scrolling body: an actions card, a
 * bindings card, a tip with a tappable link, and a delete-account card. It passes each callback,
 * unchanged, to the child that hosts it, so the caller owns every state change.
 * DeleteConfirmDialog shows itself from a gate's busy flag and reports the user's choice by
 * emitting booleans on the gate's signals flow. ExpandableDropdown keeps its popup composed until
 * the exit animation ends, and most helpers take shapes and text sizes from AppTheme.
 */
@file:JvmName("AccountDetailsDialogKt")

package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * Lays out a 60dp row with the label first, then a box weighted to take the remaining width for
 * the caller's content, then an optional trailing arrow. The label turns Medium weight when
 * highlighted is true.
 */
@Composable
fun ClickableTextRow(
    text: String,
    highlighted: Boolean = false,
    showIcon: Boolean = false,
    color: Color = colorResource(2131100945),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Clicking is enabled only when a handler exists, so a row with a null onClick ignores taps
    // and the safe-call invoke is never reached.
    Row(
        modifier = Modifier
            .height(60.dp)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 17.sp,
            fontWeight = if (highlighted) FontWeight.Medium else FontWeight.Normal
        )
        // The weight pushes the arrow to the end edge, whatever the width of the label.
        Box(modifier = Modifier.weight(1f)) { content() }
        if (showIcon) {
            Icon(
                painter = painterResource(R.drawable.icon_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.common_arrow_right_color)
            )
        }
    }
}

/**
 * Right-aligns a label, with an optional arrow after it.
 */
@Composable
fun TextWithIcon(
    text: String,
    icon: Painter = painterResource(R.drawable.icon_arrow_right),
    showIcon: Boolean = true
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The leading weighted spacer takes all free width, so the text and icon sit at the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = text,
            color = colorResource(R.color.login_available_color),
            fontSize = 17.sp
        )
        if (showIcon) {
            // The 8dp gap is added only together with the icon, so hiding the icon leaves the text
            // flush with the edge.
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.icon_arrow_right_login_able_color)
            )
        }
    }
}

/**
 * Clips before painting the background, so the background corners follow the card shape rather
 * than a plain rectangle.
 */
@Composable
fun ContentCard(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .background(colorResource(2131099795), RectangleShape)
    ) { content() }
}

/**
 * Builds the account screen from the user. When user is null, only the title bar is shown and the
 * body is skipped.
 */
@Composable
fun AccountDetailsContent(
    user: UserInfo?,
    onSubmit: (String) -> Unit,
    onAction: () -> Unit,
    onEdit: () -> Unit,
    onClose: () -> Unit,
    onEmailClick: (Context) -> Unit,
    onPhoneClick: (Context) -> Unit,
    onGoogleClick: (Context) -> Unit,
    onWechatClick: (Context) -> Unit,
    onAppleClick: (Context) -> Unit,
    onMicrosoftClick: (Context) -> Unit,
    onDeleteAccount: () -> Unit,
) {
    // Read once here and passed to the bindings list, which hands it to the callbacks that take a
    // Context.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        TitleBar(title = stringResource(R.string.account_and_security), onBack = onClose)
        if (user != null) {
            // The weight lets the scroll column fill the height left under the title bar. Padding
            // comes after verticalScroll, so it sits inside the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // Uses the panel defaults: not compact, no arrow, index 0, and no header or footer
                // handlers.
                AccountActionsPanel(
                    user = user,
                    onAction = onAction,
                    onEdit = onEdit,
                    onSubmit = onSubmit
                )
                Spacer(modifier = Modifier.height(20.dp))
                SectionTitle(stringResource(2132017439))
                ContentCard {
                    // The arguments are positional, so their order must match the list's
                    // parameters. Note that the wechat handler goes before the google one here.
                    AccountBindingList(
                        user,
                        context,
                        onEmailClick,
                        onPhoneClick,
                        onWechatClick,
                        onGoogleClick,
                        onAppleClick,
                        onMicrosoftClick
                    )
                }

                val uriHandler = LocalUriHandler.current
                val tipColor = colorResource(2131099922)
                val linkColor = colorResource(2131099920)
                val tipText = stringResource(2132017440)
                val linkText = stringResource(2132017441)
                // Builds the tip text, a space, then the link text. Only the span between pushLink
                // and pop carries the Url annotation.
                val bindingTip = buildAnnotatedString {
                    withStyle(SpanStyle(color = tipColor)) { append(tipText) }
                    append(" ")
                    pushLink(LinkAnnotation.Url("https://docs.example/zh-cn/others/connect-account/"))
                    withStyle(SpanStyle(color = linkColor, fontWeight = FontWeight.Medium)) { append(linkText) }
                    pop()
                }
                // offset is the index of the tapped character. With a 10-character tip, offset 5
                // returns no annotation and nothing happens, while offset 12 falls inside the link
                // span and opens its Url.
                ClickableText(
                    text = bindingTip,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    style = TextStyle(fontSize = 13.sp, lineHeight = 19.sp),
                    onClick = { offset ->
                        bindingTip.getLinkAnnotations(offset, offset).firstOrNull()?.let {
                            (it.item as? LinkAnnotation.Url)?.let { link -> uriHandler.openUri(link.url) }
                        }
                    }
                )

                Spacer(modifier = Modifier.height(40.dp))
                SectionTitle(stringResource(2132018509))
                ContentCard {
                    DeleteAccountEntry(onDeleteAccount)
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Concatenates two strings. Only the first gets its own span colour; the second
                // uses the Text colour.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = colorResource(2131099816))) {
                            append(stringResource(2132018511))
                        }
                        append(stringResource(2132018510))
                    },
                    modifier = Modifier.padding(start = 12.dp),
                    color = colorResource(2131100936),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(36.dp))
                // Adds height equal to the navigation-bar inset, so the last content can scroll
                // clear of it.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

/**
 * The 12dp start padding matches the 12dp inset of the tip and footnote texts, keeping the section
 * text aligned.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 12.dp, bottom = 8.dp),
        color = colorResource(R.color.account_info_text),
        fontSize = AppTheme.textSizes.sectionTitle,
        fontWeight = FontWeight.Medium
    )
}

/**
 * The dialog does not hide itself. It is shown while gate.busy.value is true, and it goes away
 * only after whoever owns the gate changes that value.
 */
@Composable
fun DeleteConfirmDialog(gate: BusyFlagGate) {
    val scope = rememberCoroutineScope()
    val visible = gate.busy.value
    AppDialog(
        visible = visible,
        onDismissRequest = { scope.launch { gate.signals.emit(false) } }
    ) {
        DeleteAccountDialogContent(
            onCancel = { scope.launch { gate.signals.emit(false) } },
            onConfirm = { scope.launch { gate.signals.emit(true) } }
        )
    }
}

/**
 * Shows the value inside the row's content box. A null onClick makes the row inert.
 */
@Composable
fun LabeledTextAction(label: String, value: String, onClick: (() -> Unit)?) {
    ClickableTextRow(text = label, onClick = onClick) {
        Text(text = value)
    }
}

@Composable
fun AccountActionsPanel(
    user: UserInfo,
    compact: Boolean = false,
    showArrow: Boolean = false,
    index: Int = 0,
    onHeaderClick: (() -> Unit)? = null,
    onAction: () -> Unit,
    onEdit: () -> Unit,
    onSubmit: (String) -> Unit,
    onFooterClick: (() -> Unit)? = null
) {
    // The items take their arguments by position, in an order that differs from this function's
    // parameters, with the footer handler first.
    ContentCard {
        AccountInfoItems(
            onFooterClick,
            compact,
            user,
            onHeaderClick,
            showArrow,
            onAction,
            onEdit,
            onSubmit,
            index
        )
    }
}

/**
 * Returns the first binding whose type equals type. With duplicates, the earliest one wins. It
 * returns null when the list is empty or nothing matches. A null type matches only a binding whose
 * type is also null.
 */
fun findBindingByType(userInfo: UserInfo, type: String?): Binding? =
    userInfo.bindings.firstOrNull { it.type == type }

@Composable
fun ExpandableDropdown(
    expanded: Boolean,
    alignment: Alignment = Alignment.TopEnd,
    onDismissRequest: () -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Keeps the popup in the composition until the exit animation has finished.
    val visibleState = remember { MutableTransitionState(false) }
    // Set again on every recomposition, so the caller's expanded value sets the animation target.
    visibleState.targetState = expanded
    // When expanded goes from true to false, the target becomes false while currentState stays
    // true until the exit animation ends. The Popup therefore stays composed until both are false,
    // and then it is removed.
    if (visibleState.currentState || visibleState.targetState) {
        // Sets the target to false at once on dismiss, so the exit animation starts without
        // waiting for the caller to change expanded.
        Popup(
            alignment = alignment,
            onDismissRequest = {
                visibleState.targetState = false
                onDismissRequest()
            },
            properties = PopupProperties(focusable = true, dismissOnBackPress = true)
        ) {
            AnimatedVisibility(visibleState = visibleState, content = content)
        }
    }
}

/**
 * Renders clickable text that fades when disabled.
 */
@Composable
fun TextButton(
    text: String,
    enabled: Boolean = true,
    color: Color = colorResource(2131099922),
    onClick: () -> Unit
) {
    // Animates between 1 and 0.3 whenever enabled flips, instead of jumping. The value is read
    // inside graphicsLayer, so changes apply in the draw layer.
    val animatedAlpha by animateFloatAsState(if (enabled) 1f else 0.3f)
    // The clip comes before clickable, so the ripple stays inside the button shape. The padding
    // comes after it, so the padded area also takes taps.
    Text(
        text = text,
        modifier = Modifier
            .graphicsLayer { alpha = animatedAlpha }
            .clip(AppTheme.shapes.button)
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 18.dp, vertical = 10.dp),
        color = color,
        fontWeight = FontWeight.Medium
    )
}

/**
 * Applies the caller's modifier first, then a fixed width of 220dp by default. The border is drawn
 * with the same shape the content is clipped to.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    width: Dp = 220.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    val shape = AppTheme.shapes.popup
    Column(
        modifier = modifier
            .width(width)
            .border(1.dp, colorResource(2131099925), shape)
            .clip(shape)
            .background(colorResource(2131099795), RectangleShape)
    ) { content() }
}

/**
 * Turns the item's title, icon and colour resource ids into a string, a painter and a colour for
 * IconLabelRow.
 */
@Composable
fun LinkPreferenceItem(item: ItemState3.NormalItem, enabled: Boolean = true, onClick: () -> Unit) {
    IconLabelRow(
        text = stringResource(item.titleRes),
        icon = painterResource(item.iconRes),
        enabled = enabled,
        color = colorResource(item.colorRes),
        onClick = onClick
    )
}

/**
 * Lays out a full-width row with the label in a weighted slot and an icon in a fixed 24dp box at
 * the end. Disabled rows are drawn at 0.3 alpha without animation and ignore taps.
 */
@Composable
fun IconLabelRow(
    text: String,
    size: Dp = 24.dp,
    icon: Any,
    enabled: Boolean = true,
    color: Color = colorResource(R.color.account_info_text),
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .graphicsLayer { alpha = if (enabled) 1f else 0.3f }
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = AppTheme.textSizes.itemLabel,
            fontWeight = FontWeight.Medium
        )
        // Only a Painter or an ImageVector draws an icon. The when has no else branch, so any
        // other object leaves the 24dp slot empty.
        when (icon) {
            is Painter -> Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    tint = color
                )
            }

            is ImageVector -> Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    tint = color
                )
            }
        }
    }
}
