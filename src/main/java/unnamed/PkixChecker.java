/*
 * Marker interface that narrows CertificateValidator to Certificate subtypes and adds no members.
 */
package unnamed;

import java.security.cert.Certificate;

public interface PkixChecker<T extends Certificate> extends CertificateValidator<T>
{
}
