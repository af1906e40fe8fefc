/*
 * Defines the sidebar's row composables. SidebarRow is the base: it takes padding and content
 * inset from a SidebarRowType, tints the row when selected or while its menu is open, and can open
 * a dropdown on long press. ChatTitleRow and SidebarTextRow fill a SidebarRow with SidebarIcon,
 * CountBadge and ChatStatusDot. The remaining functions are standalone buttons, link rows, gaps,
 * headers and empty-state text. The menu-open flag lives inside SidebarRow: a long press sets it,
 * and either the dropdown's dismiss request or the callback handed to menuContent clears it.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

/** 사이드바 행 등에 쓰이는 둥근 사각형 모양. */
val RowMinWidth = RoundedCornerShape(12.dp)

/**
 * 사이드바 한 행. 여백과 높이는 [type]에서 가져오고, 선택되었거나 메뉴가 열려 있으면 배경을 칠한다.
 *
 * [menuContent]가 있으면 행을 길게 눌렀을 때 그 내용으로 드롭다운 메뉴를 연다.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SidebarRow(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: SidebarRowType = SidebarRowType.FIXED,
    menuContent: (@Composable (dismiss: () -> Unit) -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // Remembered so the flag survives recomposition. It is read both for the background choice and
    // for the dropdown's expanded state.
    val menuExpanded = remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = type.horizontal, top = type.top, end = type.horizontal, bottom = type.bottom),
    ) {
        // Clipping comes before the background and the click modifiers, so the tint and the press
        // ripple follow the 12dp rounded corners. That is why the backgrounds below can use
        // RectangleShape.
        var rowModifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RowMinWidth)
        // Selection takes precedence. A selected row whose menu is open keeps the 10% text_primary
        // tint, and the pressed color appears only on unselected rows.
        if (selected) {
            rowModifier = rowModifier.background(colorResource(R.color.text_primary).copy(alpha = 0.1f), RectangleShape)
        } else if (menuExpanded.value) {
            rowModifier = rowModifier.background(colorResource(R.color.sidebar_row_pressed), RectangleShape)
        }
        // 메뉴가 있을 때만 길게 누르기를 받는다.
        val onLongClick: (() -> Unit)? = if (menuContent == null) {
            null
        } else {
            // Keyed on haptic, so the same lambda is reused across recompositions until the haptic
            // provider changes. menuExpanded is remembered state, so the captured reference stays
            // valid.
            remember(haptic) {
                {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    menuExpanded.value = true
                }
            }
        }
        // The start padding comes after combinedClickable, so the whole 40dp row stays tappable
        // while only the content is inset. A null onLongClick leaves long press unhandled.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = rowModifier
                .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                .padding(start = type.contentStart),
            content = content,
        )
        // The menu is placed in the same Box as the row, so its position is taken from that box.
        if (menuContent != null) {
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
            ) {
                // The callback lets a menu item close the menu after it acts, the same way
                // onDismissRequest does.
                menuContent { menuExpanded.value = false }
            }
        }
    }
}

/**
 * 행 제목과, [showCount]가 켜져 있고 [count]가 있으면 그 개수를 나란히 그린다.
 */
@Composable
fun RowScope.CountBadge(
    text: String,
    count: Int? = null,
    showCount: Boolean = false,
    color: Color = colorResource(R.color.button_secondary_text),
    countFontSize: TextUnit = 15.sp,
    fontSize: TextUnit = 18.sp,
) {
    // As a RowScope extension, CountBadge can use weight. The outer weight(1f) takes the width
    // left after the icon, so trailing items such as ChatStatusDot keep their natural size at the
    // right end.
    Spacer(Modifier.width(8.dp))
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.weight(1f)) {
        // With fill = false the title is only as wide as its text, but it never takes more than
        // the space left beside the count. A long title is ellipsized while the count stays fully
        // visible.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Both conditions must hold. A count of 0 still shows "0" when showCount is true.
        if (showCount && count != null) {
            Spacer(Modifier.width(8.dp))
            Text(
                text = count.toString(),
                color = colorResource(R.color.ring_status_idle),
                fontSize = countFontSize,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }
}

/** 채팅 상태 표시. 실행 중이면 계속 돈다. */
@Composable
fun ChatStatusDot(status: ChatStatus, dotSize: Dp = 10.dp) {
    // NONE draws nothing and takes no space in the row.
    if (status == ChatStatus.NONE) return
    // AWAITING_ACTION is drawn by AwaitingActionIndicator at dotSize, with no rotation.
    if (status == ChatStatus.AWAITING_ACTION) {
        AwaitingActionIndicator(Modifier.size(dotSize))
        return
    }
    val accentColor = colorResource(R.color.sidebar_accent)
    val trackColor = colorResource(R.color.sidebar_track)
    // The angle is in degrees and is remembered across recompositions.
    val rotation = remember { Animatable(0f) }
    // Keyed on status, so a status change cancels the running coroutine, which stops the endless
    // animation, and starts a new one. RUNNING makes one full turn every 2400 ms (150 degrees per
    // second). Any other status snaps back to 0 so the dot is not left tilted.
    LaunchedEffect(status) {
        if (status == ChatStatus.RUNNING) {
            rotation.animateTo(
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 2400, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
            )
        } else {
            rotation.snapTo(0f)
        }
    }

    // The angle is read inside the graphicsLayer block, so each frame's rotation is applied at the
    // layer that holds the drawing.
    Canvas(
        modifier = Modifier
            .size(dotSize)
            .graphicsLayer { rotationZ = rotation.value },
    ) {
        if (status == ChatStatus.RUNNING) {
            // The 270-degree sweep leaves a 90-degree gap so the spin is visible. Stroke width is
            // a fifth of the smaller side: at the default 10dp that is 2dp.
            drawArc(
                color = accentColor,
                startAngle = 0f,
                sweepAngle = 270f,
                useCenter = false,
                style = Stroke(width = size.minDimension / 5f, cap = StrokeCap.Round),
            )
        } else {
            // Every status other than NONE, AWAITING_ACTION and RUNNING ends here and draws a
            // still, filled track circle.
            drawCircle(color = trackColor)
        }
    }
}

/** 32dp 칸 가운데에 놓이는 아이콘. [tint]가 null이면 색을 입히지 않는다. */
@Composable
fun SidebarIcon(
    icon: Any,
    tint: Color? = colorResource(R.color.button_secondary_text),
    size: Dp,
) {
    // A fixed 32dp cell keeps icons of different sizes aligned. requiredSize ignores the cell's
    // constraints, so a size above 32dp overflows the cell, centered.
    Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
        GlyphImage(Modifier.requiredSize(size), icon, tint ?: Color.Unspecified)
    }
}

