/*
 * Interface for a store with a mode, reset, keyed typed lookups and insertion.
 */
package unnamed;

public interface StateStore {
    void setMode(int mode);

    void reset();

    Object getValue(Class<?> clazz, int key);

    Object getState();

    <T> void put(T value);
}
