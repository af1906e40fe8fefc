/*
 * ASN.1 tagged wrapper that emits a TaggedObjectNode from its tag number and inner value; the
 * default constructor uses tag 0 with EmptyMarker.EMPTY.
 */
package unnamed;

public final class TaggedValue extends Asn1Object2 implements Asn1Tagged {
    public int tagNumber;
    public Asn1Object2 value;

    @Override
    public final Asn1Object toASN1Primitive() {
        return new TaggedObjectNode(2, 128, this.tagNumber, this.value);
    }

    public TaggedValue() {
        this.tagNumber = 0;
        this.value = EmptyMarker.EMPTY;
    }

    public TaggedValue(final int i) {}
}
