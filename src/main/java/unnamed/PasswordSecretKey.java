/*
 * A SecretKey over a password whose encoded bytes and format both come from the supplied
 * CharConverter.
 */
package unnamed;

import javax.crypto.SecretKey;

public final class PasswordSecretKey implements SecretKey {
    public final char[] password;
    public final CharConverter encoder;

    public PasswordSecretKey(char[] password, CharConverter encoder) {
        // Cloning keeps later changes to the caller's array out of this key; a null password stays
        // null.
        this.password = password == null ? null : password.clone();
        this.encoder = encoder;
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        return encoder.convert(password);
    }

    @Override
    public final String getFormat() {
        return encoder.getType();
    }
}
