/*
 * Returns a TextLayoutFactory kept across recompositions. It is built from the current font
 * resolver, density and layout direction composition locals, plus the constant 8.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class RememberedStateProvider {
    public static final TextLayoutFactory rememberCachedValue(Composer composer) {
        FontFamilies.FontResolver fontResolver = (FontFamilies.FontResolver) composer.consume(CompositionLocals.fontResolverLocal);
        DisplayDensity density = (DisplayDensity) composer.consume(CompositionLocals.densityLocal);
        LayoutDirectionKind direction = (LayoutDirectionKind) composer.consume(CompositionLocals.layoutDirectionLocal);
        // The non-short-circuit | makes every changed call run in the same order on every
        // composition. Compose records each input in the slot table, so || would skip calls and
        // shift slots.
        boolean changed = composer.changed(fontResolver) | composer.changed(density) | composer.changed(direction.ordinal()) | composer.changed(8);
        // On first composition this is Composer.Empty, which forces creation below.
        Object cached = composer.rememberedValue();
        // Recreates the factory only when one of its inputs changed.
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new TextLayoutFactory(fontResolver, density, direction, 8);
            composer.updateRememberedValue(cached);
        }

        return (TextLayoutFactory) cached;
    }
}
