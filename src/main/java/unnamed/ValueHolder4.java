/*
 * Mutable single-value holder; the s020 constructor stores its argument and ignores flags.
 */
package unnamed;

public final class ValueHolder4 {
    public Object value;

    public ValueHolder4(s020 value, int flags) {
        this.value = value;
    }

    public ValueHolder4() {
    }
}
