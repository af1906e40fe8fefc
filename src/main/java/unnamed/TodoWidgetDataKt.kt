package unnamed

import android.content.Context
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

val lock = TodoWidgetLock()
/**
 * Shared version counter passed to every snapshot flow; bumpTodoWidgetDataVersion increments it
 * atomically.
 */
val versionFlow = MutableStateFlow(0L)

// Completion states applied locally per navigator, keyed by item id, until the loaded data catches up.
val snapshotState = MutableStateFlow<Map<CalendarNavigator, Map<String, TodoWidgetItem>>>(emptyMap())

fun bumpTodoWidgetDataVersion() {
    versionFlow.update { it + 1 }
}

/**
 * combine waits until all four sources have emitted. The callbackFlow sends one Unit and stays
 * open, and distinctUntilChanged stops repeat emissions for the same user id.
 */
fun combinedWidgetFlow(context: Context): Flow<Unit> {
    return combine(
        ConfigManager.getInstance(context).currentUser.map { it?.uid }.distinctUntilChanged(),
        AppDatabase.getInstance(context).invalidationTracker.createFlow("todo", "note", "chat", "agent_session"),
        Audio2ContentContinuation5.flow,
        callbackFlow<Unit> { trySend(Unit); awaitClose() },
    ) { _, _, _, _ -> }
}

fun observeTodoWidgetSnapshot(
    context: Context,
    navigator: CalendarNavigator,
    respectCompletionState: Boolean,
): Flow<TodoWidgetSnapshot> {
    val repository = TodoWidgetRepository(context)
    val uidFlow = ConfigManager.getInstance(context).currentUser.map { it?.uid }

    return flow(
        TodoWidgetSnapshotCoroutine(
            uidFlow = uidFlow,
            versionFlow = versionFlow,
            snapshotLoader = SnapshotLoaderContinuation(repository, navigator),
        ),
    ).let { flow ->
        if (!respectCompletionState) {
            // Without overlays, the loaded snapshots pass through unchanged.
            return@let flow
        }

        // Runs again when either the loaded snapshot or the overlay map changes. The update below
        // can trigger one more pass, which filters to the same map, and StateFlow ignores that
        // equal value.
        flow.combine(snapshotState) { basePayload, completionMap ->
            val baseData = basePayload.data
            val optimisticIds = completionMap[navigator] ?: emptyMap()

            val adjusted = basePayload.copy(
                data = TodoWidgetData2(
                    uid = baseData.uid,
                    cards = applyState(optimisticIds, baseData, baseData.cards),
                    todos = applyState(optimisticIds, baseData, baseData.todos),
                    cardGroups = baseData.cardGroups.map { group ->
                        TodoWidgetCard(
                            contact = group.contact,
                            displayName = group.displayName,
                            items = applyState(optimisticIds, baseData, group.items),
                        )
                    },
                    inbox = applyState(optimisticIds, baseData, baseData.inbox),
                    existingTodoIds = baseData.existingTodoIds,
                ),
            )

            // Prunes only on settled results, so loading or error payloads keep pending overrides.
            if (!adjusted.loading && !adjusted.error) {
                // Only cards are indexed. For example, an override for item a with completed=true
                // stays while loaded card a is false, and is dropped once a turns true or a is not
                // among the cards.
                val remoteIndex = baseData.cards.associateBy { it.id }
                snapshotState.update { current ->
                    val list = current[navigator].orEmpty()
                    // Keep only overrides whose loaded item still disagrees with them.
                    val desiredState = list.filterValues { optimistic ->
                        optimistic.uid == baseData.uid &&
                            remoteIndex[optimistic.id].let { remote ->
                                remote != null && remote.isCompleted != optimistic.isCompleted
                            }
                    }
                    // Removes the navigator's key rather than storing an empty map.
                    if (desiredState.isEmpty()) {
                        current - navigator
                    } else {
                        current.plus(navigator to desiredState)
                    }
                }
            }
            adjusted
        }
    }.flowOn(Dispatchers.IO)
}

fun applyState(
    overlays: Map<String, TodoWidgetItem>,
    data: TodoWidgetData2,
    items: List<TodoWidgetItem>,
): List<TodoWidgetItem> = items.map { item ->
    val overlay = overlays[item.id]
    // An overlay applies only when its uid matches both the snapshot's and the item's, so another
    // user's overrides are ignored.
    if (overlay == null || overlay.uid != data.uid || overlay.uid != item.uid) {
        item
    } else {
        item.copyRecord(
            isCompleted = overlay.isCompleted,
            completedTime = overlay.completedTime,
        )
    }
}
