/*
 * Room DAO for favorites and for their sync and state tables. Every method wraps its work in a
 * small function object and hands it to DBUtil.performSuspending on the shared database. Reads
 * pass true, false for the two flags and writes pass false, true. The insert, upsert and
 * list-submit functions receive the DAO itself, which owns the three insert adapters. Methods with
 * no result pass on the coroutine-suspended marker, or return Unit once the work has completed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.coroutines.Continuation;

public final class FavoritesDaoImpl implements FavoritesDao {
	/**
	 * The three adapters have no fields of their own, so one instance of each serves every call.
	 */
	public final RoomDatabase database;
	public final FavInsertionAdapter favInsertAdapter;
	public final FavSyncInsertionAdapter favSyncInsertAdapter;
	public final FavStateInsertionAdapter favStateInsertAdapter;

	public FavoritesDaoImpl(RoomDatabase database) {
		this.database = database;
		this.favInsertAdapter = new FavInsertionAdapter();
		this.favSyncInsertAdapter = new FavSyncInsertionAdapter();
		this.favStateInsertAdapter = new FavStateInsertionAdapter();
	}

	@Override
	public Object fetchFavorites(String uid, Continuation c) {
		return DBUtil.performSuspending(database, true, false, new FavListQueryFunction(uid, 0), c);
	}

	@Override
	public Object fetchTopicsByIds(String uid, List topicIds, Continuation c) {
		// Topic rows use the same column shape as note and session rows (id, title, ineligible,
		// archived, trashed, folder_type, emoji), so one QueryItemsLoader maps all three. Topics
		// report constant 0 for the three flags. QueryItemsLoader receives uid and the ids to bind
		// to the placeholders.
		String sql = inClause("SELECT id, name AS title, 0 AS ineligible, 0 AS archived, 0 AS trashed,\n        type AS folder_type, emoji FROM topic WHERE uid = ? AND id IN (", topicIds);
		return DBUtil.performSuspending(database, true, false, new QueryItemsLoader(sql, uid, topicIds), c);
	}

	@Override
	public Object fetchFavoritesLimited(int limit, String uid, Continuation c) {
		// The function takes uid first and limit second, the reverse of this method's parameter
		// order.
		return DBUtil.performSuspending(database, true, false, new FavSyncQuery(uid, limit), c);
	}

	@Override
	public Object insertFavSync(FavSyncRecord favSyncRecord, Continuation c) {
		Object coroutine = DBUtil.performSuspending(database, false, true, new InsertFavSyncFunction(this, favSyncRecord), c);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object updateFavState(String uid, long revision, String key, Continuation c) {
		// The function takes revision, key and uid in that order, which differs from this method's
		// parameters.
		Object coroutine = DBUtil.performSuspending(database, false, true, new UpdateFavStateFunction(revision, key, uid), c);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object fetchNotesByIds(String uid, List noteIds, Continuation c) {
		// A note's title falls back to the first 40 characters of its content when the trimmed
		// title is empty or null. Notes whose type is askAI are flagged as ineligible.
		String sql = inClause("SELECT id, COALESCE(NULLIF(trim(title), ''), substr(content, 1, 40)) AS title,\n        type = 'askAI' AS ineligible, is_archived AS archived, is_trashed AS trashed,\n        NULL AS folder_type, NULL AS emoji FROM note WHERE uid = ? AND id IN (", noteIds);
		return DBUtil.performSuspending(database, true, false, new QueryItemsLoader(sql, uid, noteIds), c);
	}

	@Override
	public Object fetchFolderItem(SupportSQLiteQuery filter, Continuation c) {
		// The caller's query is copied into a Room raw query so that its SQL and arguments can be
		// replayed inside the database block. The SQL text is also handed to TitleRowMapper.
		RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(filter).toRoomRawQuery();
		String label = rawQuery.getSql();
		return DBUtil.performSuspending(database, true, false, new TitleRowMapper(label, rawQuery), c);
	}

	@Override
	public Object deleteFav(String uid, Continuation c) {
		Object coroutine = DBUtil.performSuspending(database, false, true, new DeleteFavFunction(uid), c);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object upsertFavState(FavStateRecord favStateRecord, Continuation c) {
		Object coroutine = DBUtil.performSuspending(database, false, true, new UpsertFavStateFunction(this, favStateRecord), c);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object fetchFavoriteCount(String uid, Continuation c) {
		return DBUtil.performSuspending(database, true, false, new UidCountQueryFunction(uid, 1), c);
	}

	@Override
	public Object fetchSessionsByIds(String uid, List sessionIds, Continuation c) {
		// A session is ineligible when it is deleted, or when it links to a note whose id differs
		// from its own. An empty or null note_id counts as no link. The title falls back to
		// summary when it is empty.
		String sql = inClause("SELECT id, COALESCE(NULLIF(title, ''), summary) AS title,\n        (is_deleted = 1 OR (COALESCE(note_id, '') != '' AND note_id != id)) AS ineligible,\n        0 AS archived, 0 AS trashed, NULL AS folder_type, NULL AS emoji\n        FROM agent_session WHERE uid = ? AND id IN (", sessionIds);
		return DBUtil.performSuspending(database, true, false, new QueryItemsLoader(sql, uid, sessionIds), c);
	}

	@Override
	public Object deleteFavorites(ArrayList mutations, Continuation c) {
		// The whole mutation list goes to one ListSubmitAction rather than one database call per
		// item.
		Object coroutine = DBUtil.performSuspending(database, false, true, new ListSubmitAction(this, mutations), c);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object updateFavSortOrder(String uid, long revision, String key, Continuation c) {
		// Runs DeleteFavSyncMutation as a write, with uid, revision and key in that order.
		Object coroutine = DBUtil.performSuspending(database, false, true, new DeleteFavSyncMutation(uid, revision, key), c);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	/** The SQL with one placeholder per id and the closing parenthesis, e.g. "id IN (?,?,?)" for 3 ids. */
	private static String inClause(String prefix, List ids) {
		StringBuilder sql = new StringBuilder(prefix);
		// An empty list appends no placeholders, so the result ends in "IN ()".
		StringUtil.appendPlaceholders(sql, ids.size());
		return sql.append(")").toString();
	}
}
