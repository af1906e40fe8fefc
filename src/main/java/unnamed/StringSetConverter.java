/*
 * Collects the element names of a serial descriptor into a set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class StringSetConverter {
    public static final SerialDescriptor[] emptyArray = new SerialDescriptor[0];

    public static final Set<String> toStringSet(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // CachedNames descriptors return their own name set without walking the elements.
        if (serialDescriptor instanceof CachedNames) {
            return ((CachedNames) serialDescriptor).getSerialNames();
        }
        // Duplicate element names collapse into one entry; a descriptor with no elements yields an
        // empty set.
        HashSet<String> hashSet = new HashSet<>(serialDescriptor.getElementsCount());
        int elementCount = serialDescriptor.getElementsCount();
        for (int i = 0; i < elementCount; i++) {
            hashSet.add(serialDescriptor.getElementName(i));
        }
        return hashSet;
    }
}
