package unnamed;

import java.util.EnumMap;

/**
 * This class is a map that specifies a consent
 * {@link ConsentStatus} keyed by {@link ConsentPurpose}.
 */
public final class ConsentPurposeStatusMap {
    public final EnumMap statusMap;

    /**
     * Creates an empty map; purposes without an entry count as
     * {@link ConsentStatus#UNSET}.
     */
    public ConsentPurposeStatusMap() {
        this.statusMap = new EnumMap<>(ConsentPurpose.class);
    }

    /**
     * The constructor sets the consent status initially defined
     * in the given status map.
     *
     * @param statusMap The consent status map to use as a base
     */
    public ConsentPurposeStatusMap(EnumMap statusMap) {
        this.statusMap = new EnumMap(ConsentPurpose.class);
        this.statusMap.putAll(statusMap);
    }

    /**
     * Set the given consent purpose's consent status based on the value specified
     * in the given status code. Unknown status codes result in
     * {@link ConsentStatus#UNSET}.
     *
     * @param consentPurpose The purpose for which the status is set.
     * @param i The consent status code.
     */
    public void setStatusFromCode(ConsentPurpose consentPurpose, int i) {
        ConsentStatus consentStatus;
        if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i != 0) {
                        if (i != 30) {
                            consentStatus = ConsentStatus.UNSET;
                        } else {
                            consentStatus = ConsentStatus.INITIALIZATION;
                        }
                    } else {
                        consentStatus = ConsentStatus.API;
                    }
                } else {
                    consentStatus = ConsentStatus.MANIFEST;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        setStatus(consentPurpose, consentStatus);
    }

    /**
     * Set the given consent purpose's consent status to be the given {@link ConsentStatus}.
     *
     * @param consentPurpose The purpose for which the status is set.
     * @param consentStatus The consent status.
     */
    public void setStatus(ConsentPurpose consentPurpose, ConsentStatus consentStatus) {
        this.statusMap.put(consentPurpose, consentStatus);
    }

    /**
     * @return "1" followed by the status code of every consent purpose.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("1");
        ConsentPurpose[] values = ConsentPurpose.values();
        for (int i = 0; i < values.length; i++) {
            ConsentPurpose consentPurpose = values[i];
            ConsentStatus consentStatus = (ConsentStatus) this.statusMap.get(consentPurpose);
            if (consentStatus == null) {
                consentStatus = ConsentStatus.UNSET;
            }
            stringBuilder.append(consentStatus.code);
        }
        return stringBuilder.toString();
    }
}
