/*
 * Decides for each quirk class whether it is enabled. A force-enabled class always is, a
 * force-disabled class is not, and any other class is enabled only when the global flag is set and
 * the caller's flag is true. Both sets are copied at construction, and equality and hashing cover
 * all three fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class<? extends Quirk>> forceEnabledQuirks;
    public final Set<Class<? extends Quirk>> forceDisabledQuirks;

    public QuirkSettings() {
        throw null;
    }

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabledQuirks, HashSet forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // A null set becomes an empty set and any other set is copied, so later changes to the
        // caller's sets do not reach this object.
        this.forceEnabledQuirks = forceEnabledQuirks == null ? Collections.emptySet() : new HashSet(forceEnabledQuirks);
        this.forceDisabledQuirks = forceDisabledQuirks == null ? Collections.emptySet() : new HashSet(forceDisabledQuirks);
    }

    public final boolean isQuirkEnabled(Class<? extends Quirk> quirkClass, boolean z) {
        // Force-enabled is checked first, so a class in both sets counts as enabled. With the
        // global flag true and the class in neither set, the result equals z.
        return this.forceEnabledQuirks.contains(quirkClass) || (!this.forceDisabledQuirks.contains(quirkClass) && this.enabledWhenDeviceHasQuirk && z);
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test also rejects null.
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        if (this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk) {
            return Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(new Object[]{Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuirkSettings{enabledWhenDeviceHasQuirk=");
        sb.append(this.enabledWhenDeviceHasQuirk);
        sb.append(", forceEnabledQuirks=");
        sb.append(this.forceEnabledQuirks);
        sb.append(", forceDisabledQuirks=");
        sb.append(this.forceDisabledQuirks);
        sb.append('}');
        return sb.toString();
    }
}
