/*
 * Deletes one `chat` row by id: createQuery supplies the statement, and bind casts the item and
 * puts its id at the single placeholder.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class DeleteAdapter extends EntityDeleteOrUpdateAdapter {
  @Override
  public final String createQuery() {
    return "DELETE FROM `chat` WHERE `id` = ?";
  }

  @Override
  public final void bind(SQLiteStatement statement, Object item) {
    final ChatMessage entity = (ChatMessage) item;
    statement.bindText(1, entity.getId());
  }
}
