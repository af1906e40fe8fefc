/*
 * Returns a new DefaultChartModel and rethrows any constructor failure unchanged, including
 * checked exceptions, without wrapping or declaring it.
 */
package unnamed;

public final class ThrowingFactory implements MessageTemplate.ResultProvider {
    @Override
    public final ChartModel create() {
        try {
            return new DefaultChartModel();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
