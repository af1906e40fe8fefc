/*
 * Forwards every argument unchanged, in the same order, to the Appearance composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposableInvokeLambda2(
    enabled: Boolean,
    modifier: Modifier,
    colors: ScrollFn,
    typography: AppearanceStyle,
    text: String,
    shape: AppearanceSlot
) {
        Appearance(enabled, modifier, colors, typography, text, shape)
}
