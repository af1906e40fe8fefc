/*
 * Key factory service that turns PKCS#8 and X.509 encoded key specs into BcPrivateKey and
 * BcPublicKey objects and exports them again. The engine methods decode the ASN.1 input and
 * delegate to generatePrivate and generatePublic, which also serve as the
 * AsymmetricKeyInfoConverter entry points. Parsing failures go to KeySpecFailures.rethrow, and the
 * null return after that call is reached only if the helper returns.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

public final class BcKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    public BcKeyFactory() {
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        // Only PKCS#8 encoded specs are accepted; any other spec raises InvalidKeySpecException
        // with a message that names the spec's class.
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException(SpecMessages.withClassName(keySpec, new StringBuilder("Unsupported key specification: "), "."));
        } else {
            byte[] pkcs8 = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try {
                // The bytes are parsed as a generic ASN.1 object and then read as a private-key
                // envelope; an exception from either step or from building the key is caught
                // below.
                PrivateKeyEnvelope info = PrivateKeyEnvelope.getInstance(Asn1Object.fromByteArray(pkcs8));
                return this.generatePrivate(info);
            } catch (Exception e) {
                KeySpecFailures.rethrow(e);
                return null;
            }
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        // Only X.509 encoded specs are handled; any other spec goes to SpecFailures.unknownSpec.
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encoding = ((X509EncodedKeySpec)keySpec).getEncoded();

            try {
                TwoPartSequence info = TwoPartSequence.getInstance(encoding);
                return this.generatePublic(info);
            } catch (Exception e) {
                KeySpecFailures.rethrow(e);
                return null;
            }
        } else {
            SpecFailures.unknownSpec(keySpec, "Unknown key specification: ");
            return null;
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // Export works only in the key's own encoding, PKCS#8 for private keys and X.509 for
        // public keys, and the requested class may be a subclass of those spec types; any other
        // class reaches the final exception.
        if (key instanceof BcPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                BcPrivateKey privKey = (BcPrivateKey)key;
                return new PKCS8EncodedKeySpec(privKey.getEncoded());
            }
        } else {
            if (!(key instanceof BcPublicKey)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }

            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                BcPublicKey pubKey = (BcPublicKey)key;
                return new X509EncodedKeySpec(pubKey.getEncoded());
            }
        }

        throw new InvalidKeySpecException(TextJoiner.join("Unknown key specification: ", cls, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys that are already of this factory's two types come back unchanged with no
        // conversion, and any other key goes to KeyFailures.unsupportedKey.
        if (!(key instanceof BcPrivateKey)) {
            if (key instanceof BcPublicKey) {
                return key;
            } else {
                KeyFailures.unsupportedKey("Unsupported key type");
                return null;
            }
        } else {
            return key;
        }
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyEnvelope info) throws IOException {
        // Copies the envelope's attributes onto the new key and builds its parameters through a
        // factory; the cast requires that factory to return PrivateKeyParams.
        BcPrivateKey key = new BcPrivateKey();
        key.attributes = info.attributes;
        key.params = (PrivateKeyParams) PrivateKeyParamsFactory.create(info);
        return key;
    }

    @Override
    public final PublicKey generatePublic(TwoPartSequence info) throws IOException {
        BcPublicKey key = new BcPublicKey();
        // Only the parameters are set on the new public key.
        key.params = (ByteArrayDataSource) PublicKeyParamsFactory.create(info);
        return key;
    }
}
