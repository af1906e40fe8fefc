package unnamed;

public final class UnsignedIntConverter implements SingleParamCallback {
    @Override
    public final Object invoke(Object p0) {
        // Keeps only the low 32 bits as an unsigned value.
        return new LongValue2(((DragEvent2) p0).value & 4294967295L);
    }
}
