/*
 * Draws textStyle inside a padded Box aligned to the top start. The content color comes from style
 * according to selected, and the text style is the contentStyle of LocalAppTypography.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class PaddedTextContent(
    val padding: Dp,
    val style: ThemeColors,
    val selected: Boolean,
    val textStyle: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        Box(
            modifier = modifier.padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // rememberUpdatedState keeps one state holder across recompositions and updates its
            // value when selected or style change.
            val color by rememberUpdatedState(if (selected) style.selectedColor else style.unselectedColor)
            ProvideContentColorAndTextStyle(color, LocalAppTypography.current.contentStyle, textStyle)
        }
    }
}
