/*
 * SPHINCS-256 private key. It is built from a PKCS#8 PrivateKeyInfo: the tree-digest algorithm OID
 * comes from the algorithm parameters, and the key bytes from the private key octet string.
 * getEncoded rebuilds that structure. equals and hashCode use the OID and the key bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

public final class SphincsPrivateKey implements PrivateKey, Key {
    public final ObjectIdentifier parameters;
    public final SphincsPrivateKeyParameters keySpec;

    public SphincsPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        Asn1Encodable aSN1Encodable = privateKeyInfo.privateKeyAlgorithm.parameters;
        // Parameters already of type SphincsKeyParams are used as they are. Other non-null values
        // are parsed as an ASN.1 sequence. Only the tree digest's algorithm OID is kept.
        this.parameters = (aSN1Encodable instanceof SphincsKeyParams ? (SphincsKeyParams) aSN1Encodable : aSN1Encodable != null ? new SphincsKeyParams(Asn1Sequence.getInstance(aSN1Encodable)) : null).treeDigest.algorithm;
        this.keySpec = new SphincsPrivateKeyParameters(Asn1OctetString.getInstance(privateKeyInfo.parsePrivateKey()).getOctets());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SphincsPrivateKey) {
            SphincsPrivateKey other = (SphincsPrivateKey) obj;
            // Two keys are equal when their digest OIDs match and their key bytes match byte for
            // byte.
            if (this.parameters.equals(other.parameters) && ByteArrays.areEqual(ByteArrays.clone(this.keySpec.keyData), ByteArrays.clone(other.keySpec.keyData))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The outer identifier is the SPHINCS-256 OID, with the stored tree-digest OID wrapped
            // back into SphincsKeyParams as its parameters.
            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PqcObjectIdentifiers.SPHINCS_256, new SphincsKeyParams(new AlgorithmIdentifier(this.parameters)));
            return new PrivateKeyInfo(algorithmIdentifier, new DerOctetString(ByteArrays.clone(this.keySpec.keyData))).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.parameters.identifier.hashCode();
        // The key-byte hash times 37, plus the hash of the OID's identifier.
        return ByteArrays.hashCode(ByteArrays.clone(this.keySpec.keyData)) * 37 + hashCode;
    }
}
