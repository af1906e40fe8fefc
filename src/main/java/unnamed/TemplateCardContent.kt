/*
 * Draws one pager page for the template at the given index of state.list. The page is a clipped
 * card with a small round button at the top right, an optional emoji, the template name and
 * author, and a body that scrolls only when its text overflows. Below the body are the template's
 * list row and one or two action buttons. Click handlers are built once per key set through
 * remember: ListStateAction, CustomTemplateAction and ItemCallbackAction. The page's scroll state
 * is shared with a ScrollFlingWatcher attached as the body's nested-scroll connection.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.common.ui.note.detail.template.PointerEventConsumer
import com.lorleto.prirelia.common.ui.note.detail.template.ScrollFlingWatcher
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionButton
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateListItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerScope

class TemplateCardContent(
    private val state: TemplateListState,
    private val owner: UserInfo?,
    private val onAction: TranslationRequestState,
    private val viewModel: CoroutineScope,
    private val context: Context,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(pageScope: PagerScope, index: Int) {
        // Keyed on the list and the index, so a new list or page rebuilds the holder. The index
        // must lie inside state.list or the lookup throws. The click actions receive this holder,
        // not a copy of the item.
        val itemState = remember(state.list, index) { mutableStateOf(state.list[index]) }
        val scrollState = rememberScrollState()
        // The item's author wins whenever it is non-null, even if empty. For example, an author of
        // "" yields "", which hides the author line below, whereas a null author falls back to the
        // owner's name, or to null without an owner.
        val authorName = if (itemState.value.author != null) itemState.value.author else owner?.name

        // clip comes before background so the colour stays inside the card shape. The pointer
        // handler sits before padding, so it covers the whole card, padding included.
        Column(
            Modifier
                .fillMaxSize()
                .clip(AppTheme.shapes.card)
                .background(colorResource(2131099795))
                .pointerInput(Unit, PointerEventConsumer)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted spacer takes all free width and pushes the 24dp button to the right
            // edge.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                // clickable comes after clip, so the touch area and its feedback stay inside the
                // circle.
                Box(
                    Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131099923))
                        .clickable(onClick = remember(state) { ListStateAction(state, 2) })
                ) {
                    // A fraction of 0.44 gives an icon of about 10.6dp, centred in the 24dp
                    // circle.
                    Icon(
                        painter = painterResource(2131231408),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(0.44f).align(Alignment.Center),
                        tint = colorResource(2131100965)
                    )
                }
            }
            Spacer(Modifier.height(40.dp))
            // The emoji and its 8dp gap appear together only for a non-empty emoji, so no stray
            // space is left behind.
            val emoji = itemState.value.emoji
            if (!emoji.isNullOrEmpty()) {
                Text(text = emoji, fontSize = 48.sp)
                Spacer(Modifier.height(8.dp))
            }
            val localName = itemState.value.localName
            // Only a null localName falls back to name; an empty localName is shown as an empty
            // line.
            Text(
                text = localName ?: itemState.value.name,
                color = colorResource(2131099920),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
            if (!authorName.isNullOrEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(2132017465, authorName),
                    color = colorResource(2131099923),
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(18.dp))

            // remember has no keys, so the watcher and its offset and time cells are created once
            // per page and keep the first state they were given, even if state changes later.
            val flingWatcher = remember {
                val offset = Ref.FloatRef()
                val time = Ref.LongRef()
                ScrollFlingWatcher(time, scrollState, offset, state)
            }
            // nested scrolling and the scroll gesture are only active when the content overflows
            val canScroll = scrollState.maxValue > 0
            // weight(1f) gives the body all the height left between the header and the buttons, so
            // maxValue becomes positive only when the text is taller than that space.
            val bodyModifier = Modifier.fillMaxWidth().weight(1f)
            Box(if (canScroll) bodyModifier.nestedScroll(flingWatcher) else bodyModifier) {
                Column(Modifier.fillMaxSize().verticalScroll(scrollState, enabled = canScroll)) {
                    Spacer(Modifier.height(18.dp))
                    // CUSTOM templates show promptDetail and every other type shows description;
                    // null is shown as empty text. The 18dp and 36dp spacers sit inside the
                    // scrolling column, so they scroll with the text.
                    val text =
                        if (itemState.value.type == ContentFormat.CUSTOM) itemState.value.promptDetail else itemState.value.description
                    Text(text = text ?: "", color = colorResource(2131099922), fontSize = 15.sp)
                    Spacer(Modifier.height(36.dp))
                }
            }
            Spacer(Modifier.height(12.dp))

            val isCustom = itemState.value.type == ContentFormat.CUSTOM
            TemplateListItem(item = itemState.value, onAction = onAction)
            Spacer(Modifier.height(12.dp))
            Row {
                // Custom templates get an extra button on the left. Both buttons have weight 1 and
                // split the row evenly; otherwise the single button fills the row.
                if (isCustom) {
                    TemplateActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(2132018600),
                        backgroundColor = colorResource(2131099920),
                        contentColor = colorResource(2131099924),
                        onClick = remember(viewModel, context, itemState, state) {
                            // itemState is among the keys, so a new holder, from a new list or
                            // index, rebuilds this action.
                            CustomTemplateAction(viewModel, context, itemState, state)
                        }
                    )
                    Spacer(Modifier.width(12.dp))
                }
                TemplateActionButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(2132020171),
                    backgroundColor = colorResource(2131100965),
                    contentColor = colorResource(2131099920),
                    onClick = remember(onClick, itemState) { ItemCallbackAction(2, onClick, itemState) }
                )
            }
        }
    }
}
