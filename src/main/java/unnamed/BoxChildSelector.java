/*
 * Pairs a BoxChildType with horizontal and vertical alignment codes, and compares selectors by all
 * three fields.
 */
package unnamed;

public final class BoxChildSelector {

    public final BoxChildType type;
    public final int horizontalAlignment;
    public final int verticalAlignment;

    public BoxChildSelector(BoxChildType type, int horizontalAlignment, int verticalAlignment) {
        this.type = type;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof BoxChildSelector)) return false;

        BoxChildSelector that = (BoxChildSelector) other;

        // type is compared by reference, not with equals.
        if (this.type != that.type) return false;

        return this.horizontalAlignment == that.horizontalAlignment && this.verticalAlignment == that.verticalAlignment;
    }

    @Override
    public int hashCode() {
        // Folds type and horizontal alignment through HashHelper.mix, then adds the vertical
        // alignment, so selectors that are equal on all three fields hash alike.
        return Integer.hashCode(verticalAlignment) + HashHelper.mix(horizontalAlignment, type.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        // The alignment ints are rendered through ChipShape's describe rather than printed as raw
        // numbers.
        String horizontalAlignment = ChipShape.horizontal.describe(this.horizontalAlignment);
        String verticalAlignment = ChipShape.vertical.describe(this.verticalAlignment);
        return "BoxChildSelector(type=" + type + ", " +
                "horizontalAlignment=" + horizontalAlignment + ", " +
                "verticalAlignment=" + verticalAlignment + ")";
    }
}
