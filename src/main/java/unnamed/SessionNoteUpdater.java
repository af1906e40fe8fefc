/*
 * Sets note_id on the agent_session row that matches the session id and uid, but only while its
 * note_id is null or empty. It returns the change count that ChangeCounter reports for the given
 * database. The statement is closed whatever happens, and any failure is rethrown unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class SessionNoteUpdater implements Function1 {
    public final String noteId;
    public final String sessionId;
    public final String userId;

    public SessionNoteUpdater(String str, String str2, String str3) {
        this.noteId = str;
        this.sessionId = str2;
        this.userId = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String noteId = this.noteId;
            String sessionId = this.sessionId;
            String userId = this.userId;
            SupportDatabase database = (SupportDatabase) obj;
            database.getClass();
            // Because of the guard, a row that already has a note, or a missing row, updates
            // nothing.
            SQLiteStatement statement = database.compileStatement("UPDATE agent_session SET note_id = ?\n        WHERE id = ? AND uid = ? AND (note_id IS NULL OR note_id = '')");
            int changes;
            try {
                // Bind indexes are 1-based and follow the placeholder order: note id, then session
                // id, then user id.
                statement.bindText(1, noteId);
                statement.bindText(2, sessionId);
                statement.bindText(3, userId);
                statement.executeUpdateDelete();
                changes = ChangeCounter.changes(database);
            } finally {
                statement.close();
            }
            return changes;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
