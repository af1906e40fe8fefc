/*
 * Keeps the signed-in user's favorites as a Flow that is rebuilt from Room table invalidations.
 * Card loads, saves and sync requests go through a NoteSyncRepository and a SyncRetryController
 * running on an IO scope. Both read a cached FavSession, which is handed out only while the stored
 * uid and token still match the current ones. refreshSession rebuilds that session and then
 * requests a sync.
 */
package unnamed

import android.app.Application
import android.os.SystemClock
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FavoriteRepository(
    application: Application,
    database: AppDatabase,
) : CardBindingSource {

    private val userPrefs = AppContainer2.getInstance(application)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val version = AtomicLong()
    
    @Volatile
    private var cachedSession: FavSession? = null

    var started = false

    /**
     * Returns null when nothing is cached or when the current uid or access token differs from the
     * cached one. A session left over after sign-out or an account switch is therefore never used.
     */
    private fun session(): FavSession? {
        val cached = cachedSession ?: return null
        if (userPrefs.currentUid() != cached.uid || userPrefs.accessToken() != cached.token) {
            return null
        }
        return cached
    }


    private val repository = NoteSyncRepository(database, FavoriteRepositoryHelper()) { session() }
    private val sync = SyncRetryController(scope, repository, FavoriteSyncer(ApiClientHolder2.getInstance(application)), this::session, SystemClock::elapsedRealtime, SyncTimer(1), FavoriteSignal())
    /**
     * A new item flow starts whenever the uid changes, and flatMapLatest cancels the previous
     * user's flow. A null or blank uid yields a single empty list.
     */
    override val favorites: Flow<List<FavItem>> = userPrefs.userFlow
        .map { user -> user?.uid }
        .distinctUntilChanged()
        .flatMapLatest { uid ->
            if (uid != null && !uid.isBlank()) {
                // Emits whenever any of these tables change, and drives FavoriteItemsFlow for this
                // uid.
                val tableChanges = repository.database.invalidationTracker
                    .createFlow("fav", "fav_sync", "fav_state", "note", "topic", "memo", "agent_session")
                // Items of a previous user are dropped once the signed-in user changes
                FavoriteItemsFlow(tableChanges, repository, uid).map { list ->
                    if (userPrefs.currentUid() != uid) emptyList() else list
                }
            } else {
                flowOf(emptyList<FavItem>())
            }
        }
        .distinctUntilChanged()

    fun refreshSession() {
        // Every refresh raises the version, so each FavSession built here carries a higher number
        // than any earlier one.
        val newVersion = version.incrementAndGet()
        val uid = userPrefs.currentUid()
        val accessToken = userPrefs.accessToken()
        // A session is kept only when both uid and token are non-blank; otherwise the cache is
        // cleared.
        cachedSession = if (!uid.isNullOrBlank() && !accessToken.isBlank()) {
            FavSession(newVersion, uid, accessToken)
        } else {
            null
        }
        // Every refresh ends with a sync request with enabled set to false.
        setEnabled(false)
    }

    override fun setEnabled(enabled: Boolean) {
        sync.requestSync(enabled)
    }

    override suspend fun loadCards(target: FavTarget, enabled: Boolean) {
        withContext(Dispatchers.IO) {
            repository.loadCardsInternal(target, this@FavoriteRepository, enabled)
        }
    }

    override suspend fun saveCards(list: List<FavItem>) {
        withContext(Dispatchers.IO) {
            repository.applyCards(this@FavoriteRepository, list)
        }
    }

    /**
     * True while any current favorite has an equal target. Repeated identical answers are dropped.
     */
    override fun observeIsFavorite(target: FavTarget): Flow<Boolean> {
        return favorites
            .map { list -> list.any { it.target == target } }
            .distinctUntilChanged()
    }
}
