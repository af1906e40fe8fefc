/*
 * Abstract reader that builds a collection one element at a time. It creates a builder and asks
 * the decoder for each next element index. The subclass reads each element into the builder, which
 * is then turned into the result. Indices are offset by the builder's initial capacity, so new
 * elements are placed after those the builder starts with.
 */
package unnamed;

import java.util.Iterator;

public abstract class LengthPrefixedDecoder<Element, Collection, Builder> implements ValueDeserializer<Collection> {
    public abstract Collection build(Builder builder);

    public abstract Builder newBuilder();

    public abstract int initialCapacity(Builder builder);

    public abstract Iterator<Element> iterator(Collection collection);

    public abstract void readElement(StructureDecoder decoder, int index, Object builder);

    public abstract int size(Collection collection);

    @Override // unnamed.ValueDeserializer
    public Collection read(StructureDecoder input) {
        Builder newBuilder = newBuilder();
        int initialCapacity = initialCapacity(newBuilder);
        StructureDecoder decoder = input.beginStructure(descriptor());
        while (true) {
            int index = decoder.decodeElementIndex(descriptor());
            // -1 ends the element sequence.
            if (index == -1) {
                // The structure is ended before building, even when the first index is already -1
                // and no element was read.
                decoder.endStructure(descriptor());
                return build(newBuilder);
            }
            // Example: with an initial capacity of 3, decoded index 0 is read into slot 3 and
            // index 1 into slot 4.
            readElement(decoder, index + initialCapacity, newBuilder);
        }
    }
}
