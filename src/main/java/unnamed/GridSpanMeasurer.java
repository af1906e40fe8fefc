package unnamed;

public final class GridSpanMeasurer implements Function2 {
    public final /* synthetic */ GridSpec.Cells cells;
    public final /* synthetic */ Arrangements.Horizontal horizontalArrangement;

    public GridSpanMeasurer(GridSpec.Cells cells, Arrangements.Horizontal horizontalArrangement) {
        this.cells = cells;
        this.horizontalArrangement = horizontalArrangement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Density2 density = (Density2) obj;
        Constraints constraints = (Constraints) obj2;
        if (Constraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
            LayoutErrors.fail("LazyVerticalGrid's width should be bound by parent.");
        }
        int width = Constraints.maxWidth(constraints.value);
        Arrangements.Horizontal arrangement = this.horizontalArrangement;
        int spacing = density.roundToPx(arrangement.spacing());
        int[] columns = CollectionUtils2.toIntArray(this.cells.computeSizes(width, spacing));
        int[] position = new int[columns.length];
        arrangement.arrange(density, width, columns, LayoutDirection.Ltr, position);
        return new CellPositions(columns, position);
    }
}
