/*
 * Splits a modifier chain by folding each element into one of two lists in MergeState, outer or
 * inner.
 */
package unnamed

object MergeStateReducer : (MergeState, ModifierChain.Element) -> MergeState {

    override fun invoke(state: MergeState, elem: ModifierChain.Element): MergeState {
        // Only these three element types go to outer; everything else goes to inner.
        return if (elem is ProviderImpl ||
            elem is OuterElement ||
            elem is CornerRadiusModifier
        ) {
            MergeState(
                state.outer.add(elem),
                state.inner
            )
        } else {
            MergeState(
                state.outer,
                state.inner.add(elem)
            )
        }
    }
}
