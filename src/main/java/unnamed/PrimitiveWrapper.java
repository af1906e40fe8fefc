/*
 * Returns the stored value as its primitive form; it is null until value is assigned.
 */
package unnamed;

public final class PrimitiveWrapper extends Asn1Object2 {

    public Asn1Value value;

    @Override
    public final Asn1Object toASN1Primitive() {
        return value;
    }
}
