package unnamed

// Folds a modifier chain, keeping the last ExtractedElement apart from the other elements.
object PairAccumulator : Function2<Pair<Any?, ModifierChain>, ModifierChain.Element, Pair<Any?, ModifierChain>> {
    override fun invoke(acc: Pair<Any?, ModifierChain>, element: ModifierChain.Element): Pair<Any?, ModifierChain> {
        if (element is ExtractedElement) {
            // A later ExtractedElement replaces an earlier one and is never added to the chain.
            return Pair(element, acc.second)
        }
        val modifier = acc.second
        return Pair(acc.first, modifier.then(element))
    }
}
