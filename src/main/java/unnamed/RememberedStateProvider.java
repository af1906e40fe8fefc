package unnamed;

import androidx.compose.runtime.Composer;

public final class RememberedStateProvider {
    public static final TextLayoutFactory rememberCachedValue(Composer composer) {
        FontFamilies.FontResolver fontResolver = (FontFamilies.FontResolver) composer.x(CompositionLocals.fontResolverLocal);
        DisplayDensity density = (DisplayDensity) composer.x(CompositionLocals.densityLocal);
        LayoutDirectionKind direction = (LayoutDirectionKind) composer.x(CompositionLocals.layoutDirectionLocal);
        boolean changed = composer.y(fontResolver) | composer.y(density) | composer.k(direction.ordinal()) | composer.k(8);
        Object cached = composer.p();
        // Recreates the factory only when one of its inputs changed.
        if (changed || cached == Composer.a.a) {
            cached = new TextLayoutFactory(fontResolver, density, direction, 8);
            composer.G(cached);
        }

        return (TextLayoutFactory) cached;
    }
}
