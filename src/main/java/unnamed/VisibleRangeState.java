/*
 * Holds a snapshot-observable index range around the page that contains a position, widened by a
 * margin on each side and clamped at zero. The page start is the position rounded down to a
 * multiple of pageSize, and the range ends just before pageStart + pageSize + pageMargin. For
 * position 25, pageSize 10 and margin 5, the range is 15 until 35; for position 3 it is 0 until
 * 15. pageSize must not be zero, since the rounding divides by it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class VisibleRangeState implements ValueHolder7 {
    public final MutableState range;
    public final int pageMargin;
    public final int pageSize;
    public int position;

    public VisibleRangeState(int position, int pageSize, int pageMargin) {
        this.pageSize = pageSize;
        this.pageMargin = pageMargin;
        int pageStart = pageSize * (position / pageSize);
        // Structural equality means that setting an equal range does not notify readers, so moves
        // within the same page cause no invalidation.
        this.range = new MutableState(MathUtils.rangeUntil(Math.max(pageStart - pageMargin, 0), pageSize + pageStart + pageMargin), StructuralEqualityPolicy.INSTANCE);
        this.position = position;
    }

    @Override
    public final Object getValue() {
        return (NoteRepositoryHandle) this.range.getValue();
    }

    public final void setPosition(int position) {
        // Only a real position change recomputes the range, using the same rounding as the
        // constructor.
        if (position != this.position) {
            this.position = position;
            int pageSize = this.pageSize;
            int pageStart = pageSize * (position / pageSize);
            this.range.setValue(MathUtils.rangeUntil(Math.max(pageStart - this.pageMargin, 0), pageStart + pageSize + this.pageMargin));
        }
    }

    public static final class Companion {}
}
