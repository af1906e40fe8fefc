/*
 * Holds one value, fixed at construction, for subclasses to share.
 */
package unnamed;

public abstract class WrappedValue {
    public final Object value;

    public WrappedValue(Object obj) {
        this.value = obj;
    }
}
