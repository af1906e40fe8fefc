/*
 * Wraps a long as a value of type LONG labeled "long"; toDisplayString gives the plain decimal
 * form.
 */
package unnamed;

public final class LongValue extends LongWrapper {
    public static final LongValue ZERO = new LongValue(0L);

    static {
        new LongValue(1L);
    }

    public LongValue(long j) {
        super(j);
    }

    @Override
    public final String toDisplayString() {
        return Long.toString(value);
    }

    @Override
    public final String getLabel() {
        return "long";
    }

    @Override
    public final ValueType getType() {
        return ValueType.LONG;
    }

    @Override
    public final String toString() {
        // Debug text starts with "long{0x" and the HexUtils.toHex16 form of the value, then " / ";
        // Preconditions.finish is given the builder, the raw value and '}' to complete it.
        StringBuilder sb = new StringBuilder("long{0x");
        long j = value;
        return Preconditions.finish(sb.append(HexUtils.toHex16(j)).append(" / "), j, '}');
    }
}
