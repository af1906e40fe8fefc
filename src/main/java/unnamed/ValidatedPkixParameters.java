/*
 * Read-only set of certification-path validation settings built from a Builder. A Builder starts
 * either from a PKIXParameters, cloning it, or from an existing instance. The constructor wraps
 * the Builder's collections in unmodifiable views, and getDate hands out copies of the stored
 * date.
 */
package unnamed;

import java.security.cert.CertPathParameters;
import java.security.cert.CertSelector;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ValidatedPkixParameters implements CertPathParameters {
    public final Date date;
    public final List<CertificateHandler> certPathCheckers;
    public final List<PkixStore> certStores;
    public final CertSelectorWrapper targetConstraints;
    public final Set<TrustAnchor> trustAnchors;
    public final boolean revocationEnabled;
    public final Map<TrustKey, PkixStore> certStoreMap;
    public final Map<TrustKey, CertificateHandler> certPathCheckerMap;
    public final PKIXParameters parameters;

    public ValidatedPkixParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.date = builder.date;
        // The lists are wrapped as views over the builder's own lists, while the maps are first
        // copied into new HashMaps, so later puts on the builder's maps do not show here.
        this.certPathCheckers = Collections.unmodifiableList(builder.certPathCheckers);
        this.certPathCheckerMap = Collections.unmodifiableMap(new HashMap<>(builder.certPathCheckerMap));
        this.certStores = Collections.unmodifiableList(builder.certStores);
        this.certStoreMap = Collections.unmodifiableMap(new HashMap<>(builder.certStoreMap));
        this.targetConstraints = builder.targetConstraints;
        this.revocationEnabled = builder.revocationEnabled;
        this.trustAnchors = Collections.unmodifiableSet(builder.trustAnchors);
    }

    public final Date getDate() {
        // Returns a copy, so callers cannot change the stored Date.
        return new Date(this.date.getTime());
    }

    @Override
    public final Object clone() {
        // All fields are final, so this same instance is handed out.
        return this;
    }

    public static final class Builder {
        public final Date date;

        public ArrayList certPathCheckers = new ArrayList();
        public HashMap certPathCheckerMap = new HashMap();
        public ArrayList certStores = new ArrayList();
        public HashMap certStoreMap = new HashMap();

        public final PKIXParameters parameters;

        public CertSelectorWrapper targetConstraints;

        public boolean revocationEnabled;

        public Set<TrustAnchor> trustAnchors;

        public Builder(PKIXParameters parameters) {
            // Cloning the parameters and the target selector keeps later changes to the caller's
            // objects from reaching the builder.
            this.parameters = (PKIXParameters) parameters.clone();

            CertSelector targetCertConstraints = parameters.getTargetCertConstraints();
            if (targetCertConstraints != null) {
                // targetConstraints stays null when the parameters have no target constraints.
                targetConstraints = new CertSelectorWrapper<>((CertSelector) targetCertConstraints.clone());
            }
            Date date = parameters.getDate();
            // A missing date falls back to the current time at the moment the builder is made, so
            // date is never null afterward.
            date = date != null ? date : new Date();
            this.date = date;
            this.revocationEnabled = parameters.isRevocationEnabled();
            // The trust-anchor set is taken as PKIXParameters returns it, without a further copy.
            this.trustAnchors = parameters.getTrustAnchors();
        }

        public Builder(ValidatedPkixParameters vPkixParams) {
            // Building from an existing instance shares its parameters, date, selector and trust
            // anchors, but makes new mutable lists and maps, so additions do not touch the source.
            this.parameters = vPkixParams.parameters;
            this.date = vPkixParams.date;
            this.targetConstraints = vPkixParams.targetConstraints;
            this.certPathCheckers = new ArrayList(vPkixParams.certPathCheckers);
            this.certPathCheckerMap = new HashMap(vPkixParams.certPathCheckerMap);
            this.certStores = new ArrayList(vPkixParams.certStores);
            this.certStoreMap = new HashMap(vPkixParams.certStoreMap);
            this.revocationEnabled = vPkixParams.revocationEnabled;
            this.trustAnchors = vPkixParams.trustAnchors;
        }
    }

}
