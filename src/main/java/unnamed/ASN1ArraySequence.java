/*
 * Builds an ASN.1 primitive by adding each element of items, in array order, to one encoding
 * vector. The vector is then wrapped as a DER set or a DER sequence.
 */
package unnamed;

public final class ASN1ArraySequence extends AbstractSequenceBase {
    public ASN1Element[] items;
    public boolean useSet;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodingVector aSN1EncodingVector = new ASN1EncodingVector();
        int i = 0;
        while (true) {
            ASN1Element[] aSN1ElementArr = this.items;
            if (i == aSN1ElementArr.length) {
                break;
            }
            aSN1EncodingVector.add(aSN1ElementArr[i]);
            i++;
        }
        // useSet alone picks the wrapper. Either way the vector holds the same elements in the
        // same order.
        if (this.useSet) {
            return new DERSetWrapper(aSN1EncodingVector);
        }
        return new DERSequenceWrapper(aSN1EncodingVector);
    }
}
