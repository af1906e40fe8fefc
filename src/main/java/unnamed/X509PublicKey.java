/*
 * PublicKey implementation holding a tree digest OID and a HashTreeKey. The constructor reads
 * height, layers and digest from the algorithm parameters of a PublicKeyInfo, and the public seed
 * and root from its key data. getEncoded rebuilds a PublicKeyInfo from those same parts. equals
 * and hashCode compare the digest and the key's byte form.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;

public final class X509PublicKey implements PublicKey {

    public final ObjectId treeDigest;

    public final HashTreeKey key;

    public X509PublicKey(PublicKeyInfo publicKeyInfo) throws IOException {
        KeyParams keyParams;
        Encodable parameters = publicKeyInfo.algorithm.parameters;
        // Parameters already held as KeyParams are used directly. Any other non-null value is read
        // as a sequence, and null stays null.
        if (parameters instanceof KeyParams) {
            keyParams = (KeyParams) parameters;
        } else {
            keyParams = parameters != null ? new KeyParams(Sequence.of(parameters)) : null;
        }
        this.treeDigest = keyParams.treeDigest.oid;
        Primitive keyObject = publicKeyInfo.parsePublicKey();
        KeyData keyData = keyObject != null ? new KeyData(Sequence.of(keyObject)) : null;
        // DigestLookup.forOid turns the tree digest OID into the digest for the parameters. Height
        // and layers come from the same KeyParams.
        HashTreeKey.Builder builder = new HashTreeKey.Builder(new HTreeParams(keyParams.height, keyParams.layers, DigestLookup.forOid(this.treeDigest)));
        builder.publicSeed = ByteUtils.cloneArray(ArrayUtils.copyOf(keyData.publicSeed));
        builder.root = ByteUtils.cloneArray(ArrayUtils.copyOf(keyData.root));
        this.key = new HashTreeKey(builder);
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        HashTreeKey hashTreeKey = this.key;
        try {
            HTreeParams params = hashTreeKey.params;
            // The digest OID is wrapped in an AlgorithmId nested inside KeyParams, the same layout
            // the constructor reads.
            AlgorithmId algorithmId = new AlgorithmId(KeyOids.HASH_TREE_KEY, new KeyParams(params.height, params.layers, new AlgorithmId(this.treeDigest)));
            return new PublicKeyInfo(algorithmId, new KeyData(ByteUtils.cloneArray(hashTreeKey.publicSeed), ByteUtils.cloneArray(hashTreeKey.root))).getEncoded();
        } catch (IOException e) {
            // An IOException while encoding makes this method return null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X509PublicKey) {
            X509PublicKey x509PublicKey = (X509PublicKey) obj;
            // Keys are equal only when both the digest OID and the serialized key bytes match. The
            // same seed and root under different digests therefore compare unequal.
            if (this.treeDigest.equals(x509PublicKey.treeDigest) && ArrayUtils.areEqual(this.key.toBytes(), x509PublicKey.key.toBytes())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.treeDigest.id.hashCode();
        // The byte hash is multiplied by 37 before the digest hash is added, so keys that are
        // equal get equal codes. For example, a byte hash of 2 and an OID hash of 5 give 79.
        return ArrayUtils.hashOf(this.key.toBytes()) * 37 + hashCode;
    }
}
