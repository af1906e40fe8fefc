/*
 * Runs a collection that reloads the favorite repository when the signed-in user changes. The user
 * flow is mapped to each user's uid by UidFlow, then passed through FlowOperators.distinctValues.
 * Each surviving uid reaches FavUidCollector, which compares it with the cached session's userId
 * and calls reload on a mismatch.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

internal class RoomFavRepositoryStart(val repository: FavoriteRepository) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val collector = FlowOperators.distinctValues(UidFlow(repository.userPrefs.userFlow))
        val collector2 = FavUidCollector(repository)
        collector.collect(collector2)
    }

    // Reloads the repository whenever the signed-in user's uid differs from the cached one
    class FavUidCollector(val repository: FavoriteRepository) : Emitter<String?> {
        override suspend fun emit(value: String?) {
            val cached: UserDataSyncState? = repository.cachedSession
            // A missing cached session counts as a null id. A null uid then matches it and causes
            // no reload, while any non-null uid with no cached session causes one.
            if (!Intrinsics.areEqual(if (cached != null) cached.userId else null, value)) {
                repository.reload()
            }
        }
    }

    // Maps the user flow to the user's uid
    class UidFlow(val userFlow: CollectableFlow2<UserInfo?>) : CollectableFlow2<String?> {
        override suspend fun collect(collector: Emitter<String?>) {
            userFlow.collect(uidMapCollector(collector))
        }

        /**
         * Adapts the downstream uid emitter so that it can receive UserInfo values.
         */
        class uidMapCollector(val downstream: Emitter<String?>) : Emitter<UserInfo?> {
            override suspend fun emit(value: UserInfo?) {
                // A null UserInfo is passed downstream as a null uid.
                downstream.emit(value?.uid)
            }
        }
    }
}
