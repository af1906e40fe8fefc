package unnamed;

public final class ConsumeBytesTask implements ThunkCallback {
    public final SingleParamCallback<byte[], UnitValue> onBytes;
    public final MutableState<byte[]> source;

    public ConsumeBytesTask(SingleParamCallback<? super byte[], UnitValue> onBytes, MutableState<byte[]> source) {
        this.onBytes = (SingleParamCallback<byte[], UnitValue>) onBytes;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte[] value = this.source.getValue();
        if (value != null) {
            onBytes.invoke(value);
        }
        return UnitValue.UNIT;
    }
}
