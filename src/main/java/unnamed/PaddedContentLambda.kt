/*
 * Composable wrapper that lays out its body in a Row aligned to the start and centred vertically,
 * padded by the shared defaults and then by the caller's padding.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class PaddedContentLambda(
    private val padding: PaddingValues2,
    private val body: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // The default padding is applied outside the caller's padding, so the two amounts add up
        // around the row.
        val modifier = Modifier.padding(
            horizontal = PaddedContentDefaults.horizontalPadding,
            vertical = PaddedContentDefaults.verticalPadding
        ).padding(padding)
        Row(modifier, Arrangement.Start, Alignment.CenterVertically) { body() }
    }
}
