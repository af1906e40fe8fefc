/*
 * Returns the current SentryContextHolder value each time Sentry calls this supplier.
 */
package unnamed;

public final class SentryContextSupplier implements io.sentry.util.l.a {
    @Override
    public final Object a() {
        return SentryContextHolder.current();
    }
}
