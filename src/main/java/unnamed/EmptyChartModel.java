/*
 * Chart model whose reset hook does nothing, so a reset leaves any base-class state untouched.
 */
package unnamed;

public final class EmptyChartModel extends ChartModel {
    @Override
    public final void onReset() {
    }
}
