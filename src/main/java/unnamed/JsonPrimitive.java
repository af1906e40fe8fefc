/*
 * Immutable JSON primitive that wraps one non-null Number, String or Boolean. The typed getters
 * convert the stored value: numbers go through getAsNumber, and other values are parsed from
 * getAsString. equals compares integral types by long or BigInteger value, two BigDecimals by
 * compareTo, and other numbers by double value, so Integer 1 equals Long 1.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import com.google.gson.JsonElement;

public final class JsonPrimitive extends JsonElement {
    /**
     * Only the three constructors set this field, and each rejects null.
     */
    public final Serializable value;

    public JsonPrimitive(Number value) {
        // Passing null throws NullPointerException before the field is set.
        Objects.requireNonNull(value);
        this.value = value;
    }

    public JsonPrimitive(String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    public JsonPrimitive(Boolean value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    /**
     * Returns true for BigInteger, Long, Integer, Short and Byte. It returns false for Double,
     * Float, BigDecimal and for any String, even "5".
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        Serializable value = primitive.value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final JsonElement asJsonElement() {
        return this;
    }

    @Override
    public final BigDecimal getAsBigDecimal() {
        Serializable value = this.value;
        // Non-BigDecimal values are turned into text first, so Integer 7 becomes "7" before
        // parsing.
        return value instanceof BigDecimal ? (BigDecimal) value : NumberParsing.parseBigDecimal(this.getAsString());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            JsonPrimitive primitive = (JsonPrimitive) other;
            Serializable otherValue = primitive.value;
            Serializable ownValue = this.value;
            if (ownValue == null) {
                return otherValue == null;
            }

            // Two integral values compare as long unless either one is a BigInteger, so Byte 5
            // equals Long 5.
            if (isIntegral(this) && isIntegral(primitive)) {
                if (!(ownValue instanceof BigInteger) && !(otherValue instanceof BigInteger)) {
                    return this.getAsNumber().longValue() == primitive.getAsNumber().longValue();
                }

                // getAsBigInteger widens a long through BigInteger.valueOf, so BigInteger 5 equals
                // Long 5.
                return this.getAsBigInteger().equals(primitive.getAsBigInteger());
            }

            if (ownValue instanceof Number && otherValue instanceof Number) {
                if (ownValue instanceof BigDecimal && otherValue instanceof BigDecimal) {
                    // compareTo ignores scale, so 1.0 and 1.00 count as equal here even though
                    // BigDecimal.equals says they differ.
                    return this.getAsBigDecimal().compareTo(primitive.getAsBigDecimal()) == 0;
                }

                // Mixed numbers compare as doubles, so Integer 1 equals Double 1.0, and two NaN
                // values count as equal even though NaN == NaN is false.
                return getAsDouble() == primitive.getAsDouble()
                        || Double.isNaN(getAsDouble())
                        && Double.isNaN(primitive.getAsDouble());
            }

            // Anything that is not two numbers falls back to the value's own equals, so the string
            // "1" never equals the number 1.
            return ownValue.equals(otherValue);
        } else {
            return false;
        }
    }

    @Override
    public final boolean getAsBoolean() {
        Serializable value = this.value;
        // Boolean.parseBoolean returns true only for "true" in any letter case, so the number 1
        // gives false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(this.getAsString());
    }

    @Override
    public final double getAsDouble() {
        // A string value is parsed, so "abc" throws NumberFormatException.
        return this.value instanceof Number ? this.getAsNumber().doubleValue() : Double.parseDouble(this.getAsString());
    }

    @Override
    public final int getAsInt() {
        // intValue keeps only the low 32 bits. For example, Long 4294967297 (2^32 + 1) gives 1.
        return this.value instanceof Number ? this.getAsNumber().intValue() : Integer.parseInt(this.getAsString());
    }

    @Override
    public final long getAsLong() {
        return this.value instanceof Number ? this.getAsNumber().longValue() : Long.parseLong(this.getAsString());
    }

    @Override
    public final String getAsString() {
        Serializable value = this.value;
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            return this.getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }

        throw new AssertionError(
            "Unexpected value type: " + String.valueOf(value.getClass())
        );
    }

    public final BigInteger getAsBigInteger() {
        Serializable value = this.value;
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        // Integral non-BigInteger values widen through long. A Double such as 2.0 is not integral,
        // so its text "2.0" reaches the BigInteger constructor, which throws
        // NumberFormatException.
        if (isIntegral(this)) {
            return BigInteger.valueOf(this.getAsNumber().longValue());
        }
        String text = this.getAsString();
        NumberParsing.checkLength(text);
        return new BigInteger(text);
    }

    public final Number getAsNumber() {
        Serializable value = this.value;
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            // A string is not parsed here. It is wrapped as a LazyNumber, and a Boolean value
            // falls through to the failure below.
            return new LazyNumber((String) value);
        }
        ErrorReporter.fail("Primitive is neither a number nor a string");
        return null;
    }

    @Override
    public final int hashCode() {
        Serializable value = this.value;
        if (value == null) {
            return 31;
        } else {
            long bits;
            if (isIntegral(this)) {
                // Integral values hash from their long value, so Integer 5 and Long 5 both end up
                // at 5.
                bits = this.getAsNumber().longValue();
            } else {
                if (!(value instanceof Number)) {
                    return value.hashCode();
                }

                // Other numbers hash from their double bit pattern. A String or Boolean has
                // already returned its own hashCode.
                bits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
            }

            // Folds the high 32 bits into the low 32. For example, Long 2^32 gives 2^32 xor 1,
            // which is cast to int 1.
            return (int) (bits ^ bits >>> 32);
        }
    }
}
