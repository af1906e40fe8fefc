/*
 * A shared offset callback that ignores every offset it receives.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

internal object NoOpLongConsumer : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
