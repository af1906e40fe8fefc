/*
 * Wraps the given composable content in a plain Box with no modifiers applied.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LayoutNodeContent(content: @Composable () -> Unit) {
    Box(modifier = Modifier) { content() }
}