/** 아이콘과 글자가 가운데 놓이는 둥근 버튼 한 줄. */
@Composable
fun SidebarIconRow(
    label: String,
    onClick: () -> Unit,
) {
    val contentColor = colorResource(R.color.sidebar_on_accent)
    // Clipping a 48dp-tall row to CircleShape gives fully rounded ends. The background and click
    // ripple follow that pill, and the 14dp horizontal padding sits inside it.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .height(48.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.text_primary), RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_sidebar_row),
            contentDescription = null,
            tint = contentColor,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = label,
            color = contentColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** 오른쪽에 화살표를 붙일 수 있는 글자 행. */
@Composable
fun ArrowLinkRow(
    label: String,
    showArrow: Boolean,
    onClick: () -> Unit,
) {
    // The 8dp outer padding comes before the clip, so the rounded click highlight is inset from
    // the edges. The 20dp start padding comes after clickable, inside the tappable area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(40.dp)
            .clip(RowMinWidth)
            .clickable(onClick = onClick)
            .padding(start = 20.dp),
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.ring_status_idle),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (showArrow) {
            // The 14dp arrow sits centered in a 40dp box that matches the row height, with 8dp
            // kept clear at the right edge.
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = colorResource(R.color.ring_status_idle),
                    modifier = Modifier.size(14.dp),
                )
            }
        }
    }
}

/** 섹션과 섹션 사이에 넣는 22dp 간격 */
@Composable
fun VerticalGap() {
    Spacer(modifier = Modifier.height(22.dp))
}

/** 사이드바 섹션 제목. */
@Composable
fun SectionHeader(text: String, color: Color = colorResource(R.color.button_secondary_text), bold: Boolean = false) {
    SectionTitleText(text, color, bold)
}

/**
 * 보여줄 내용이 없을 때 대신 나타나는 문구.
 */
@Composable
fun EmptyStateText(text: String) {
    // The text gets 172dp in total, which leaves 140dp for the words after 16dp padding on each
    // side. Longer messages wrap, centered, inside that column.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            modifier = Modifier
                .width(172.dp)
                .padding(16.dp),
            color = colorResource(R.color.ring_status_idle),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * 목록의 한 항목(채팅 한 개) 행.
 */
@Composable
fun ChatTitleRow(
    text: String,
    selected: Boolean,
    status: ChatStatus,
    icon: Any,
    onClick: () -> Unit,
    menuContent: @Composable (dismiss: () -> Unit) -> Unit,
) {
    // A menu is always passed, so every chat row opens its dropdown on long press.
    SidebarRow(
        selected = selected,
        onClick = onClick,
        type = SidebarRowType.CHAT,
        menuContent = menuContent,
    ) {
        SidebarIcon(icon = icon, size = 20.dp)
        // No count is passed, so only the title is drawn. Its weight pushes the status dot to the
        // right end.
        CountBadge(text = text)
        ChatStatusDot(status = status)
    }
}

/** 메뉴 없이 글자만 있는 채팅 모양의 행. */
@Composable
fun SidebarTextRow(
    text: String,
    onClick: () -> Unit,
) {
    // Selection is fixed to false and no menu is given, so this row is never tinted and ignores
    // long press.
    SidebarRow(
        selected = false,
        onClick = onClick,
        type = SidebarRowType.CHAT,
    ) {
        CountBadge(text = text)
    }
}
