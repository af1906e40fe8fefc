package unnamed;

/**
 * The high 32 bits become the first float and the low 32 bits the second.
 */
public final class FloatPairUnpacker implements bbh {
    @Override
    public final Object invoke(Object value) {
        smo offset = (smo) value;
        // Unpack the two floats stored in the packed long
        ut0 pair = new ut0(Float.intBitsToFloat((int) (offset.a >> 32)), Float.intBitsToFloat((int) (offset.a & 4294967295L)));
        return pair;
    }
}
