/*
 * A shared converter that turns every breadcrumb into no RRWebEvent by returning null.
 */
package unnamed;

public final class NullRrwebSink implements BreadcrumbConverter {
    public static final NullRrwebSink INSTANCE = new NullRrwebSink();

    @Override
    public final io.sentry.rrweb.RRWebEvent convert(BreadcrumbEntry breadcrumb) {
        return null;
    }
}
