/*
 * Contract for a sized collection searched by AlignmentLine; defaultValue gives null unless an
 * implementation overrides it.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;

public interface ItemProvider {
    int size();

    default Object defaultValue() {
        return null;
    }

    int findIndex(AlignmentLine item);
}
