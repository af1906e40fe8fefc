@file:JvmName("LabelledRowKt")

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Emits a [LabelState] node and keeps its text, modifier, style and index in sync.
 */
@Composable
fun LabelledRow(
    label: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    index: Int = Int.MAX_VALUE,
) {
    // Each set call runs its setter on first composition and afterwards only when that argument
    // differs from the previous one.
    ComposeNode<LabelState, Applier<Any>>(
        factory = LabelStateFactory,
        update = {
            set(label, TextSetter)
            set(modifier, ModifierSetter)
            set(style, ContentSetter)
            set(index, IndexSetter)
        },
    )
}
