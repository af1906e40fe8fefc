/*
 * Fills all available space with a box and centres one 48 dp tall divider in it, drawn in
 * CalendarColor with a thickness of zero dp.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContentRowComposable() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        DividerLine(
            modifier = Modifier.height(48.dp).align(Alignment.Center),
            color = CalendarColor,
            thickness = 0.dp
        )
    }
}
