/*
 * Holds an ASN.1 sequence as a fixed array of elements, iterated in order and re-encoded as a
 * DerSequence over that same array. One constructor copies a SequenceEntry array; the other reads
 * a DerSequenceBase element by element, by index.
 */
package unnamed;

import java.util.Iterator;

public final class Asn1EncodableSequence extends Asn1Object2 implements Iterable {
    public final Asn1Encodable2[] elements;

    public Asn1EncodableSequence(final SequenceEntry[] v) {
        super();
        elements = new Asn1Encodable2[v.length];
        System.arraycopy(v, 0, elements, 0, v.length);
    }

    public Asn1EncodableSequence(final DerSequenceBase derSequenceBase) {
        super();
        elements = new Asn1Encodable2[derSequenceBase.size()];
        for (int i = 0; i != elements.length; ++i) {
            final Asn1Encodable2 derObject = derSequenceBase.getObjectAt(i);
            // SequenceEntry elements are kept as they are, a null element stays null, and anything
            // else goes through DerSequenceBase.getInstance and is wrapped in a new SequenceEntry.
            final Asn1Encodable2 convertedObj = (derObject instanceof SequenceEntry) ? ((SequenceEntry) derObject) : ((derObject != null) ? new SequenceEntry(DerSequenceBase.getInstance(derObject)) : null);
            elements[i] = convertedObj;
        }
    }

    @Override
    public final Iterator<Asn1Encodable2> iterator() {
        return new ArrayUtils.ArrayIterator<Asn1Encodable2>(elements);
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return new DerSequence(elements);
    }
}
