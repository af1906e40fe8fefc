/*
 * Request payload that pairs a client session with a list of note ids; the constructor and the
 * setter reject null through getClass().
 */
package unnamed;

import java.util.List;

public final class NoteIdsCommand extends ApiClientHolder {
    private List<String> noteIds;

    public NoteIdsCommand(ClientInfo accountSession, List<String> noteIds) {
        super(accountSession);
        accountSession.getClass();
        noteIds.getClass();
        // The list is kept by reference, not copied.
        this.noteIds = noteIds;
    }

    public final List<String> getNoteIds() {
        return this.noteIds;
    }

    public final void setNoteIds(List<String> noteIds) {
        noteIds.getClass();
        this.noteIds = noteIds;
    }
}
