/*
 * Composable that draws a search icon and a bold grey label. Before drawing it prepares
 * stateHolder: it writes the refresh trigger, clears layout tasks, zeroes refCount, creates or
 * reuses a cached Inner and takes two slots. Each child's modifier comes from modifierFor with its
 * own slot and action.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.lorleto.prirelia.R

@Composable
internal fun SearchFieldLambda(
    refreshTrigger: MutableState<Unit>,
    stateHolder: SearchStateHolder,
    onCleared: () -> Unit,
    onClick: () -> Unit,
    label: String,
) {
    refreshTrigger.value = Unit
    // Cleared and reset before any slot() call below, so each composition starts from an empty
    // task list and a zero count.
    stateHolder.layout.tasks.clear()
    stateHolder.refCount = 0
    // Inner is built on the first composition and cached on stateHolder, then reused afterwards.
    val inner = stateHolder.cachedInner ?: stateHolder.Inner().also { stateHolder.cachedInner = it }
    // Slots are taken text first, then icon, although the icon is emitted first.
    val textSlot = stateHolder.slot()
    val iconSlot = stateHolder.slot()
    // clip comes before clickable so the click indication is clipped to the rounded shape; the
    // padding sits inside the clickable area.
    val rowModifier = Modifier.clip(RoundedShape.Default)
        .clickable { onClick() }
        .padding(8.0f.dp)
    // Only the icon carries the clickable modifier, paired with ClearSearchAction; it has no
    // content description.
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = null,
        modifier = stateHolder.modifierFor(rowModifier, iconSlot, ClearSearchAction),
        tint = colorResource(R.color.white),
    )
    // The label gets a plain Modifier paired with SearchAction.
    Text(
        text = label,
        modifier = stateHolder.modifierFor(Modifier, textSlot, SearchAction),
        color = colorResource(R.color.grey),
        fontSize = ColorPalette.Default.labelSize,
        fontWeight = FontWeight.Bold,
    )
}
