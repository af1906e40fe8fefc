/*
 * Wraps optional composable content in a Box tagged with layout id "border" and bordered using the
 * color state's current value and the given shape.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId

@Composable
fun BorderedBoxContent(
    colorState: MutableState<Color>,
    borderShape: PaddingValues2,
    content: @Composable (() -> Unit)?,
) {
    // propagateMinConstraints passes the Box's minimum size on to the content, so the content
    // fills at least the bordered area.
    Box(
        modifier =
            Modifier.layoutId("border")
                .border(
                    BorderSpec(colorState.value, borderShape),
                ),
        propagateMinConstraints = true,
    ) {
        // With null content the bordered Box is drawn empty.
        content?.invoke()
    }
}
