package unnamed;

public final class TextPairMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object value) {
        final DpOffsetKt dpOffsetKt = (DpOffsetKt) value;
        return new KeyType(DpOffsetKt.first(dpOffsetKt.packedValue), DpOffsetKt.second(dpOffsetKt.packedValue));
    }
}
