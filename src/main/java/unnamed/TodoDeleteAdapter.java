package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TodoDeleteAdapter extends EntityDeleteOrUpdateAdapter<TodoRecord> {
    @Override
    protected final void bind(SQLiteStatement sqlStatement, TodoRecord e) {
        // Only the id is bound. Every other field of the record is ignored by the delete.
        sqlStatement.bindText(1, e.getId());
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `todo` WHERE `id` = ?";
    }
}
