/*
 * Room insert adapter that writes one FavStateRecord into fav_state using INSERT OR REPLACE. Its
 * six fields are bound in column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class FavStateInsertionAdapter extends EntityInsertAdapter {
	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `fav_state` (`uid`,`revision`,`order_initialized`,`has_snapshot`,`initialize_enqueued`,`legacy_order`) VALUES (?,?,?,?,?,?)";
	}

	@Override
	public void bind(SQLiteStatement statement, Object entity) {
		FavStateRecord state = (FavStateRecord) entity;
		// getClass forces an early NullPointerException when either argument is null.
		statement.getClass();
		state.getClass();
		statement.bindText(1, state.getUid());
		statement.bindLong(2, state.getRevision());
		// Booleans are stored as integers; for example, orderInitialized true binds 1 and false
		// binds 0.
		statement.bindLong(3, state.getOrderInitialized() ? 1 : 0);
		statement.bindLong(4, state.getHasSnapshot() ? 1: 0);
		statement.bindLong(5, state.getInitializeEnqueued() ? 1 : 0);
		statement.bindText(6, state.getLegacyOrder());
	}
}
