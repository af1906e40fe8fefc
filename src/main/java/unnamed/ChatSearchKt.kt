/*
 * Shows a popup menu for a chat entry and acts on the user's choice. runChatItemAction reads the
 * entry's stored like flag, builds the item list and waits for viewModel.requestPage's result.
 * showChatItemMenu renders the menu while isLoading holds true and reports each choice, dismissal
 * or tap on the surrounding box through pendingEvents. computePopupPosition fits a menu of given
 * size beside an anchor rect inside the screen. Each entry's like flag lives in the DataStore
 * under a key from buildChatLikeKey and is read and written by createChatLikeStore and
 * setChatLikeFlag.
 */
@file:JvmName("ChatSearchKt")

package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.lorleto.prirelia.common.ui.ask.AskChatState
import unnamed.AskScreenContent
import com.lorleto.prirelia.common.ui.ask.NoteScreenFooter
import com.lorleto.prirelia.common.ui.settings.SettingsFeedbackActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Every outcome becomes an emit on pendingEvents: null for dismissal or a tap on the full-size
 * box, otherwise the value renderChatResults hands to onConfirm.
 */
@Composable
fun showChatItemMenu(viewModel: PagerViewModel) {
    // visible is the composition's coroutine scope; it launches each emit from the non-suspending
    // callbacks, and its coroutines are cancelled when this composable leaves the composition.
    val visible = rememberCoroutineScope()
    val density = LocalDensity.current

    val isLoading = viewModel.isLoading.value

    ChatMenuSheet(
        visible = isLoading,
        scrimColor = Color.Transparent,
        onDismiss = {
            // Dismissing emits an empty selection.
            visible.launch {
                ChatEmitAction(viewModel).invoke(this)
            }
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit, ChatPointerHandler(visible, viewModel)),
            ) {
                // left and top are in pixels; they are converted to dp with the current density
                // before offsetting the menu.
                val (left, top) = viewModel.menuPosition.value
                renderChatResults(
                    modifier = Modifier.offset(
                        x = with(density) { left.toDp() },
                        y = with(density) { top.toDp() },
                    ),
                    results = viewModel.menuItems.value,
                    onConfirm = { value ->
                        visible.launch {
                            ChatEmitWithValueAction(viewModel, value).invoke(this)
                        }
                    },
                )
            }
        },
    )
}

