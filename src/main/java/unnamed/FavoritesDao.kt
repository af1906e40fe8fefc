package unnamed

import androidx.sqlite.db.SupportSQLiteQuery

/**
 * The favourites DAO (AppDatabase.favoritesDao(); the first commit lacks it, written from its
 * implementation FavoritesDaoImpl): the user's favourites (fav), the queue of favourite changes
 * waiting for the server (fav_sync, in seq order) and the sync state (fav_state), and the titles of
 * the favourite notes, folders (topics) and assistant sessions.
 */
interface FavoritesDao {
    /** The user's favourites. */
    suspend fun fetchFavorites(uid: String): List<FavRecord>

    /** Titles of the user's folders with these ids. */
    suspend fun fetchTopicsByIds(uid: String, topicIds: List<String>): List<FavLocalObject>

    /** The user's queued changes, oldest first, at most limit. */
    suspend fun fetchFavoritesLimited(limit: Int, uid: String): List<FavSyncRecord>

    /** Queues a change. */
    suspend fun insertFavSync(favSyncRecord: FavSyncRecord)

    /** Puts the queued change (by seq) into a batch sent together. */
    suspend fun updateFavState(uid: String, revision: Long, key: String)

    /** Titles of the user's notes with these ids. */
    suspend fun fetchNotesByIds(uid: String, noteIds: List<String>): List<FavLocalObject>

    /** Titles by a query of the caller's. */
    suspend fun fetchFolderItem(filter: SupportSQLiteQuery): List<TitleRow>

    /** Drops the user's stored favourites (before a server snapshot replaces them). */
    suspend fun deleteFav(uid: String)

    /** Stores the user's sync state. */
    suspend fun upsertFavState(favStateRecord: FavStateRecord)

    /** How many favourites the user has. */
    suspend fun fetchFavoriteCount(uid: String): Int

    /** Titles of the user's assistant sessions with these ids. */
    suspend fun fetchSessionsByIds(uid: String, sessionIds: List<String>): List<FavLocalObject>

    /** Stores favourites. */
    suspend fun deleteFavorites(mutations: ArrayList<FavRecord>)

    /** Drops a queued change the server has taken (by seq and mutation id). */
    suspend fun updateFavSortOrder(uid: String, revision: Long, key: String)
}
