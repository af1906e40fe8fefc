package unnamed;

public final class EnabledModifier
implements Modifier2.Element {
    public final boolean enabled;

    public EnabledModifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof EnabledModifier && this.enabled == ((EnabledModifier)object).enabled) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return ModifierStringFormatter.finish(new StringBuilder("EnabledModifier(enabled="), this.enabled, ')');
    }
}
