package unnamed;

public final class FloatVolumeConsumer implements SingleParamCallback {
    public final f4m state;

    public FloatVolumeConsumer(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        iyj coordinates = (iyj) obj;
        // The packed size keeps the width in the high 32 bits
        Float width = (float) (int) (coordinates.a() >> 32);
        this.state.setValue(width);
        return UnitValue.UNIT;
    }
}
