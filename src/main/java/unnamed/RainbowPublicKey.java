/*
 * Rainbow public key holding a variable count, two coefficient matrices and a vector of shorts,
 * exposed through java.security.PublicKey. getEncoded wraps the fields in a
 * RainbowPublicKeyStructure inside an X.509 SubjectPublicKeyInfo and DER-encodes it; equals and
 * hashCode both cover all four fields.
 */
package unnamed;

import java.security.PublicKey;

public final class RainbowPublicKey implements PublicKey {
    public final int numVariables;
    public final short[][] coefficientsA;
    public final short[][] coefficientsB;
    public final short[] vector;

    public RainbowPublicKey(int numVariables, short[][] coefficientsA, short[][] coefficientsB, short[] vector) {
        this.numVariables = numVariables;
        this.coefficientsA = coefficientsA;
        this.coefficientsB = coefficientsB;
        this.vector = vector;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RainbowPublicKey)) {
            return false;
        }
        RainbowPublicKey rainbowPublicKey = (RainbowPublicKey) obj;
        int otherNumVariables = rainbowPublicKey.numVariables;
        int ownNumVariables = this.numVariables;
        // Compares numVariables and coefficientsA first; a mismatch returns false without touching
        // B or the vector.
        if (ownNumVariables == otherNumVariables && ShortArrays.areEqual2D(this.coefficientsA, rainbowPublicKey.coefficientsA)) {
            short[][] otherCoefficientsB = rainbowPublicKey.coefficientsB;
            // The other key's coefficientsB rows are run through ArrayHelper.copyOf into a new
            // outer array before comparing; a null coefficientsB on the other key throws
            // NullPointerException here.
            short[][] copiedCoefficientsB = new short[otherCoefficientsB.length][];
            for (int index = 0; index != otherCoefficientsB.length; index++) {
                copiedCoefficientsB[index] = ArrayHelper.copyOf(otherCoefficientsB[index]);
            }
            if (ShortArrays.areEqual2D(this.coefficientsB, copiedCoefficientsB)) {
                short[] copyOf = ArrayHelper.copyOf(rainbowPublicKey.vector);
                if (ShortArrays.areEqual(this.vector, copyOf)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        RainbowPublicKeyStructure rainbowPublicKeyStructure = new RainbowPublicKeyStructure();
        // The version field is always encoded as 0.
        rainbowPublicKeyStructure.version = new ASN1Integer(0L);
        rainbowPublicKeyStructure.numVariables = new ASN1Integer(this.numVariables);
        rainbowPublicKeyStructure.coefficientsA = ShortArrays.encode2D(this.coefficientsA);
        rainbowPublicKeyStructure.coefficientsB = ShortArrays.encode2D(this.coefficientsB);
        rainbowPublicKeyStructure.vector = ShortArrays.encode(this.vector);
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(RainbowOids.RAINBOW, DERNull.INSTANCE);
        try {
            return new SubjectPublicKeyInfo(algorithmIdentifier, rainbowPublicKeyStructure).getEncoded("DER");
        } catch (Exception e) {
            // Any encoding failure yields null instead of an exception, so callers must check for
            // it.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        // Matches the SubjectPublicKeyInfo wrapper built in getEncoded.
        return "X.509";
    }

    @Override
    public final int hashCode() {
        int hash2D = ArrayHelper.hash2D(this.coefficientsA);
        // Folds the fields with multiplier 37 in int arithmetic that wraps on overflow:
        // numVariables 2 with all three array hashes 0 gives (2*37)*37*37 = 101306.
        return ArrayHelper.hash1D(this.vector) + ((ArrayHelper.hash2D(this.coefficientsB) + ((hash2D + (this.numVariables * 37)) * 37)) * 37);
    }
}
