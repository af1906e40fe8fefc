package unnamed;

public final class FloatPairToLongMapper implements SingleParamCallback {

    public FloatPairToLongMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        KeyType keyType = (KeyType) obj;
        float key = keyType.x;
        float value = keyType.y;

        long high = (long) Float.floatToRawIntBits(key) << 32;
        long low = (long) Float.floatToRawIntBits(value) & 0xFFFFFFFFL;

        return new Offset(high | low);
    }
}
