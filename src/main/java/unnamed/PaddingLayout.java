package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PaddingLayout {
    /**
     * Ends the open node, then emits a spacer using modifier combined with padding.
     */
    public static void placePadded(Composer $composer, Modifier.Companion modifier, float padding, Composer content) {
        $composer.endNode();
        FieldMath.emitLayoutNode(content, ComposeUnits.height(modifier, padding));
    }
}
