package unnamed;

/**
 * Both branches return the unit value with no side effects, whatever the variant.
 */
public final class NoopAction implements ThunkCallback {
    public final int variant;

    public NoopAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return UnitValue.UNIT;
            default:
                return UnitValue.UNIT;
        }
    }
}
