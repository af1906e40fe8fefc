/*
 * Key-value pair whose key and value are fixed at construction.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends BaseEntry implements Serializable {

    public final Object key;

    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        // Passes 0 to BaseEntry's constructor.
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Always throws, so the value can never be replaced through this entry.
        throw new UnsupportedOperationException();
    }

}
