/*
 * Setter used by LabelledRow's node update to replace the LabelState modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

internal val ModifierSetter: (LabelState, Modifier) -> Unit = { state, value -> state.modifier = value }
