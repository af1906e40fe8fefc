/*
 * Exposes a certificate's issuer and subject X.500 names and its TBS certificate value.
 */
package unnamed;

public interface CertificateInfo2 {
    X500NameValue getIssuerX500Name();

    X500NameValue getSubjectX500Name();

    TbsCertificateValue getTBSCertificateNative();
}
