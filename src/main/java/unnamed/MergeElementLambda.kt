/*
 * Acts as a fold step over Modifier elements. It returns the current element when that is a
 * PaddingModifier and otherwise keeps acc, so a fold yields the last PaddingModifier or the
 * initial value.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

public class MergeElementLambda(arity: Int) : Lambda<Modifier.Element?>(arity),
    (Modifier.Element?, Modifier.Element?) -> Modifier.Element? {
    public override fun invoke(acc: Modifier.Element?, element: Modifier.Element?): Modifier.Element? =
        when (element) {
            is PaddingModifier ->
                element

            else ->
                acc
        }

    public companion object {
        @JvmField
        public val instance: MergeElementLambda = MergeElementLambda(2)
    }
}
