/*
 * Lets a java.security CertSelector serve as a CloneableMatcher, and provides an X509CertSelector
 * subclass that hands matching back to such a wrapper. accepts casts its argument to Certificate
 * and asks the wrapped selector. clone builds a new wrapper around the same selector object. The
 * adapter copies the criteria of an X509 base selector into itself, so its getters report them,
 * but its match consults only the wrapped selector.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;

public final class CertSelectorWrapper<T extends Certificate> implements CloneableMatcher {
    public final CertSelector selector;

    public CertSelectorWrapper(CertSelector certSelector) {
        this.selector = certSelector;
    }

    @Override
    public final Object clone() {
        // The selector reference is shared rather than copied, so both wrappers see any later
        // change made to a mutable selector.
        return new CertSelectorWrapper<>(this.selector);
    }

    @Override
    public final boolean accepts(Object obj) {
        // An argument that is not a Certificate fails here with ClassCastException before the
        // selector is reached.
        Certificate certificate = (Certificate) obj;
        return this.selector.match(certificate);
    }

    // Копирует параметры исходного X509CertSelector, а проверку отдаёт обёртке
    public static final class X509CertSelectorAdapter extends X509CertSelector {
        public final CertSelectorWrapper wrapper;

        public X509CertSelectorAdapter(CertSelectorWrapper certSelectorWrapper) {
            this.wrapper = certSelectorWrapper;
            // The wrapper must be non-null: it is dereferenced here, during construction.
            CertSelector certSelector = certSelectorWrapper.selector;
            // For a selector that is not an X509CertSelector nothing is copied, and the adapter's
            // criteria keep their X509CertSelector defaults.
            if (certSelector instanceof X509CertSelector) {
                X509CertSelector x509CertSelector = (X509CertSelector) certSelector;
                setAuthorityKeyIdentifier(x509CertSelector.getAuthorityKeyIdentifier());
                setBasicConstraints(x509CertSelector.getBasicConstraints());
                setCertificate(x509CertSelector.getCertificate());
                setCertificateValid(x509CertSelector.getCertificateValid());
                setKeyUsage(x509CertSelector.getKeyUsage());
                setMatchAllSubjectAltNames(x509CertSelector.getMatchAllSubjectAltNames());
                setPrivateKeyValid(x509CertSelector.getPrivateKeyValid());
                setSerialNumber(x509CertSelector.getSerialNumber());
                setSubjectKeyIdentifier(x509CertSelector.getSubjectKeyIdentifier());
                setSubjectPublicKey(x509CertSelector.getSubjectPublicKey());
                // These setters declare IOException for badly encoded values; any failure aborts
                // construction with a message prefixed by "base selector invalid: ".
                try {
                    setExtendedKeyUsage(x509CertSelector.getExtendedKeyUsage());
                    setIssuer(x509CertSelector.getIssuerAsBytes());
                    setNameConstraints(x509CertSelector.getNameConstraints());
                    setPathToNames(x509CertSelector.getPathToNames());
                    setPolicy(x509CertSelector.getPolicy());
                    setSubject(x509CertSelector.getSubjectAsBytes());
                    setSubjectAlternativeNames(x509CertSelector.getSubjectAlternativeNames());
                    setSubjectPublicKeyAlgID(x509CertSelector.getSubjectPublicKeyAlgID());
                } catch (IOException e) {
                    CauseErrors.fail(ErrorMessages.append(e, new StringBuilder("base selector invalid: ")), e);
                    // If fail returns, throw null raises a NullPointerException, so construction
                    // never completes after an IOException.
                    throw null;
                }
            }
        }

        @Override
        public final boolean match(Certificate certificate) {
            CertSelectorWrapper wrapper = this.wrapper;
            if (wrapper == null) {
                return certificate != null;
            }
            // The criteria copied in the constructor play no part here; the result comes from the
            // wrapped selector alone.
            return wrapper.selector.match(certificate);
        }
    }
}
