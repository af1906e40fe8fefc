/*
 * Edit command that deletes a number of Unicode code points before and after the selection in a
 * cgf buffer, counting a high/low surrogate pair as one unit. It first measures both spans in
 * chars, clamping at the text edges, then removes the span after the cursor and then the span
 * before it. Equality and hash depend only on the two lengths.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand
    implements xff {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    @Override
    public final void a(cgf buffer) {
        int i = 0;
        int deleteBefore = 0;
        // Each step adds one code point: 2 chars if the two chars just past the span so far form a
        // surrogate pair, else 1. E.g. text "a" plus an emoji, cursor 3, lengthBeforeCursor 1:
        // chars 1 and 2 form a pair, so deleteBefore becomes 2.
        for (int step = 0; step < this.lengthBeforeCursor; step++) {
            int next = deleteBefore + 1;
            int selectionStart = buffer.b;
            // Clamps to the start of the text; using <= also keeps the index selectionStart - next
            // - 1 from going negative.
            if (selectionStart <= next) {
                deleteBefore = selectionStart;
                break;
            }
            char c = buffer.b((selectionStart - next - 1));
            char c1 = buffer.b((buffer.b - next));

            if (Character.isHighSurrogate(c) &&
                 Character.isLowSurrogate(c1)) {
                deleteBefore += 2;
            } else {
                deleteBefore = next;
            }
        }
        int deleteAfter = 0;
        for (; i < this.lengthAfterCursor; i++) {
            int next = deleteAfter + 1;
            int selectionEnd = buffer.c;
            cap text = buffer.a;
            // Clamps to the end of the text; using >= keeps the read at buffer.c + next inside the
            // text.
            if (selectionEnd + next >= text.a()) {
                deleteAfter = text.a() - buffer.c;
                break;
            }
            char c = buffer.b((buffer.c + next - 1));
            char c1 = buffer.b((buffer.c + next));

            if (Character.isHighSurrogate(c) &&
                 Character.isLowSurrogate(c1)) {
                deleteAfter += 2;
            } else {
                deleteAfter = next;
            }
        }
        // Removing after the cursor first leaves the characters before it in place, so b2 read
        // afterwards still anchors the span before it.
        int c2 = buffer.c;
        buffer.a(c2, deleteAfter + c2);
        int b2 = buffer.b;
        buffer.a((b2 - deleteBefore), b2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand other = (DeleteSurroundingCodePointsCommand) obj;
        return this.lengthBeforeCursor == other.lengthBeforeCursor && this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return m7j.a(sb, this.lengthAfterCursor, ')');
    }

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Negative lengths are reported through q4j.a with both values in the message; the fields
        // are assigned before the check either way.
        boolean z;
        if (lengthBeforeCursor >= 0 &&
         lengthAfterCursor >= 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            q4j.a(new StringBuilder("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ").append(this.lengthBeforeCursor).append(" and ").append(this.lengthAfterCursor).append(" respectively.").toString());
        }
    }
}
