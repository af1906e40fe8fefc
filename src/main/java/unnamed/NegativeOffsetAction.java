package unnamed;

public final class NegativeOffsetAction implements SingleParamCallback {
    public final float offset;

    public NegativeOffsetAction(float offset) {
        this.offset = offset;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        PlayerListener playerListener = (PlayerListener) p0;
        // A null listener throws here. An offset of 12f sets pivot Y to -12f.
        playerListener.getClass();
        playerListener.setPivotY(-this.offset);
        return UnitValue.UNIT;
    }
}
