/*
 * Builds an ASN.1 primitive from the certificate fields. It adds them one by one, in a fixed
 * order, to a y1, then wraps that in fud.
 */
package unnamed;

public final class CertificateInfo extends t2 {
    public m3 subjectPublicKeyInfo;
    public etd issuerUniqueId;
    public md2 issuer;
    public ic0 validity;
    public p2 serialNumber;
    public od2 subject;
    public izf extensions;
    public v7i signature;
    public p2 version;

    @Override
    public final g3 toASN1Primitive() {
        y1 y = new y1();
        p2 version = this.version;
        // A version whose value is zero is left out, so it adds nothing to the output.
        if (version.u().intValue() != 0) {
            y.a(version);
        }
        y.a(this.signature);
        y.a(this.issuer);
        y.a(this.validity);
        y.a(this.serialNumber);
        y.a(this.subject);
        y.a(this.subjectPublicKeyInfo);
        // issuerUniqueId and extensions are optional: a null value is skipped rather than added.
        if (this.issuerUniqueId != null) {
            y.a(this.issuerUniqueId);
        }
        if (this.extensions != null) {
            y.a(this.extensions);
        }
        return new fud(y);
    }
}