@Composable
fun renderChatResults(
    modifier: Modifier,
    results: List<ChatGroup>,
    onConfirm: (Any) -> Unit,
) {
    val density = LocalDensity.current
    // The shadow comes before clip so it is drawn outside the clipped menu shape rather than being
    // cut off by it.
    Column(
        modifier = modifier
            .width(220.dp)
            .shadow(elevation = Dimens.baseUnit * 4.0f, shape = ThemeTokens.shapes.menuShape)
            .clip(ThemeTokens.shapes.menuShape)
            .background(LocalAppColors.current.popupBackground),
    ) {
        // The same faint colour is used for the dividers between entries and for the vertical
        // separator inside the like row.
        val dividerColor = colorResource(2131100893).copy(alpha = 0.1f)
        results.forEachIndexed { index, item ->
            when (item) {
                is ChatGroup.NormalItem -> {
                    val title = stringResource(item.label)
                    val leadingResId = painterResource(item.icon)
                    val status = colorResource(item.color)
                    val highlighted = item.enable
                    // A click sends item.id rather than the item, which is why runChatItemAction
                    // compares its result against the .id of ChatLikeResult entries.
                    FileAttachmentCardLabel(
                        text = title,
                        icon = leadingResId,
                        enabled = highlighted,
                        color = status,
                        onClick = { onConfirm(item.id) },
                    )
                }

                is ChatGroup.LikeItem -> {
                    // Height of the row, used to size the vertical separator between the icons.
                    var trigger by remember { mutableIntStateOf(0) }
                    // The lambda is remembered so onSizeChanged receives the same instance on
                    // every recomposition. It stores the row's pixel height in trigger, which
                    // starts at 0, so the separator has no height until the row has been measured
                    // once.
                    val update: (IntSize) -> Unit = remember { { size -> trigger = size.height } }
                    Row (
                        modifier = Modifier
                            .onSizeChanged(update)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // item.like is three-valued. true gives the like icon the first colour and
                        // the dislike icon the second, false does the reverse, and null gives both
                        // icons the second colour.
                        val enable = item.like
                        val color = if (enable == true) colorResource(2131099920) else colorResource(2131099923)
                        // Here the ChatLikeResult value itself is sent, not an id, and
                        // runChatItemAction matches it directly against LIKE and UNLIKE.
                        drawBoxedSection(
                            icon = likeIcon(),
                            background = color,
                            onClick = { onConfirm(ChatLikeResult.LIKE) },
                        )
                        // The separator is 1 pixel wide, because 1.toDp converts pixels, and it is
                        // as tall as the measured row.
                        Box(
                            modifier = Modifier
                                .height(with(density) { trigger.toDp() })
                                .width(with(density) { 1.toDp() })
                                .background(dividerColor),
                        )
                        val dislikeColor = if (enable == false) colorResource(2131099920) else colorResource(2131099923)
                        drawBoxedSection(
                            icon = dislikeIcon(),
                            background = dislikeColor,
                            onClick = { onConfirm(ChatLikeResult.UNLIKE) },
                        )
                    }
                }
            }
            // Dividers go only between entries; with 3 entries they follow indices 0 and 1.
            if (index != results.size - 1) {
                SearchDivider(color = dividerColor)
            }
        }

    }
}

/**
 * Weight 1 makes the two sections in the like row share the width equally, apart from the
 * separator. clickable sits outside padding, so the padded area also takes taps. background is
 * used as the icon tint, not as a fill.
 */
@Composable
fun RowScope.drawBoxedSection(icon: ImageVector, background: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .weight(1.0f)
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = background,
        )
    }
}

/**
 * Returns the menu's left and top in the item's coordinate space, with result as the menu width.
 * The menu goes 10 below the item, above it if that passes screenHeight, and beside it if above
 * goes past 0, and is then clamped. For example, an item spanning 100 to 300 horizontally with a
 * Center direction and a width of 200 gives left 100; with bottom 1800, height 300 and screen
 * height 1920, 1810 + 300 overflows, so top becomes 1700 − 300 − 10 = 1390 for a top of 1700. The
 * menu must not exceed the screen in size, or the coerceIn ranges are empty and it throws.
 */
fun computePopupPosition(
    item: Rect,
    result: Float,
    currentMenuHeight: Float,
    screenWidth: Float,
    screenHeight: Float,
    pageDirection: PageDirection,
): Pair<Float, Float> {
    val offset = 10.0f

    // Despite its name, menuTop holds the horizontal position; menuTop1 holds the vertical one.
    var menuTop: Float
    var menuTop1: Float
    menuTop = when (pageDirection) {
        PageDirection.Start -> item.left
        PageDirection.Center -> item.left + (item.right - item.left) / 2 - result / 2
        PageDirection.End -> item.right - result
    }
    menuTop1 = item.bottom + offset

    if (menuTop1 + currentMenuHeight > screenHeight) {
        menuTop1 = item.top - currentMenuHeight - offset
    }

    // No room below or above: place the menu beside the anchor, aligned with its top.
    if (menuTop1 < 0) {
        // Place the menu to the right of the anchor, switching to the left when the right side
        // would cross screenWidth.
        menuTop = item.right + offset
        if (menuTop + result > screenWidth) {
            menuTop = item.left - result - offset
        }
        menuTop1 = item.top
    }
    // The final clamp keeps the whole menu on screen even after the fallbacks above.
    val showLeft = menuTop.coerceIn(0.0f, screenWidth - result)
    val coerceIn = menuTop1.coerceIn(0.0f, screenHeight - currentMenuHeight)

    return Pair(showLeft, coerceIn)
}

