/*
 * Wraps an integer code unit as a primitive value tagged with the char type; CHAR holds the value
 * 0. toString pairs HexUtils' hex form with the decimal value, while valueString gives only
 * decimal digits, such as 65.
 */
package unnamed;

public final class CharCodePointToken extends PrimitiveValue {
    public static final CharCodePointToken CHAR = new CharCodePointToken(0);

    public CharCodePointToken(int i) {
        super(i);
    }

    @Override
    public final String toString() {
        int i = this.value;
        return "char{0x" + HexUtils.toHex4(i) + " / " + i + "}";
    }

    @Override
    public final ValueType getType() {
        return ValueType.CHAR;
    }

    @Override
    public final String typeName() {
        return "char";
    }

    @Override
    public final String valueString() {
        return Integer.toString(this.value);
    }
}
