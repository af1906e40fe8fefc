package unnamed;

public final class TimestampStateSetter implements SingleParamCallback {
    public final f4m state;

    public TimestampStateSetter(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 rect = (RectF2) obj;
        rect.getClass();
        this.state.setValue(new DragEvent2(rect.packedSize()));
        return UnitValue.UNIT;
    }
}
