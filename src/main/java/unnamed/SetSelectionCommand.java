/*
 * An edit command that sets an EditState's selection from two ends, and compares and hashes by
 * those two ints.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;

public final class SetSelectionCommand implements EditCommand {

    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditState editState) {
        // Both ends are clamped against 0 and the text length, then passed smaller first. With
        // length 5, start 8 and end 2 become 5 and 2, and setSelection(2, 5) is called.
        int clampedStart = MathUtils.clamp(start, 0, editState.text.length());
        int clampedEnd = MathUtils.clamp(end, 0, editState.text.length());
        if (clampedStart < clampedEnd) {
            editState.setSelection(clampedStart, clampedEnd);
        } else {
            editState.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetSelectionCommand)) return false;
        SetSelectionCommand that = (SetSelectionCommand) o;
        if (start != that.start) return false;
        return end == that.end;
    }

    /**
     * Uses the 31-multiplier scheme over start then end, matching equals, so equal commands hash
     * alike.
     */
    @Override
    public final int hashCode() {
        int result = start;
        result = 31 * result + end;
        return result;
    }

    @Override
    public final String toString() {
        return "SetSelectionCommand(" +
                "start=" + start +
                ", end=" + end +
                ')';
    }
}
