package unnamed;

import java.util.List;

public final class NotesHolder extends ApiClientHolder {
    private List<Note> notes;

    public NotesHolder(ClientInfo clientInfo, List<Note> notes) {
        super(clientInfo);
        this.notes = notes;
    }

    public final List<Note> getNotes() {
        return this.notes;
    }

    public final void setNotes(List<Note> list) {
        this.notes = list;
    }
}
