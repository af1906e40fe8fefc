/*
 * Generic subclass of scv that passes its value straight to the superclass constructor.
 */
package unnamed;

public final class ValueWrapper<T> extends scv<T> {

    public ValueWrapper(Object value) {
        super(value);
    }
}
