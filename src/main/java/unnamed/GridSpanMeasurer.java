/*
 * Measures the columns of a lazy vertical grid for a given density and set of constraints. The
 * cells spec splits the bounded width into column sizes, the horizontal arrangement places those
 * columns, and the sizes and offsets come back together.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

public final class GridSpanMeasurer implements Function2 {
    public final /* synthetic */ GridSpec.Cells cells;
    public final /* synthetic */ Arrangement.Horizontal horizontalArrangement;

    public GridSpanMeasurer(GridSpec.Cells cells, Arrangement.Horizontal horizontalArrangement) {
        this.cells = cells;
        this.horizontalArrangement = horizontalArrangement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Density density = (Density) obj;
        Constraints constraints = (Constraints) obj2;
        // An unbounded max width cannot be split into columns, so it is passed to the layout error
        // helper.
        if (Constraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
            LayoutErrors.fail("LazyVerticalGrid's width should be bound by parent.");
        }
        int width = Constraints.maxWidth(constraints.value);
        Arrangement.Horizontal arrangement = this.horizontalArrangement;
        // Spacing is converted from the arrangement's density-independent value to whole pixels
        // before sizing, so column sizes and gaps share one unit.
        int spacing = density.roundToPx(arrangement.spacing());
        int[] columns = CollectionUtils2.toIntArray(this.cells.computeSizes(width, spacing));
        // arrange fills this array with each column's start offset, laid out left to right.
        int[] position = new int[columns.length];
        arrangement.arrange(density, width, columns, LayoutDirection.Ltr, position);
        return new CellPositions(columns, position);
    }
}
