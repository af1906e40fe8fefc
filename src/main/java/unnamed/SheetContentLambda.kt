/*
 * The composable body of a ConstraintLayout header. It places a title text centered in the parent
 * and a chip pinned to the end edge that calls onClearClick when clicked.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
private fun SheetContentLambda(
    state: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onDoneClick: () -> Unit,
    onClearClick: () -> Unit
) {
    state.value = Unit
    // reset clears the references left by an earlier composition, so createRefs starts fresh each
    // time this content recomposes.
    scope.reset()
    // There are two references: the title is centered in the parent, and the chip is aligned to
    // the parent's end and centered vertically.
    val (titleRef, clearRef) = scope.createRefs()
    Text(
        stringResource(2132017641),
        with(scope) { Modifier.constrainAs(titleRef) { centerTo(parent) } },
        color = colorResource(2131099920),
        fontSize = SheetTextSizes.title,
        fontWeight = FontWeight.Medium
    )
    val clearModifier = with(scope) {
        Modifier.constrainAs(clearRef) {
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        }
    }
    val str7 = stringResource(2132018590)
    // The chip's click lambda wraps onClearClick and calls it with no arguments.
    SelectableChip(
        clearModifier,
        str7,
        color = colorResource(2131099962),
        onClick = { onClearClick() }
    )
}
