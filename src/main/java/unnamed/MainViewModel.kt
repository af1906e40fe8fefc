package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
//w import com.lorleto.prirelia.common.ui.main.HomeDeviceEntries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import com.prirelia.ring.sdk.ConnectionState

class MainViewModel(
    application: Application,
    private val repository: CalendarRepository,
    private val todoRepository: TodoDao2,
    private val noteDao: NoteDaoBase,
    val noteRepository: NoteRepository2,
//w     audioPlayer: AgentScheduleRepository,
    private val accountRepository: AgentSessionRepository,
//w     private val preferences: PushStatusCenterRepository,
//w     accountManager: AccountManager,
    ringDevices: RingDeviceManagerHolder,
    gestureProcessor: RingAudioGestureProcessor,
//w     cardBinder: CardBinder,
//w     recordingController: CardRecordingController,
    syncManager: SyncManager,
) : BaseViewModel(application) {
    private var refreshJob: Job? = null

    /** The notes' sync as the main screen drives it: a run as it starts, the rest on resume and stop. */
    val homeSync = HomeSync(syncManager)

    val selectedClientFlow = ringDevices.clients
//w     val homeTodoFlow = gestureProcessor.homeTodoState
//w     val homeDeviceFlow = gestureProcessor.homeDeviceState
//w     val dismissedTodoFlow = recordingController.dismissedTodos
//w     val dismissedTodoIdsFlow = recordingController.dismissedTodoIds

//w     /**
//w      * Null when the device entry switch is off, or when no ring and no owned card is known.
//w      */
//w     val homeDeviceEntry: StateFlow<HomeDeviceEntry?>

    private val _uiState = MutableStateFlow(HomeOverviewUiState())
    val uiStateFlow: StateFlow<HomeOverviewUiState> = _uiState.asStateFlow()

    init {
        // The selected ring client matches the selected user id and falls back to the first client
        val selectedClient = combine(selectedClientFlow, ringDevices.selectedUserId) { clients, userId ->
            userId?.let { id -> clients.firstOrNull { it.userId == id } } ?: clients.firstOrNull()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // These states are kept hot for the lifetime of the view model
        selectedClient
            .flatMapLatest { it?.activityState ?: flowOf(ConnectionState.Idle) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState.Idle)
        selectedClient
            .flatMapLatest { it?.batteryStatus ?: flowOf(null) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        selectedClient
            .flatMapLatest { it?.batteryLevel ?: flowOf(null) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Number of connected ring clients
        selectedClientFlow
            .flatMapLatest { clients ->
                if (clients.isEmpty()) {
                    // Combining an empty list of flows would not emit, so an empty client list
                    // maps straight to a count of zero.
                    flowOf(0)
                } else {
                    combine(clients.map { it.connectionState }) { states ->
                        states.count { it == ConnectionState.Connected }
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

//w         val cardManager = cardBinder.cardManager
//w         cardManager.connectionState()
//w             .stateIn(viewModelScope, SharingStarted.Eagerly, CardConnectionState.Disconnected)
//w         cardManager.cardInfo()
//w             .stateIn(viewModelScope, SharingStarted.Eagerly, null)

//w         val cardOwnedByUser = combine(
//w             cardBinder.boundUserId,
//w             AppContainer.getInstance(application).userFlow.map { it?.uid },
//w         ) { boundUserId, uid -> boundUserId == uid }
//w             .distinctUntilChanged()
//w             .stateIn(viewModelScope, SharingStarted.Eagerly, false)
//w         val deviceEntryEnabled = DeviceEntrySwitch.instance.enabledFlow(application)
        val ringsWithSelection = combine(
            selectedClientFlow.flatMapLatest { clients ->
                if (clients.isEmpty()) {
                    // Same as the connected count: an empty client list must emit an empty list
                    // directly, or the whole entry combine would never emit.
                    flowOf(emptyList<HomeRingInput>())
                } else {
                    combine(
                        clients.map { client ->
                            combine(
                                client.connectionState,
                                client.activityState,
                                client.batteryStatus,
                                client.batteryLevel,
                            ) { connection, activity, battery, level ->
                                HomeRingInput(client.userId, connection, activity, battery, level)
                            }
                        }
                    ) { it.toList() }
                }
            },
            ringDevices.selectedUserId,
            ::Pair,
        )
//w         val cardState = combine(
//w             cardOwnedByUser,
//w             cardBinder.devices,
//w             cardManager.deviceStates(),
//w             cardManager.lastConnectedAddress(),
//w         ) { cardOwned, devices, deviceStates, lastAddress ->
//w             HomeCardState(cardOwned, devices, deviceStates, lastAddress)
//w         }
//w         // Re-emits the uid whenever the preferred home device changes, so the preference is read
//w         // again inside the entry combine.
//w         val homeUid = combine(
//w             AppContainer.getInstance(application).userFlow.map { it?.uid ?: "" },
//w             PreferredHomeDevice.changes,
//w         ) { uid, _ -> uid }

//w         homeDeviceEntry = combine(
//w             ringsWithSelection,
//w             cardState,
//w             homeUid,
//w             deviceEntryEnabled,
//w         ) { ringState, card, uid, enabled ->
//w             val (rings, selectedUserId) = ringState
//w             // A disabled switch hides the entry whatever devices are connected.
//w             if (!enabled) {
//w                 return@combine null
//w             }
//w             val cardOwned = card.cardOwned
//w             val cardDevices = card.devices
//w             val deviceStates = card.deviceStates
//w             val lastAddress = card.lastConnectedAddress
//w             val preferredType = PreferredHomeDevice.get(application, uid)
//w             val connectedRings = rings.filter { it.connectionState == ConnectionState.Connected }
//w             // Cards count only when bound to the signed-in user; otherwise they take no part in
//w             // the choice or the count.
//w             val cardIds = if (cardOwned) cardDevices.deviceIds() else emptyList()
//w             val connectedCards = cardIds.filter {
//w                 // Device states are keyed by the normalized address, so ids are normalized before
//w                 // the lookup.
//w                 deviceStates[CardAddress.normalize(it)]?.connectionState == CardConnectionState.Connected
//w             }
//w             // The total spans both kinds. For example, 1 connected ring and 2 connected cards give
//w             // 3, whichever entry is shown.
//w             val connectedCount = connectedRings.size + connectedCards.size

//w             // The preferred device type wins when such devices are known
//w             if (preferredType == HomeDeviceType.Ring && rings.isNotEmpty()) {
//w                 // Prefers the ring of the selected user, else the first known ring, even if it is
//w                 // not connected.
//w                 val ring = rings.firstOrNull { it.deviceId == selectedUserId } ?: rings.first()
//w                 return@combine HomeDeviceEntries.ringEntry(connectedCount, ring)
//w             }
//w             if (preferredType == HomeDeviceType.Card && cardIds.isNotEmpty()) {
//w                 // Card choice order: the card matching the last connected address, then the
//w                 // current device, then the first owned card.
//w                 val cardId = cardIds.firstOrNull { HomeDeviceEntries.matchesAddress(it, lastAddress) }
//w                     ?: cardDevices.currentDevice()?.id
//w                     ?: cardIds.first()
//w                 return@combine HomeDeviceEntries.cardEntry(connectedCount, cardId, deviceStates)
//w             }

//w             // Otherwise connected devices come first, then any known device
//w             val connectedSelectedRing = connectedRings.firstOrNull { it.deviceId == selectedUserId }
//w             if (connectedSelectedRing != null) {
//w                 return@combine HomeDeviceEntries.ringEntry(connectedCount, connectedSelectedRing)
//w             }
//w             val connectedRing = connectedRings.firstOrNull()
//w             if (connectedRing != null) {
//w                 return@combine HomeDeviceEntries.ringEntry(connectedCount, connectedRing)
//w             }
//w             val lastConnectedCard = connectedCards.firstOrNull { HomeDeviceEntries.matchesAddress(it, lastAddress) }
//w             if (lastConnectedCard != null) {
//w                 return@combine HomeDeviceEntries.cardEntry(connectedCount, lastConnectedCard, deviceStates)
//w             }
//w             val connectedCard = connectedCards.firstOrNull()
//w             if (connectedCard != null) {
//w                 return@combine HomeDeviceEntries.cardEntry(connectedCount, connectedCard, deviceStates)
//w             }
//w             val selectedRing = rings.firstOrNull { it.deviceId == selectedUserId }
//w             if (selectedRing != null) {
//w                 return@combine HomeDeviceEntries.ringEntry(connectedCount, selectedRing)
//w             }
//w             val anyRing = rings.firstOrNull()
//w             if (anyRing != null) {
//w                 return@combine HomeDeviceEntries.ringEntry(connectedCount, anyRing)
//w             }
//w             // No rings and no owned cards means there is nothing to show.
//w             if (cardIds.isEmpty()) {
//w                 return@combine null
//w             }
//w             val cardId = cardIds.firstOrNull { HomeDeviceEntries.matchesAddress(it, lastAddress) }
//w                 ?: cardDevices.currentDevice()?.id
//w                 ?: cardIds.first()
//w             HomeDeviceEntries.cardEntry(connectedCount, cardId, deviceStates)
//w         }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

//w         viewModelScope.launch {
//w             // The hidden filter reads showHidden from the state at update time. A change to
//w             // showHidden alone does not filter again until the repository emits.
//w             repository.events.collectLatest { events ->
//w                 _uiState.update { state ->
//w                     state.copy(events = toHomeNotes(events.filter { !it.isHidden() || state.showHidden }))
//w                 }
//w             }
//w         }
        viewModelScope.launch {
            noteRepository.todoChanges.collectLatest {
                refreshTodayTodoOverview()
            }
        }
//w         viewModelScope.launch {
//w             combine(
//w                 preferences.pushStatuses,
//w                 accountManager.sessionTracker.activeNoteIds,
//w                 AppContainer.getInstance(application).userFlow.flatMapLatest { user ->
//w                     val uid = user?.uid?.takeUnless { it.isBlank() }
//w                     // A blank uid is treated like no user, so no sessions are observed.
//w                     if (uid == null) {
//w                         flowOf(emptyList<AgentSession>())
//w                     } else {
//w                         accountRepository.dao().observeSessions(uid)
//w                     }
//w                 },
//w             ) { statuses, activeNoteIds, sessions ->
//w                 // Latest push status per note
//w                 val latestStatuses = statuses
//w                     .filter { !it.noteId.isNullOrBlank() }
//w                     .groupBy { it.noteId!! }
//w                     .mapValues { (_, group) -> group.maxBy { it.createdAt } }
//w                 // Only the newest push status per note is mapped. Status 1 and 4 have their own
//w                 // values and every other code reads as unread.
//w                 val result = latestStatuses.mapValues { (_, status) ->
//w                     when (status.status) {
//w                         1 -> SessionStatus.IN_PROGRESS
//w                         4 -> SessionStatus.AWAITING_ACTION
//w                         else -> SessionStatus.UNREAD
//w                     }
//w                 }.toMutableMap()
//w                 // Notes whose latest session awaits action and have no push status yet
//w                 sessions.asSequence()
//w                     .filter { !it.noteId.isNullOrBlank() }
//w                     .groupBy { it.noteId!! }
//w                     .forEach { (noteId, group) ->
//w                         val latest = group.maxByOrNull { it.completedAt ?: it.updatedAt ?: it.createdAt ?: 0L }
//w                         // A push status for the note takes precedence, so a session only adds
//w                         // awaiting action where no push status exists. Sessions without any
//w                         // timestamp rank as 0.
//w                         if (latest != null && latest.status == 4 && !latestStatuses.containsKey(noteId)) {
//w                             result[noteId] = SessionStatus.AWAITING_ACTION
//w                         }
//w                     }
//w                 // Active notes are applied last, so they override both push and session statuses.
//w                 for (noteId in activeNoteIds) {
//w                     result[noteId] = SessionStatus.IN_PROGRESS
//w                 }
//w                 result
//w             }.collectLatest { statuses ->
//w                 _uiState.update { it.copy(sessionStatuses = statuses) }
//w             }
//w         }
//w         viewModelScope.launch {
//w             preferences.pushStatuses.collectLatest { statuses ->
//w                 val notifications = withContext(Dispatchers.IO) {
//w                     statuses.map { status ->
//w                         val item = NotificationItem(
//w                             status.createdAt,
//w                             status.status,
//w                             status.id,
//w                             status.userId,
//w                             status.type,
//w                             status.title,
//w                             status.content,
//w                             status.payload,
//w                             status.icon,
//w                             status.link,
//w                             status.noteId,
//w                         )
//w                         // Prefer the title of the linked note when it has one
//w                         val noteTitle = status.noteId?.let { noteId ->
//w                             noteRepository.getNote(noteId, true)?.getTitle()?.takeUnless { it.isBlank() }
//w                         }
//w                         if (noteTitle != null) {
//w                             // Rebuilt with the note title in place of the push title; every other
//w                             // field is copied unchanged.
//w                             NotificationItem(
//w                                 item.createdAt,
//w                                 item.status,
//w                                 item.id,
//w                                 item.userId,
//w                                 item.type,
//w                                 noteTitle,
//w                                 item.content,
//w                                 item.payload,
//w                                 item.icon,
//w                                 item.link,
//w                                 item.noteId,
//w                             )
//w                         } else {
//w                             item
//w                         }
//w                     }
//w                 }
//w                 _uiState.update { it.copy(scheduleItems = notifications) }
//w             }
//w         }
    }

    fun completeTodo(item: TodoRecord) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                item.setCompleted(true)
                item.setCompletedTime(Date())
                noteRepository.saveTodos(listOf(item))
            }
            refreshTodayTodoOverview()
        }
    }

    /**
     * Suspends until the write finishes. The refresh it starts is launched separately and not
     * awaited.
     */
    suspend fun saveTodo(item: TodoRecord) {
        withContext(Dispatchers.IO) {
            todoRepository.updateTodo(item)
        }
        refreshTodayTodoOverview()
    }

    suspend fun deleteTodo(item: TodoRecord) {
        withContext(Dispatchers.IO) {
            todoRepository.deleteTodo(item.getId())
        }
        refreshTodayTodoOverview()
    }

//w     /**
//w      * Returns an empty list when no user is signed in. The query is limited to today's range.
//w      */
//w     suspend fun syncUserTodos(item: CalendarEvent): List<TodoRecord> {
//w         val uid = AppContainer.getInstance(application).userFlow.first()?.uid ?: return emptyList()
//w         val range = todayRange()
//w         return withContext(Dispatchers.IO) {
//w             todoRepository.selectListForEvent(uid, item, range.first, range.second)
//w         }
//w     }

    private fun refreshTodayTodoOverview() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val todayDate = homeTodoCardDismissalDate()
            val uid = AppContainer.getInstance(application).userFlow.first()?.uid
            // With no user the lists are cleared, but the card date and version still update.
            if (uid.isNullOrEmpty()) {
                _uiState.update {
                    it.copy(
                        todayTodos = emptyList(),
                        todayTodoIds = emptySet(),
                        todayTodoDismissedIds = emptySet(),
                        todayTodoCardDate = todayDate,
                        todoOverviewVersion = it.todoOverviewVersion + 1L,
                    )
                }
                return@launch
            }
            val range = todayRange()
            val todayTodos = withContext(Dispatchers.IO) {
                todoRepository.selectListByTopicId(uid, range.first, range.second)
            }
            val dismissedIds = dismissedHomeTodoIds(
                application,
                todayDate,
                todayTodos.map { it.getId() },
            )
            _uiState.update {
                it.copy(
                    todayTodos = todayTodos,
                    todayTodoIds = todayTodos.mapTo(LinkedHashSet()) { todo -> todo.getId() },
                    todayTodoDismissedIds = dismissedIds,
                    todayTodoCardDate = todayDate,
                    todoOverviewVersion = it.todoOverviewVersion + 1L,
                )
            }
        }
    }
}
