/*
 * Builds two shared defaults when the class loads: a composition local seeded by a spec factory,
 * and a 48 by 48 size packed into one long.
 */
package unnamed;

public final class AnimationDefaults {
    public static final ProvidableCompositionLocal animationSpec;
    public static final long defaultSize;

    static {
        AnimationSpecFactory animationSpecFactory = new AnimationSpecFactory();
        animationSpec = new ProvidableCompositionLocal<>(animationSpecFactory);
        defaultSize = FloatPacking.packFloats(48.0f, 48.0f);
    }
}
