package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

/**
 * Deletes the memo row matching the entity's id; other fields are ignored.
 */
public final class MemoDeleteAdapter extends EntityDeleteOrUpdateAdapter {
  public MemoDeleteAdapter() {
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `memo` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SQLiteStatement statement, final Object o) {
    final Memo entity = (Memo) o;
    statement.bindText(1, entity.getId());
  }
}
