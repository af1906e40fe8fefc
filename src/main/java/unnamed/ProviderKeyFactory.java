/*
 * JCA key factory back end that converts between encoded key specs and this library's key objects.
 * PKCS#8 specs and PrivateKeyInfo2 structures become BCPrivateKey, and X.509 specs and
 * SubjectKeyInfo structures become X509PublicKey. It can turn those two key types back into their
 * encoded specs. translateKey passes them through unchanged and rejects any other key.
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

import org.spongycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

public final class ProviderKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo2 privateKeyInfo) throws IOException {
        return new BCPrivateKey(privateKeyInfo);
    }

    @Override
    public final PublicKey generatePublic(SubjectKeyInfo subjectKeyInfo) throws IOException {
        return new X509PublicKey(subjectKeyInfo);
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException(KeySpecMessages.describe(keySpec, new StringBuilder("unsupported key specification: "), "."));
        }
        // The bytes are first decoded to an ASN.1 object, which PrivateKeyInfo2 then wraps; any
        // decode or construction error is passed to ExceptionLogs.raise.
        byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
        try {
            return new BCPrivateKey(PrivateKeyInfo2.getInstance(Asn1Decoder.decode(encoded)));
        } catch (Exception e) {
            ExceptionLogs.raise(e);
            return null;
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof X509EncodedKeySpec)) {
            KeySpecThrower.throwInvalidKeySpec(keySpec, "unknown key specification: ");
            return null;
        }
        byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
        try {
            // Unlike the private path, the raw bytes go straight to SubjectKeyInfo.getInstance.
            return new X509PublicKey(SubjectKeyInfo.getInstance(encoded));
        } catch (Exception e) {
            ExceptionLogs.raise(e);
            return null;
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
        if (key instanceof BCPrivateKey) {
            // isAssignableFrom accepts only PKCS8EncodedKeySpec or a subclass of it. For example,
            // asking for KeySpec.class is false here and ends in the unknown specification
            // exception.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
                return new PKCS8EncodedKeySpec(((BCPrivateKey) key).getEncoded());
            }
        } else {
            // Only the two key types this factory makes are accepted; the message names the
            // rejected class.
            if (!(key instanceof X509PublicKey)) {
                throw new InvalidKeySpecException("unsupported key type: " + String.valueOf(key.getClass()) + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
                return new X509EncodedKeySpec(((X509PublicKey) key).getEncoded());
            }
        }
        throw new InvalidKeySpecException(MessageBuilder2.concat("unknown key specification: ", specClass, "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof BCPrivateKey) {
            return key;
        }
        if (key instanceof X509PublicKey) {
            return key;
        }
        KeyTypeErrors.raise("unsupported key type");
        return null;
    }
}
