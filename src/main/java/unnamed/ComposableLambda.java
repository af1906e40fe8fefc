package unnamed;

/**
 * Variant 0 only runs the composer.m check. Variant 1 also renders the empty-state content. The
 * int passed to the second constructor is ignored.
 */
public final class ComposableLambda implements pbh {
    public final int variant;

    public ComposableLambda() {
        this.variant = 0;
    }

    public ComposableLambda(int dummy) {
        this.variant = 1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        pzc composer = (pzc) o;
        Integer changed = (Integer) o1;
        switch (variant) {
            case 0: {
                int flags = changed;
                if (!composer.m(flags & 1, (flags & 3) != 2)) {
                    composer.f();
                }
                return UnitValue.UNIT;
            }
            default:
                changed.getClass();
                LanguageSettingsUi.EmptyStateContent(Bits.flagsOf(1), composer);
                return UnitValue.UNIT;
        }
    }
}
