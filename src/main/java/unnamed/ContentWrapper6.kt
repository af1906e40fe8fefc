/*
 * Wraps content in ContentContainer inside a plain Box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

@Composable
fun ContentWrapper6(content: @Composable () -> Unit) {
    Box {
        ContentContainer(content)
    }
}
