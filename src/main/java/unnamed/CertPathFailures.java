package unnamed;

import java.security.cert.CertPathValidatorException;

/**
 * Validation failure thrower.
 */
public final class CertPathFailures {

    /**
     * Throws a {@link CertPathValidatorException} immediately.
     *
     * @param msg failure message.
     * @throws CertPathValidatorException this exception will always be thrown.
     */
    public static void fail(String msg) throws CertPathValidatorException {
        // Never returns normally, so code after a call to fail is never reached.
        throw new CertPathValidatorException(msg);
    }
}
