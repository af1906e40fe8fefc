/*
 * Emits a spacer node of height minWidth into one composer, then resolves the string resource
 * through the other composer and returns it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LabelFormatter {
    public static String formatLabel(float minWidth, int resId, Composer spacerComposer, Composer textComposer, Modifier.Companion modifierCompanion) {
        FieldMath.emitLayoutNode(spacerComposer, ComposeUnits.height(modifierCompanion, minWidth));
        return Field25519.stringResource(resId, textComposer);
    }
}
