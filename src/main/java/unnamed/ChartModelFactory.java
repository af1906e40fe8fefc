/*
 * Result provider that hands out a fresh DefaultChartModel on every get call.
 */
package unnamed;

public final class ChartModelFactory implements MessageTemplate.ResultProvider {
    @Override
    public final ChartModel get() {
        return new DefaultChartModel();
    }
}
