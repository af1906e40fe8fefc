/*
 * Adapter that decodes maps into LinkedHashMap builders, so entry order follows insertion order,
 * and encodes any Map by iterating its entry set. Its descriptor is built once in the constructor
 * from a fixed primitive descriptor in DescriptorDefaults and the value descriptor from the
 * provider.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMapAdapter<K, V> extends AbstractAdapter {

    public final CacheStore descriptor;

    public LinkedMapAdapter(DescriptorProvider descriptorProvider) {
        super(descriptorProvider);
        DescriptorDefaults descriptorDefaults = DescriptorDefaults.INSTANCE;
        PrimitiveDescriptor primitiveDescriptor = DescriptorDefaults.descriptor;
        SerialDescriptor valueDescriptor = descriptorProvider.getDescriptor();
        // Calling getClass on each descriptor throws NullPointerException if either is null,
        // before CacheStore is built.
        primitiveDescriptor.getClass();
        valueDescriptor.getClass();
        this.descriptor = new CacheStore(primitiveDescriptor, valueDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Each decode starts from a fresh empty map, and toResult returns that same map object.
     */
    @Override
    public final Object builder() {
        return new LinkedHashMap<>();
    }

    @Override
    public final int builderSize(Object obj) {
        // The cast throws ClassCastException unless the builder is a LinkedHashMap, as builder()
        // creates.
        LinkedHashMap map = (LinkedHashMap) obj;
        map.getClass();
        // Keys and values each take one slot.
        return map.size() * 2;
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.entrySet().iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.size();
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashMap map = (LinkedHashMap) obj;
        map.getClass();
        return map;
    }
}
