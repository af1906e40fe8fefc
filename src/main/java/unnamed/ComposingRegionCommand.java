/*
 * An edit command that sets the composing region of an EditableBuffer to a start and end pair.
 * Both ends are clamped to the buffer's length and put in ascending order before they are applied.
 * equals and hashCode use both ends, so two commands with the same pair are interchangeable.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;

public final class ComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public ComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyComposingRegion(EditableBuffer editableBuffer) {
        // On a reset buffer the old region is cleared first, with -1 meaning no region, so an
        // empty range leaves nothing composing.
        if (editableBuffer.isReset()) {
            editableBuffer.composingStart = -1;
            editableBuffer.composingEnd = -1;
        }
        // Clamping keeps both ends in 0..length. With length 5, start 8 and end 2, the ends become
        // 5 and 2, and the region is set to 2..5.
        int start2 = MathUtils.clamp(this.start, 0, editableBuffer.buffer.length());
        int end2 = MathUtils.clamp(this.end, 0, editableBuffer.buffer.length());
        // Equal ends, such as 3 and 3, set nothing, so a region that was not cleared above stays
        // as it was.
        if (start2 != end2) {
            if (start2 < end2) {
                editableBuffer.setComposingRange(start2, end2);
            } else {
                editableBuffer.setComposingRange(end2, start2);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComposingRegionCommand)) {
            return false;
        }
        ComposingRegionCommand o = (ComposingRegionCommand) other;
        if (this.start != o.start) {
            return false;
        }
        return this.end == o.end;
    }

    @Override
    public final int hashCode() {
        // For start 2 and end 5 this gives 2*31+5 = 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ')';
    }
}
