/*
 * Folds modifier elements into a pair: a ComposedModifierMarker element replaces the first half,
 * and any other element is chained onto the second half with then.
 */
package unnamed

import androidx.compose.ui.Modifier

object ChainedPairFold : Function2<Pair<Modifier, Modifier>, Modifier.Element, Pair<Modifier, Modifier>> {
    override fun invoke(acc: Pair<Modifier, Modifier>, element: Modifier.Element): Pair<Modifier, Modifier> {
        return if (element is ComposedModifierMarker) {
            acc.copy(first = element)
        } else {
            val result = acc.second.then(element)
            acc.copy(first = acc.first, second = result)
        }
    }
}
