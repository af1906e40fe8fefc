/*
 * The default method builds a DropShadowPainter from the item creator and shadow config and always
 * uses mode a$a_2$a.b.
 */
package unnamed;

import androidx.compose.ui.graphics.shadow.DropShadowPainter;
import androidx.compose.ui.graphics.shadow.a$a_2$a;

public interface DropShadowFactory {
    default DropShadowPainter createPainter(ItemCreator itemCreator, ShadowConfig shadowConfig) {
        a$a_2$a defaultMode = a$a_2$a.b;
        return new DropShadowPainter(itemCreator, shadowConfig, defaultMode);
    }
}