/**
 * Emits the stored flag again whenever the DataStore data changes; it is null when no key is set,
 * so "not rated" stays distinct from false.
 */
fun createChatLikeStore(context: Context, source: String): Flow<Boolean?> =
    context.dataStore.data.map { preferences ->
        preferences[booleanPreferencesKey(buildChatLikeKey(source))]
    }

/**
 * For source "42", this gives "chatLikeItemKey_42", so each entry id has its own key.
 */
fun buildChatLikeKey(source: String): String {
    return "chatLikeItemKey_$source"
}

/**
 * null removes the key, so createChatLikeStore reads null again; true or false is stored as given.
 */
suspend fun setChatLikeFlag(
    context: Context,
    source: String,
    type: Boolean?,
) {
    context.dataStore.edit { preferences ->
        val key = booleanPreferencesKey(buildChatLikeKey(source))
        if (type == null) {
            preferences.remove(key)
        } else {
            preferences[key] = type
        }
    }
}

/**
 * doLike and doNotPermit are the caller's handlers for the PRIMARY and SECONDARY ids; the
 * like/unlike, copy and feedback steps are handled here.
 */
suspend fun runChatItemAction (
    context: Context,
    bounds: LayoutCoordinates,
    event: ChatEntry,
    viewModel: PagerViewModel,
    doLike: suspend () -> Unit,
    doNotPermit: suspend () -> Unit,
) {
    // Assistant entries anchor the menu at their start edge and all other entries at their end
    // edge.
    val isAssistant = event.getSource()?.getSender() == ChatRole.ASSISTANT.value

    val pageDirection = if (isAssistant) PageDirection.Start else PageDirection.End

    // Gives the entry's bounds in root coordinates, clipped to its ancestors when clipBounds is
    // true, so the menu anchors to the visible part.
    val rect: Rect = bounds.findRootCoordinates().localBoundingBoxOf(bounds, true)
    val id = event.getSource()?.getId() ?: ""
    // first() reads the flag once, so a change made while the menu is open does not recolour it.
    val current = createChatLikeStore(context, id).first()
    // Only assistant messages can be rated.
    val items = listOf<ChatGroup>(ChatLikeResult.PRIMARY, ChatLikeResult.COPY) +
        if (isAssistant) listOf(ChatGroup.LikeItem(current)) else emptyList()
    // The result can be a ChatLikeResult from the like row or an id from a NormalItem; a value
    // that matches no branch does nothing.
    val status = viewModel.requestPage(rect, pageDirection, items)
    when (status) {
        // Liking toggles: if current is true, the flag is cleared to null; if it is false or null,
        // it is set to true and a toast is shown.
        ChatLikeResult.LIKE -> {
            if (current == true) {
                setChatLikeFlag(context, id, null)
            } else {
                setChatLikeFlag(context, id, true)
                showToast(context, 2132019884, context)
            }
        }
        // Disliking mirrors liking. When the flag is newly set to false, the feedback screen opens
        // with the entry's noteRecordId, but only if the entry has one.
        ChatLikeResult.UNLIKE -> {
            if (current == false) {
                setChatLikeFlag(context, id, null)
            } else {
                setChatLikeFlag(context, id, false)
                val recordId = event.getSource()?.getNoteRecordId()
                if (recordId != null) {
                    context.startActivity(
                        Intent(context, SettingsFeedbackActivity::class.java).apply {
                            putExtra("noteRecordId", recordId)
                        }
                    )
                }
            }
        }
        ChatLikeResult.SECONDARY.id -> doNotPermit()
        ChatLikeResult.COPY.id -> {
            // Copies the entry's current text value, using a string resource as the clip label.
            val label = context.getString(2132017669)
            copyToClipboard(context, label, event.getContent().text.value, context.getString(2132018377))
        }
        ChatLikeResult.PRIMARY.id -> doLike()
    }
}
