/*
 * Fold step over ModifierChain elements. A Marker replaces the pair's marker and keeps the chain.
 * Any other element is appended to the chain with plus while the marker stays.
 */
package unnamed

class PairReducer : Function2<Pair<ChainMarkers.Marker, ModifierChain>, ModifierChain.Element, Pair<ChainMarkers.Marker, ModifierChain>> {
    override fun invoke(
        acc: Pair<ChainMarkers.Marker, ModifierChain>,
        element: ModifierChain.Element
    ): Pair<ChainMarkers.Marker, ModifierChain> {
        // For example, folding marker m2 into (m1, c) gives (m2, c), and folding element e gives
        // (m1, c + e).
        if (element is ChainMarkers.Marker) {
            val second = acc.second as ModifierChain
            return Pair(element as ChainMarkers.Marker, second)
        }

        val first = acc.first
        val prevChain = acc.second as ModifierChain
        val updatedChain = prevChain.plus(element as ModifierChain.Element)
        return Pair(first, updatedChain)
    }

    companion object {
        /**
         * PairReducer has no fields, so this one instance serves every fold.
         */
        val instance = PairReducer()
    }
}
