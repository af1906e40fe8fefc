/*
 * Value holder for one ExternalRequestContext, exposed as a PrivacyContext with value-based
 * equality, hashing and text form.
 */
package unnamed;

public final class ExternalPrivacyContextImpl extends PrivacyContext {
    public final ExternalRequestContext prequest;

    public ExternalPrivacyContextImpl(ExternalRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override // unnamed.PrivacyContext
    public RequestContext getPrequest() {
        return this.prequest;
    }

    public String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any PrivacyContext, of whatever implementation, whose getPrequest equals this
        // one; two null prequests count as equal, while null against non-null does not.
        if (o instanceof PrivacyContext) {
            PrivacyContext privacyContext = (PrivacyContext) o;
            ExternalRequestContext externalRequestContext = this.prequest;
            if (externalRequestContext == null) {
                if (privacyContext.getPrequest() == null) {
                    return true;
                }
            } else {
                return externalRequestContext.equals(privacyContext.getPrequest());
            }
        }
        return false;
    }

    public int hashCode() {
        ExternalRequestContext externalRequestContext = this.prequest;
        // A null prequest hashes as 0, giving 0 ^ 1000003 = 1000003; equal prequests give equal
        // hashes, consistent with equals.
        return (externalRequestContext == null ? 0 : externalRequestContext.hashCode()) ^ 1000003;
    }
}
