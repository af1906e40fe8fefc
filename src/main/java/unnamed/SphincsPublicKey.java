/*
 * SPHINCS-256 public key holding algorithm parameters and the raw key bytes taken from a KeyInfo.
 * It compares and hashes by both, and re-encodes them as a KeyInfo.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

public final class SphincsPublicKey implements PublicKey, Key {
    public final AlgorithmParams algorithm;
    public final ByteArrayPayload keyData;

    public SphincsPublicKey(KeyInfo keyInfo) {
        Asn1Value asn1Value = keyInfo.algorithm.b;
        // The value in keyInfo.algorithm.b is used directly when it is an Asn1Sequence and is
        // otherwise converted through Asn1Utils.getInstance; the parameters are that sequence's
        // digest.a.
        this.algorithm = (asn1Value instanceof Asn1Sequence ? (Asn1Sequence)asn1Value : (asn1Value != null ? new Asn1Sequence(Asn1Utils.getInstance(asn1Value)) : null)).digest.a;
        this.keyData = new ByteArrayPayload(keyInfo.publicKey.getBytes());
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SphincsPublicKey)) {
            return false;
        }
        SphincsPublicKey sphincsPublicKey = (SphincsPublicKey)object;
        // Two keys are equal when their parameters are equal and their key bytes match byte for
        // byte.
        return this.algorithm.equals((Object)sphincsPublicKey.algorithm) && KeyUtils.equalBytes(KeyUtils.toBytes(this.keyData.data), KeyUtils.toBytes(sphincsPublicKey.keyData.data));
    }

    @Override
    public String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return new KeyInfo(new ic0(Oids.SPHINCS_256, new Asn1Sequence(new ic0(this.algorithm))), KeyUtils.toBytes(this.keyData.data)).getEncoded();
        }
        catch (IOException iOException) {
            // An IOException during encoding makes getEncoded return null.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public int hashCode() {
        return KeyUtils.hashOf(KeyUtils.toBytes(this.keyData.data)) * 37 + this.algorithm.value.hashCode();
    }
}
