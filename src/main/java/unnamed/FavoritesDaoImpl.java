package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.room.RoomDatabase;

/**
 * Every call goes through performSuspending. Reads pass (true, false) and writes pass (false,
 * true). Writes report Unit, but pass the suspension marker through so the caller can suspend.
 */
public final class FavoritesDaoImpl implements FavoritesDao {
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
	public Object fetchFavorites(String uid, RoomFavListCoroutine c) {
		return CoroutinesRoom.performSuspending(c, new FavListQueryFunction(uid, 0), database, true, false);
	}

	@Override
	public Object fetchTopicsByIds(String uid, List topicIds, RoomFavTitlesCoroutine c) {
		// One placeholder per id is appended before the closing parenthesis, e.g. 3 ids give "id
		// IN (?,?,?)". The SQL text therefore varies with list size, and ids are bound after uid.
		String sql = StringJoiner.closeWithPlaceholders(
			")",
			SecaApplication.builder(
				"SELECT id, name AS title, 0 AS ineligible, 0 AS archived, 0 AS trashed,\n        type AS folder_type, emoji FROM topic WHERE uid = ? AND id IN ("
			),
			topicIds
		);
		return CoroutinesRoom.performSuspending(
			c,
			new TopicsByIdsFunction(sql, uid, topicIds),
			database,
			true,
			false
		);
	}

	/**
	 * Unlike the other methods, the parameter order here is limit, continuation, uid.
	 */
	@Override
	public Object fetchFavoritesLimited(int limit, ContinuationImpl c, String uid) {
		return CoroutinesRoom.performSuspending(c, new FavSyncQuery(uid, limit), database, true, false);
	}

	@Override
	public Object insertFavSync(FavSyncRecord favSyncRecord, SuspendLambda c) {
		Object coroutine = CoroutinesRoom.performSuspending(
			c,
			new InsertFavSyncFunction(this, favSyncRecord),
			database,
			false,
			true
		);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object updateFavState(String uid, long revision, String key, RoomFavBatchChunkCoroutine c) {
		Object coroutine = CoroutinesRoom.performSuspending(
			c,
			new UpdateFavStateFunction(revision, key, uid),
			database,
			false,
			true
		);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object fetchNotesByIds(String uid, List noteIds, RoomFavTitlesCoroutine c) {
		// Untitled or blank-titled notes fall back to the first 40 characters of content. Notes of
		// type askAI are flagged ineligible.
		String sql = StringJoiner.closeWithPlaceholders(
			")",
			SecaApplication.builder(
				"SELECT id, COALESCE(NULLIF(trim(title), ''), substr(content, 1, 40)) AS title,\n        type = 'askAI' AS ineligible, is_archived AS archived, is_trashed AS trashed,\n        NULL AS folder_type, NULL AS emoji FROM note WHERE uid = ? AND id IN ("
			),
			noteIds
		);
		return CoroutinesRoom.performSuspending(
			c,
			new NotesByIdsFunction(sql, uid, noteIds),
			database,
			true,
			false
		);
	}

	@Override
	public Object fetchFolderItem(SupportQuery filter, RoomFavTitlesCoroutine c) {
		// the pool read loads the query class before the factory call
		TreeMap<Integer, PooledQuery> queryPool = PooledQuery.queryPool;
		ScrollerEntry scrollerEntry = ((PooledQuery.Factory) null).copyFrom(filter).toRawQuery();
		String label = scrollerEntry.label;
		return CoroutinesRoom.performSuspending(
			c,
			new TitleRowMapper(label, scrollerEntry),
			database,
			true,
			false
		);
	}

	@Override
	public Object deleteFav(String uid, RoomFavAcceptInnerCoroutine c) {
		Object coroutine = CoroutinesRoom.performSuspending(c, new DeleteFavFunction(uid), database, false, true);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object upsertFavState(FavStateRecord favStateRecord, RoomFavAcceptInnerCoroutine c) {
		Object coroutine = CoroutinesRoom.performSuspending(
			c,
			new UpsertFavStateFunction(this, favStateRecord),
			database,
			false,
			true
		);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object fetchFavoriteCount(String uid, ContinuationImpl c) {
		return CoroutinesRoom.performSuspending(c, new UidCountQueryFunction(uid, 1), database, true, false);
	}

	@Override
	public Object fetchSessionsByIds(String uid, List sessionIds, RoomFavTitlesCoroutine c) {
		// A blank title falls back to summary. A session is ineligible if deleted or linked to a
		// note id other than its own.
		String sql = StringJoiner.closeWithPlaceholders(
			")",
			SecaApplication.builder(
				"SELECT id, COALESCE(NULLIF(title, ''), summary) AS title,\n        (is_deleted = 1 OR (COALESCE(note_id, '') != '' AND note_id != id)) AS ineligible,\n        0 AS archived, 0 AS trashed, NULL AS folder_type, NULL AS emoji\n        FROM agent_session WHERE uid = ? AND id IN ("
			),
			sessionIds
		);
		return CoroutinesRoom.performSuspending(
			c,
			new QueryItemsLoader(sql, uid, sessionIds),
			database,
			true,
			false
		);
	}

	@Override
	public Object deleteFavorites(ArrayList mutations, RoomFavAcceptInnerCoroutine c) {
		Object coroutine = CoroutinesRoom.performSuspending(
			c,
			new ListSubmitAction(this, mutations),
			database,
			false,
			true
		);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	@Override
	public Object updateFavSortOrder(String uid, long revision, String key, SuspendLambda c) {
		Object coroutine = CoroutinesRoom.performSuspending(
			c,
			new DeleteFavSyncMutation(uid, revision, key),
			database,
			false,
			true
		);
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}
}
