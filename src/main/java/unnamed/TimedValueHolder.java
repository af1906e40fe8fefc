/*
 * LayoutEngine subtype bound to a Density. duration starts as a value packed from zeros, and
 * delegate is a LayoutDelegate that refers back to this holder. convertFloat only defers to the
 * superclass.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class TimedValueHolder extends LayoutEngine {
    public final Density owner;
    public long duration;

    public TimedValueHolder(Density density2) {
        this.owner = density2;
        long packed = ConstraintsPacker.pack(0, 0, 0, 0, 15);
        this.duration = packed;
        this.delegate = new LayoutDelegate(this);
    }

    @Override
    public final int convertFloat(Float f) {
        return super.convertFloat(f);
    }
}
