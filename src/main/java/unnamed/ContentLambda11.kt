/*
 * Passes its content, modifier and measure policy straight to Compose's Layout, so the given
 * policy alone decides how children are measured and placed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun ContentLambda11(
    modifier: Modifier,
    content: @Composable () -> Unit,
    measurePolicy: MeasurePolicy,
) {
    Layout(
        content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
