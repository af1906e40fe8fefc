package unnamed;

import java.security.cert.CertPath;

import org.spongycastle.jce.exception.ExtCertPathValidatorException;

/**
 * Always throws an ExtCertPathValidatorException carrying the message, the cause, the
 * certification path and the index into that path.
 */
public final class CertPathExceptions {
    public static void error(String message, Throwable cause, CertPath certPath, int index) throws ExtCertPathValidatorException {
        throw new ExtCertPathValidatorException(message, cause, certPath, index);
    }
}
