/*
 * Immutable pair of a rollout id and a variant id, with equality, hashing and a text form built
 * over both fields.
 */
package unnamed;

public final class RolloutVariantKey extends CrashReport.Session.Event.RolloutAssignment.RolloutVariant {
    public final String rolloutId;
    public final String variantId;

    /**
     * Neither id is checked here, but both must be non-null, since equals and hashCode call
     * methods on them.
     */
    public RolloutVariantKey(java.lang.String rolloutId, java.lang.String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final java.lang.String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final java.lang.String getVariantId() {
        return this.variantId;
    }

    /**
     * Any RolloutVariant whose two ids match counts as equal, not only this class. The same
     * reference returns true without comparing.
     */
    @Override
    public final boolean equals(java.lang.Object o) {
        java.lang.Object obj = o;
        boolean result = false;
        if (obj != this) {
            if (!(obj instanceof CrashReport.Session.Event.RolloutAssignment.RolloutVariant)) {
                return result;
            }
            CrashReport.Session.Event.RolloutAssignment.RolloutVariant o2 = (CrashReport.Session.Event.RolloutAssignment.RolloutVariant) o;
            if (!this.rolloutId.equals(o2.getRolloutId()) || !this.variantId.equals(o2.getVariantId())) {
                return result;
            }
        }
        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the multiplier 1000003. For example, with both hashes 0, (0 ^
        // 1000003) * 1000003 = 1000006000009, which wraps to the int -721379959, and that XOR 0
        // stays -721379959.
        return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("RolloutVariant{rolloutId=").append(this.rolloutId).append(", variantId="), this.variantId, "}");
    }
}
