/*
 * Immutable value holding four ripple alpha levels, for the dragged, focused, hovered and pressed
 * states, with equality, hashing and a readable string built field by field in that order.
 */
package unnamed;

public final class RippleAlpha {

    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha ripple = (RippleAlpha) other;
        return this.draggedAlpha == ripple.draggedAlpha &&
               this.focusedAlpha == ripple.focusedAlpha &&
               this.hoveredAlpha == ripple.hoveredAlpha &&
               this.pressedAlpha == ripple.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the dragged value times 31, folds in focused and hovered through
        // FloatHashCombiner.combine with 31, then adds the pressed value's Float.hashCode.
        int h = Float.hashCode(this.draggedAlpha) * 31;
        h = FloatHashCombiner.combine(this.focusedAlpha, h, 31);
        h = FloatHashCombiner.combine(this.hoveredAlpha, h, 31);
        return Float.hashCode(this.pressedAlpha) + h;
    }

    @Override
    public final String toString() {
        // The string starts with RippleAlpha(draggedAlpha= and lists the fields in declaration
        // order; TextUtil.finish receives the pressed value and the closing parenthesis.
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        return TextUtil.finish(sb, this.pressedAlpha, ')');
    }
}
