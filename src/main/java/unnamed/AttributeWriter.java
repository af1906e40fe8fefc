/*
 * Stores the second argument in the value store passed as the third argument, under the name given
 * as the first.
 */
package unnamed;

public final class AttributeWriter implements TriConsumer {
    @Override
    public final void accept(Object attributeName, Object offset, Object cacheHandle) {
        String str = (String) attributeName;
        ValueStore store = (ValueStore) cacheHandle;
        int i = AttributeWriters.initMarker;
        store.putValue(str, offset);
    }
}
