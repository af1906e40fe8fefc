/*
 * Compose lambda with a scope receiver that draws a labeled arrow in the stored text color,
 * picking one of two string resources by useDarkTheme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThemedLabel implements Function3 {
    public final boolean useDarkTheme;
    public final long textColor;

    /**
     * The parameters come in the order textColor, useDarkTheme, which is the reverse of the field
     * order.
     */
    public ThemedLabel(long textColor, boolean useDarkTheme) {
        this.useDarkTheme = useDarkTheme;
        this.textColor = textColor;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        final FloatFrameMapper columnScope = (FloatFrameMapper) scope;
        final Composer uiComposer = (Composer) composer;
        final int flags = (Integer) changed;
        // (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear, as with flags 16.
        // shouldExecute uses that test and bit 0 to decide, and on false the group is skipped.
        if (uiComposer.shouldExecute((flags & 17) != 16, flags & 1)) {
            NoteDrawerUi.labeledArrow(
                    StringResourceLoader.getString(
                            this.useDarkTheme ? 2132018601 : 2132017471,
                            uiComposer), this.textColor, true, uiComposer, 0x180, 0);
        } else {
            uiComposer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
