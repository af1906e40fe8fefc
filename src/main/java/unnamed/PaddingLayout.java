package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PaddingLayout {
    /**
     * Starts a group, then emits content using modifier combined with padding.
     */
    public static void placePadded(Composer $composer, Modifier.Companion modifier, float padding, Composer content) {
        $composer.startGroup();
        FieldMath.emitLayoutNode(content, ComposeUnits.height(modifier, padding));
    }
}
