/*
 * Trace section whose begin, end, start and close hooks all do nothing. NO_OP is one shared
 * instance built with a fixed tag.
 */
package unnamed;

public final class NoOpTrace extends TraceSection {
    public static final NoOpTrace NO_OP = new NoOpTrace("unusedTag");

    public NoOpTrace(final String s) {
        super(s);
    }

    @Override
    public final void onBegin(final long n) {
    }

    @Override
    public final void onEnd(final long n) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void close() {
    }
}
