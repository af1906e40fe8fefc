/*
 * Composables for the summary template sheet. The sheet is shown while the state's loading flag is
 * true, and dismissing it launches an effect that emits null on the refresh signal. Each item
 * draws a card with a deep-orange border when selected, then clips it to the card shape before
 * making it clickable, so the click feedback stays inside the card.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.launch

@Composable
fun SummaryTemplateActionSheet(
    state: TopicSelectionState,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    FlatActionSheet(
        show = state.loading.value,
        isListSheet = true,
        onDismissRequest = remember<() -> Unit>(coroutineScope, state) {
            { coroutineScope.launch { SummaryTemplateSheetEffect(state) } }
        },
    ) {
        SummaryTemplateSheetContent(state, coroutineScope)
    }
}

@Composable
fun ClickableSummaryItem(
    card: ActionCard,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    val colorPalette = ColorPalette
    val borderColor = if (selected) colorResource(R.color.deepOrange) else CalendarColor.g
    BorderedSummarizeTemplateCard(
        modifier = Modifier
            .border(2.dp, borderColor, colorPalette.shapes.card)
            .clip(colorPalette.shapes.card)
            .clickable(onClick = onClick),
        card = card,
        highlighted = highlighted,
    )
}
