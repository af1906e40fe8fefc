/*
 * Maps an index to the string at that position in the captured list. It reads the element between
 * startReplaceGroup and endReplaceGroup on the Composer, so elements must be Strings or the cast
 * fails.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ItemLabelRenderer implements Function3 {
    public final List items;

    public ItemLabelRenderer(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int index = (Integer) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        composer.startReplaceGroup(1271479499);
        String result = (String) this.items.get(index);
        composer.endReplaceGroup();
        return result;
    }
}
