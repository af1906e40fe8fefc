/*
 * Builds a fixed-height modifier. The two flags are only reported to the composer as change checks
 * and do not affect the returned modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class LayoutModifiers {
    public static Modifier sizedModifier(ComposeRecorder composer, boolean z, boolean z2, Modifier.Companion modifierCompanion, float f) {
        composer.changed(z);
        composer.changed(z2);
        return ComposeUnits.height(modifierCompanion, f);
    }
}
