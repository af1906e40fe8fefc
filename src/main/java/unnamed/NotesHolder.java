/*
 * Holds client info through the base class together with a replaceable list of note references.
 */
package unnamed;

import java.util.List;

public final class NotesHolder extends ApiClientHolder {
    private List<NoteRef> notes;

    public NotesHolder(ClientInfo clientInfo, List<NoteRef> notes) {
        super(clientInfo);
        // The list reference is stored as given, so later changes to the caller's list show here.
        this.notes = notes;
    }

    public final List<NoteRef> getNotes() {
        return this.notes;
    }

    public final void setNotes(List<NoteRef> list) {
        this.notes = list;
    }
}
