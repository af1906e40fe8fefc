/*
 * Supplier that builds a new CachedStateHolder on every invoke, from the stored chart source, the
 * shared EmptyParams.a value and the chart mapper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MergeRepositoriesAction implements Function0 {
    public final ChartMapper mapper;
    public final ChartSource source;

    public MergeRepositoriesAction(ChartSource rewEventsChart, ChartMapper chartMapper) {
        super();
        this.source = rewEventsChart;
        this.mapper = chartMapper;
    }

    @Override
    public final Object invoke() {
        return new CachedStateHolder(
                source,
                EmptyParams.a,
                mapper
        );
    }
}
