/*
 * Folds elements into a pair: a ChainAnchor element replaces the first slot, and any other element
 * is appended to the chain with then.
 */
package unnamed

object CombineChainStep : Function2<ValuePair<Any?, ElementChain>, ElementChain.Element, ValuePair<Any?, ElementChain>> {
  override operator fun invoke(pair: ValuePair<Any?, ElementChain>, element: ElementChain.Element): ValuePair<Any?, ElementChain> {
    if (element is ChainAnchor.Element) {
      return ValuePair(element, pair.second)
    } else {
      return ValuePair(pair.first, pair.second.then(element))
    }
  }
}
