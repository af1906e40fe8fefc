/*
 * Room insert adapter that adds one FavSyncRecord to fav_sync using INSERT OR ABORT, so a
 * conflicting row fails the insert instead of replacing one.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class FavSyncInsertionAdapter extends EntityInsertAdapter {
	@Override
	public String createQuery() {
		return "INSERT OR ABORT INTO `fav_sync` (`seq`,`uid`,`mutation_id`,`payload`,`create_time`,`batch_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
	}

	@Override
	public void bind(SQLiteStatement statement, Object entity) {
		FavSyncRecord favSyncRecord = (FavSyncRecord) entity;
		statement.getClass();
		favSyncRecord.getClass();
		// Because the SQL wraps this parameter in nullif(?, 0), a seq of 0 is stored as NULL. Any
		// other seq is stored as given.
		statement.bindLong(1, favSyncRecord.getSeq());
		statement.bindText(2, favSyncRecord.getUid());
		statement.bindText(3, favSyncRecord.getMutationId());
		statement.bindText(4, favSyncRecord.getPayload());
		statement.bindLong(5, favSyncRecord.getCreateTime());
		String batchId = favSyncRecord.getBatchId();
		if (batchId != null) {
			statement.bindText(6, batchId);
		} else {
			statement.bindNull(6);
		}
	}
}
