package unnamed;

public final class FloatScaleSetter implements SingleParamCallback {
    public final RevealDrawerState state;

    @Override
    public final Object invoke(Object obj) {
        PlayerListener mPlayerListener = (PlayerListener) obj;
        RevealDrawerState revealState = this.state;
        float progress = revealState.progress.getFloatValue();
        mPlayerListener.setElevation(((Number) revealState.offset.e()).floatValue() * progress);
        return UnitValue.UNIT;
    }

    public FloatScaleSetter(RevealDrawerState revealDrawerState) {
        this.state = revealDrawerState;
    }
}
