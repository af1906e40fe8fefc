/*
 * Holder for a code, an expiry long and a string value, with a readable toString.
 */
package unnamed;

public final class ValueData {
    public int code;
    public long expired;
    public String value;

    @Override
    public String toString() {
        return "ValueData{value='" + value + "', code=" + code + ", expired=" + expired + '}';
    }
}
