package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Deletes one `link` row by id; no other field of the Article is read.
 */
public final class DeleteLinkAdapter extends EntityDeleteOrUpdateAdapter {
    // Binds the id of the row to delete
    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        Article entity = (Article) item;
        statement.bindText(1, entity.getId());
    }

    // SQL of this adapter
    @Override
    public final String createQuery() {
        return "DELETE FROM `link` WHERE `id` = ?";
    }
}
