/*
 * Holds a snapshot of five configuration parts copied from a ConfigBuilder. Reassigning the
 * builder's fields later does not affect an existing holder, but the referenced objects themselves
 * are shared.
 */
package unnamed;

public final class ConfigHolder6 {

    public final PrimaryConfig primary;
    public final SecondaryConfig secondary;
    public final ImmutableObjectArray tertiary;
    public final ImmutableObjectArray quaternary;
    public final FallbackConfig fallback;

    public ConfigHolder6(ConfigBuilder configBuilder) {
        this.primary = configBuilder.primary;
        this.secondary = configBuilder.secondary;
        this.tertiary = configBuilder.tertiary;
        this.quaternary = configBuilder.quaternary;
        this.fallback = configBuilder.fallback;
    }
}
