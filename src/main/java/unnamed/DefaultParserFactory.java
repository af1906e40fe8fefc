/*
 * Supplies a new DefaultChartModel on every get call.
 */
package unnamed;

public final class DefaultParserFactory implements MessageTemplate.ResultProvider {

  @Override
  public ChartModel get() {
    return new DefaultChartModel();
  }
}
