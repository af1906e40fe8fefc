package unnamed;

/**
 * a() has an empty body, so running this task has no effect.
 */
public final class NoOpTask extends e350 {
    @Override
    public final void a() {}
}
