/*
 * Passes a modifier of the given height to FieldMath.emitLayoutNode through the composer. It then
 * returns a separate modifier that fills fillFraction of the width, for the caller to apply.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;

public final class LayoutSpacers {
    public static Modifier spacerThenSized(Modifier.Companion spacerModifier, float spacerHeight, Composer composer, Modifier.Companion fillModifier, float fillFraction) {
        Modifier spacer = ComposeUnits.height(spacerModifier, spacerHeight);
        FieldMath.emitLayoutNode(composer, spacer);
        return SizeKt.fillMaxWidth(fillModifier, fillFraction);
    }
}
