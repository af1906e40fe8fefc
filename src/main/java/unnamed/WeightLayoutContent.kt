/*
 * Places content in a Box that takes weight 1 of the row's leftover width, and the zero start and
 * end padding adds no space around it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.WeightLayoutContent(
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.weight(1.0f).padding(start = 0.dp, end = 0.dp)) {
        content()
    }
}
