/*
 * Supplies a source Modifier and derives a new Modifier from a given Modifier and an Alignment.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public interface ResultTransformer2 {
    Modifier getSource();

    Modifier transform(Modifier subSource, Alignment dest);
}
