/*
 * Immutable pair of flags for a note detail menu, both false by default, with value-based
 * equality, hashing and toString.
 */
package unnamed;

public final class NoteDetailMoreMenuState {
    public final boolean expanded;
    public final boolean showAttachmentOptions;

    public NoteDetailMoreMenuState() {
        this(false, false);
    }

    public NoteDetailMoreMenuState(boolean expanded, boolean showAttachmentOptions) {
        this.expanded = expanded;
        this.showAttachmentOptions = showAttachmentOptions;
    }

    public static NoteDetailMoreMenuState defaultState() {
        return new NoteDetailMoreMenuState(false, false);
    }

    @Override
    public final String toString() {
        return "NoteDetailMoreMenuState(expanded=" + this.expanded + ", showAttachmentOptions=" + this.showAttachmentOptions + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two Boolean hashes as 31 * first + second; Boolean.hashCode is 1231 for
        // true and 1237 for false, so (true, false) hashes to 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.expanded) * 31 + Boolean.hashCode(this.showAttachmentOptions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoteDetailMoreMenuState)) {
            return false;
        } else {
            NoteDetailMoreMenuState state = (NoteDetailMoreMenuState) other;
            // Equal only when both flags match.
            return this.expanded == state.expanded ? this.showAttachmentOptions == state.showAttachmentOptions : false;
        }
    }
}
