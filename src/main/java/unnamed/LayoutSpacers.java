package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutSpacers {
    public static Modifier spacerThenSized(Modifier.Companion spacerModifier, float spacerHeight, Composer composer, Modifier.Companion fillModifier, float fillFraction) {
        Modifier spacer = androidx.compose.foundation.layout.b.i(spacerModifier, spacerHeight);
        FieldMath.emitLayoutNode(composer, spacer);
        return androidx.compose.foundation.layout.b.g(fillModifier, fillFraction);
    }
}
