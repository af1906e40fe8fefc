package unnamed;

/**
 * Placeholder whose run() must never be called.
 */
public final class SpanEndSignal implements Runnable {

    public static final SpanEndSignal INSTANCE = new SpanEndSignal();

    @Override
    public final void run() {
        throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
    }
}
