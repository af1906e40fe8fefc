/*
 * Value object holding a delta, a maximum allowed delay and a set of flags, with equality and
 * hashing defined on exactly those three values.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends ConfigSpec.Value {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<ConfigSpec.Flag> flags;

    public ConfigValue(long j, long j2, Set set) {
        this.delta = j;
        this.maxAllowedDelay = j2;
        this.flags = set;
    }

    @Override
    public final long delta() {
        return this.delta;
    }

    @Override
    public final Set<ConfigSpec.Flag> flags() {
        return this.flags;
    }

    @Override
    public final long maxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ConfigSpec.Value and compares through its accessors, so a different
        // implementation holding equal values counts as equal. The flags set must be non-null.
        if (obj instanceof ConfigSpec.Value) {
            ConfigSpec.Value value = (ConfigSpec.Value) obj;
            if (this.delta == value.delta() && this.maxAllowedDelay == value.maxAllowedDelay() && this.flags.equals(value.flags())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.delta;
        // Each long is folded to an int by XOR of its high and low halves; for example,
        // 0x100000002 gives 1 ^ 2 = 3. The folded values are then mixed with the multiplier
        // 1000003 in the order delta, maxAllowedDelay, flags.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        long j2 = this.maxAllowedDelay;
        return this.flags.hashCode() ^ ((i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
