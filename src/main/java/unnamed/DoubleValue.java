/*
 * Represents a double by its raw bit pattern stored in a LongWrapper; every readout decodes those
 * bits with longBitsToDouble.
 */
package unnamed;

public final class DoubleValue extends LongWrapper {
    public static final DoubleValue ZERO = new DoubleValue(Double.doubleToLongBits(0.0d));

    static {
        new DoubleValue(Double.doubleToLongBits(1.0d));
    }

    public DoubleValue(long j) {
        super(j);
    }

    @Override
    public final String valueString() {
        return Double.toString(Double.longBitsToDouble(this.value));
    }

    @Override
    public final String typeName() {
        return "double";
    }

    @Override
    public final ValueType getType() {
        return ValueType.DOUBLE;
    }

    @Override
    public final String toString() {
        long j = this.value;
        // Shows both forms, e.g. for 1.0 the hex of its bits followed by " / 1.0".
        return "double{0x" + HexUtils.toHex16(j) + " / " + Double.longBitsToDouble(j) + '}';
    }
}
