/*
 * Builds a lazy item provider from the current item source and the list config. Its key-to-index
 * map is computed over the range held in the config's scroll position state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CreateStateLambda implements Function0 {
    public final ListConfig repository;
    public final LazyHolder stateHolder;

    public CreateStateLambda(LazyHolder lazyHolder, ListConfig listConfig) {
        this.stateHolder = lazyHolder;
        this.repository = listConfig;
    }

    @Override
    public final Object invoke() {
        // The holder's value is read on each call, so every provider uses the source that is
        // current at that moment.
        ItemSource itemSource = (ItemSource) this.stateHolder.getValue();
        ListConfig listConfig = this.repository;
        ItemKeyIndexMap keyIndexMap = new ItemKeyIndexMap((IntRangeValue) listConfig.scrollPosition.rangeState.getValue(), itemSource);
        return new LazyItemProvider(listConfig, itemSource, keyIndexMap);
    }
}
