/*
 * Composable column that shows each item of the snapshot as a CardBadge. It marks the item whose
 * key equals the selection's selectedKey and forwards clicks through TemplateItemClick.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.lorleto.prirelia.R

@Composable
private fun TemplateListContent(
    state: TodoWidgetSnapshot,
    selection: WidgetState,
    enabled: Boolean,
    onClick: Function1<TodoWidgetCard, Unit>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (documentInfo in state.data.items) {
            CardBadge(
                name = documentInfo.title.takeIf { !it.isBlank() } ?: stringResource(R.string.login),
                isSelected = selection.selectedKey == documentInfo.key,
                enabled = enabled,
                onClick = remember(onClick, documentInfo, state) { TemplateItemClick(onClick, documentInfo, state) }
            )
        }
    }
}
