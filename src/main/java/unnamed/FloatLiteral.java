/*
 * Float constant kept as raw IEEE 754 bits in the inherited bits field. Formatting and the type
 * name convert or label those bits as a float.
 */
package unnamed;

public final class FloatLiteral extends PrimitiveValue {
    public static final FloatLiteral ZERO;

    static {
        ZERO = new FloatLiteral(Float.floatToIntBits(0.0f));
        new FloatLiteral(Float.floatToIntBits(1.0f));
        new FloatLiteral(Float.floatToIntBits(2.0f));
    }

    @Override
    public final String formatValue() {
        return Float.toString(Float.intBitsToFloat(bits));
    }

    @Override
    public final String getTypeName() {
        return "float";
    }

    @Override
    public final ValueType getType() {
        return ValueType.FLOAT;
    }

    @Override
    public final String toString() {
        // Prints the hex of the bits next to the decoded float, so NaNs with different bit
        // patterns, which all print as NaN, stay distinguishable.
        return "float{0x" + HexUtils.toHex8(this.bits) + " / " + Float.intBitsToFloat(this.bits) + '}';
    }

    public FloatLiteral(int value) {
        super(value);
    }
}
