/*
 * Declares no members of its own and only narrows CertificateSource to a certificate subtype T.
 */
package unnamed;

import java.security.cert.Certificate;

public interface CertificateMatcher<T extends Certificate> extends CertificateSource<T> {
}
