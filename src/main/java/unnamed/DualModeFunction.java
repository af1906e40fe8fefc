/*
 * Two-way function chosen by mode: mode 0 turns a TextRange into a two-element Integer list, and
 * any other mode reads a string resource inside a Compose replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextRange;
import kotlin.jvm.functions.Function2;

public final class DualModeFunction implements Function2 {
    public final int mode;

    public DualModeFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        switch (mode) {
            // Only the second argument is used here; for example, a holding (3L << 32) | 7 gives
            // [3, 7].
            case 0:
                // Splits the packed long into its high and low 32-bit halves.
                return CollectionHelpers.listOf(new Integer[] {Integer.valueOf((int) (((TextRange) second).a >> 32)), Integer.valueOf((int) (((TextRange) second).a & 4294967295L))});
            default:
                Composer composer = (Composer) first;
                ((Number) second).getClass();
                // The start and end calls must pair up so the Composer's groups stay balanced;
                // first must be a Composer and second a non-null Number.
                composer.startReplaceGroup(1386258459);
                String text = StringResources_androidKt.stringResource(2132020257, composer, 0);
                composer.endReplaceGroup();
                return text;
        }
    }
}
