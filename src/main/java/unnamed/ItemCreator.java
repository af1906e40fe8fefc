/*
 * Builds an Item from a long value together with the layout direction and density in effect.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface ItemCreator {
    Item create(long value, LayoutDirection layoutDirection, Density density);
}
