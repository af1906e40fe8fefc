package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The device debug screen: one row per item, its label and its value ("-" when there is none).
 * With [useLabelIds] a row is labelled by its id's name; otherwise by that name without the
 * "ring_" prefix, in words.
 */
@Composable
fun DeviceDebugScreenContent(items: List<kotlin.Pair<Int, Any?>>, useLabelIds: Boolean, onClose: () -> Unit) {
    val resources = LocalContext.current.resources
    Column(Modifier.fillMaxWidth().statusBarsPadding().padding(16.dp)) {
        TextButton(onClick = onClose) { Text("返回") }
        items.forEach { (id, value) ->
            val name = resources.getResourceEntryName(id)
            val label = if (useLabelIds) name else name.removePrefix("ring_").replace('_', ' ')
            Text("$label: ${value ?: "-"}", Modifier.fillMaxWidth().padding(vertical = 6.dp))
        }
    }
}
