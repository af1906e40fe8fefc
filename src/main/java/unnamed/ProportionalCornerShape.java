/*
 * OutlineShape that hands outline creation and mode to a CornerOutlineDelegate built from a
 * CornerSizeSpec of the given size. The raw size is also kept in its own field.
 */
package unnamed;

public final class ProportionalCornerShape implements OutlineShape {
    public final CornerOutlineDelegate cornerShape;
    public final long size;

    public ProportionalCornerShape(long size) {
        this.cornerShape = new CornerOutlineDelegate(new CornerSizeSpec(size));
        this.size = size;
    }

    @Override // unnamed.OutlineShape
    public final yu3 createOutline(float f, AnimationConfig animationConfig) {
        return this.cornerShape.createOutline(f, animationConfig);
    }

    @Override // unnamed.OutlineShape
    public final OutlineMode getMode() {
        return this.cornerShape.mode;
    }
}
