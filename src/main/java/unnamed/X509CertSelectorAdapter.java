/*
 * A certificate selector over one ASN.1 holder, which is either a DistributionPointInfo or a ghh.
 * match accepts only X.509 certificates. When the holder has a distribution point, the certificate
 * needs a matching serial number and an issuer found among that point's names; otherwise its
 * subject must appear among the holder's names. Names are compared by re-encoding each tag-4 entry
 * as an X500Principal. getPrincipals returns those entries, and equality, hashing and clone all go
 * through the holder.
 */
package unnamed;

import java.io.IOException;
import java.security.Principal;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.security.auth.x500.X500Principal;

public final class X509CertSelectorAdapter implements CertSelector, CertificateSelector {
    public final Asn1Object2 certHolder;

    public X509CertSelectorAdapter(DerTaggedObjectWrapper selector) {
        this.certHolder = selector.wrappedObject;
    }

    /**
     * Returns true at the first entry whose encoding builds a principal equal to a. Entries that
     * fail to encode are skipped rather than ending the check, and an empty list gives false.
     */
    public static boolean containsPrincipal(X500Principal a, ghh b) {
        ehh[] names = b.k();
        for (int i = 0; i != names.length; i++) {
            ehh name = names[i];
            // tag 4 marks a directory name entry
            if (name.b == 4) {
                try {
                    X500Principal cmp = new X500Principal(name.a.toASN1Primitive().getEncoded());
                    if (cmp.equals(a)) {
                        return true;
                    }
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    public final Principal[] getPrincipals() {
        Asn1Object2 asn1Object2 = this.certHolder;
        // A DistributionPointInfo contributes its version field as the name list. Any other holder
        // must itself be a ghh, or the cast throws.
        ghh names = (asn1Object2 instanceof DistributionPointInfo ? ((DistributionPointInfo) asn1Object2).version : (ghh) asn1Object2);
        ehh[] genNames = names.k();
        ArrayList names2 = new ArrayList<>(genNames.length);
        for (int i = 0; i != genNames.length; i++) {
            if (genNames[i].b == 4) {
                try {
                    names2.add(new X500Principal(genNames[i].a.toASN1Primitive().getEncoded()));
                } catch (IOException e) {
                    // Unlike containsPrincipal, a single badly encoded entry makes the whole call
                    // report the error and return null.
                    FatalErrorReporter.report("badly formed Name object");
                    return null;
                }
            }
        }
        // Copies the collected names to an array and keeps those that are Principals; two tag-4
        // names give a two-element array.
        Object[] out = names2.toArray(new Object[names2.size()]);
        ArrayList tmp = new ArrayList<>();
        for (int j = 0; j != out.length; ++j) {
            Object x = out[j];
            if (x instanceof Principal) {
                tmp.add(x);
            }
        }
        return (Principal[]) tmp.toArray(new Principal[tmp.size()]);
    }

    @Override
    public final Object clone() {
        // The clone builds a new wrapper from the holder through getInstance and reads the holder
        // back out of it.
        return new X509CertSelectorAdapter(DerTaggedObjectWrapper.getInstance(this.certHolder));
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof X509CertSelectorAdapter)) {
            return false;
        }
        X509CertSelectorAdapter other = (X509CertSelectorAdapter) o;
        return this.certHolder.equals(other.certHolder);
    }

    @Override
    public final int hashCode() {
        return this.certHolder.hashCode();
    }

    @Override
    public final boolean match(Certificate cert) {
        if (!(cert instanceof X509Certificate)) {
            return false;
        }
        X509Certificate x509Cert = (X509Certificate) cert;
        Asn1Object2 asn1Object2 = this.certHolder;
        // When a distribution point is present, the issuer and serial number decide the result.
        // Without one, the subject is checked against the version names.
        if (asn1Object2 instanceof DistributionPointInfo) {
            DistributionPointInfo distributionPointInfo = (DistributionPointInfo) asn1Object2;
            if (distributionPointInfo.distributionPoint != null) {
                // Both the serial number and the issuer must match; if either fails, the result is
                // false.
                if (distributionPointInfo.distributionPoint.parameters.hasValue(x509Cert.getSerialNumber()) && containsPrincipal(x509Cert.getIssuerX500Principal(), distributionPointInfo.distributionPoint.algorithm)) {
                    return true;
                }
                return false;
            }
            if (containsPrincipal(x509Cert.getSubjectX500Principal(), distributionPointInfo.version)) {
                return true;
            }
            return false;
        }
        if (containsPrincipal(x509Cert.getSubjectX500Principal(), (ghh) asn1Object2)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean match2(Object obj) {
        // Objects that are not X509Certificate instances return false before the cast.
        return obj instanceof X509Certificate && this.match((Certificate) obj);
    }
}
