package unnamed;

/**
 * Each invoke returns a new SizedSpacing built from the stored count, 0.0F and the initializer.
 */
public final class SizedSpacingFactory implements ThunkCallback {
    public final int $count;
    public final ThunkCallback $initializer;

    public SizedSpacingFactory(int count, ThunkCallback initializer) {
        this.$count = count;
        this.$initializer = initializer;
    }

    @Override
    public final Object invoke() {
        return new SizedSpacing(this.$count, 0.0F, this.$initializer);
    }
}
