/*
 * Room insert adapter for the fav table. createQuery supplies an INSERT OR REPLACE statement with
 * ten positional parameters, so a conflicting row is replaced rather than rejected. bind fills
 * those parameters from one FavRecord in the same column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class FavInsertionAdapter extends EntityInsertAdapter {
	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `fav` (`uid`,`target_type`,`target_id`,`id`,`state`,`title`,`fav_time`,`sort_order`,`folder_type`,`emoji`) VALUES (?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public void bind(SQLiteStatement statement, Object entity) {
		FavRecord record = (FavRecord) entity;
		// Calling getClass on both arguments throws NullPointerException up front if either one is
		// null.
		statement.getClass();
		record.getClass();
		statement.bindText(1, record.getUid());
		statement.bindText(2, record.getTargetType());
		statement.bindText(3, record.getTargetId());
		String recordId = record.getRecordId();
		// Each nullable column (id, title, sort_order, folder_type, emoji) gets bindNull when its
		// getter returns null. The other columns are bound directly.
		if (recordId == null) {
			statement.bindNull(4);
		} else {
			statement.bindText(4, recordId);
		}
		statement.bindText(5, record.getState());
		String title = record.getTitle();
		if (title == null) {
			statement.bindNull(6);
		} else {
			statement.bindText(6, title);
		}

		statement.bindLong(7, record.getFavTime());
		Integer sortOrder = record.getSortOrder();
		if (sortOrder == null) {
			statement.bindNull(8);
		} else {
			// bindLong is the statement's only integer setter, so the boxed Integer is unboxed and
			// widened to long.
			statement.bindLong(8, sortOrder.intValue());
		}

		Integer folderType = record.getFolderType();
		if (folderType == null) {
			statement.bindNull(9);
		} else {
			statement.bindLong(9, folderType.intValue());
		}

		String emoji = record.getEmoji();
		if (emoji == null) {
			statement.bindNull(10);
		} else {
			statement.bindText(10, emoji);
		}
	}

}
