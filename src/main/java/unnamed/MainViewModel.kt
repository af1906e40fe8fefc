package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.ui.main.HomeDeviceEntries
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
    private val noteRepository: NoteRepository,
    audioPlayer: AgentScheduleRepository,
    private val accountRepository: AgentSessionRepository,
    private val preferences: PushStatusCenterRepository,
    accountManager: AccountManager,
    ringDevices: RingDeviceManagerHolder,
    gestureProcessor: RingAudioGestureProcessor,
    cardBinder: CardBinder,
    recordingController: CardRecordingController,
) : BaseViewModel(application) {
    private var refreshJob: Job? = null

    val selectedClientFlow = ringDevices.clients
    val homeTodoFlow = gestureProcessor.homeTodoState
    val homeDeviceFlow = gestureProcessor.homeDeviceState
    val dismissedTodoFlow = recordingController.dismissedTodos
    val dismissedTodoIdsFlow = recordingController.dismissedTodoIds

    /**
     * Null when the device entry switch is off, or when no ring and no owned card is known.
     */
    val homeDeviceEntry: StateFlow<HomeDeviceEntry?>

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

        val cardManager = cardBinder.cardManager
        cardManager.connectionState()
            .stateIn(viewModelScope, SharingStarted.Eagerly, CardConnectionState.Disconnected)
        cardManager.cardInfo()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        val cardOwnedByUser = combine(
            cardBinder.boundUserId,
            AppContainer.getInstance(application).userFlow.map { it?.uid },
        ) { boundUserId, uid -> boundUserId == uid }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        val deviceEntryEnabled = DeviceEntrySwitch.instance.enabledFlow(application)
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
        val cardState = combine(
            cardOwnedByUser,
            cardBinder.devices,
            cardManager.deviceStates(),
            cardManager.lastConnectedAddress(),
        ) { cardOwned, devices, deviceStates, lastAddress ->
            HomeCardState(cardOwned, devices, deviceStates, lastAddress)
        }
        // Re-emits the uid whenever the preferred home device changes, so the preference is read
        // again inside the entry combine.
        val homeUid = combine(
            AppContainer.getInstance(application).userFlow.map { it?.uid ?: "" },
            PreferredHomeDevice.changes,
        ) { uid, _ -> uid }

        homeDeviceEntry = combine(
            ringsWithSelection,
            cardState,
            homeUid,
            deviceEntryEnabled,
        ) { ringState, card, uid, enabled ->
            val (rings, selectedUserId) = ringState
            // A disabled switch hides the entry whatever devices are connected.
            if (!enabled) {
                return@combine null
            }
            val cardOwned = card.cardOwned
            val cardDevices = card.devices
            val deviceStates = card.deviceStates
            val lastAddress = card.lastConnectedAddress
            val preferredType = PreferredHomeDevice.get(application, uid)
            val connectedRings = rings.filter { it.connectionState == ConnectionState.Connected }
            // Cards count only when bound to the signed-in user; otherwise they take no part in
            // the choice or the count.
            val cardIds = if (cardOwned) cardDevices.deviceIds() else emptyList()
            val connectedCards = cardIds.filter {
                // Device states are keyed by the normalized address, so ids are normalized before
                // the lookup.
                deviceStates[CardAddress.normalize(it)]?.connectionState == CardConnectionState.Connected
            }
            // The total spans both kinds. For example, 1 connected ring and 2 connected cards give
            // 3, whichever entry is shown.
            val connectedCount = connectedRings.size + connectedCards.size

            // The preferred device type wins when such devices are known
            if (preferredType == HomeDeviceType.Ring && rings.isNotEmpty()) {
                // Prefers the ring of the selected user, else the first known ring, even if it is
                // not connected.
                val ring = rings.firstOrNull { it.deviceId == selectedUserId } ?: rings.first()
                return@combine HomeDeviceEntries.ringEntry(connectedCount, ring)
            }
            if (preferredType == HomeDeviceType.Card && cardIds.isNotEmpty()) {
                // Card choice order: the card matching the last connected address, then the
                // current device, then the first owned card.
                val cardId = cardIds.firstOrNull { HomeDeviceEntries.matchesAddress(it, lastAddress) }
                    ?: cardDevices.currentDevice()?.id
                    ?: cardIds.first()
                return@combine HomeDeviceEntries.cardEntry(connectedCount, cardId, deviceStates)
            }

            // Otherwise connected devices come first, then any known device
            val connectedSelectedRing = connectedRings.firstOrNull { it.deviceId == selectedUserId }
            if (connectedSelectedRing != null) {
                return@combine HomeDeviceEntries.ringEntry(connectedCount, connectedSelectedRing)
            }
            val connectedRing = connectedRings.firstOrNull()
            if (connectedRing != null) {
                return@combine HomeDeviceEntries.ringEntry(connectedCount, connectedRing)
            }
            val lastConnectedCard = connectedCards.firstOrNull { HomeDeviceEntries.matchesAddress(it, lastAddress) }
            if (lastConnectedCard != null) {
                return@combine HomeDeviceEntries.cardEntry(connectedCount, lastConnectedCard, deviceStates)
            }
            val connectedCard = connectedCards.firstOrNull()
            if (connectedCard != null) {
                return@combine HomeDeviceEntries.cardEntry(connectedCount, connectedCard, deviceStates)
            }
            val selectedRing = rings.firstOrNull { it.deviceId == selectedUserId }
            if (selectedRing != null) {
                return@combine HomeDeviceEntries.ringEntry(connectedCount, selectedRing)
            }
            val anyRing = rings.firstOrNull()
            if (anyRing != null) {
                return@combine HomeDeviceEntries.ringEntry(connectedCount, anyRing)
            }
            // No rings and no owned cards means there is nothing to show.
            if (cardIds.isEmpty()) {
                return@combine null
            }
            val cardId = cardIds.firstOrNull { HomeDeviceEntries.matchesAddress(it, lastAddress) }
                ?: cardDevices.currentDevice()?.id
                ?: cardIds.first()
            HomeDeviceEntries.cardEntry(connectedCount, cardId, deviceStates)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        viewModelScope.launch {
            // The hidden filter reads showHidden from the state at update time. A change to
            // showHidden alone does not filter again until the repository emits.
            repository.events.collectLatest { events ->
                _uiState.update { state ->
                    state.copy(events = toHomeNotes(events.filter { !it.isHidden() || state.showHidden }))
                }
            }
        }
        viewModelScope.launch {
            noteRepository.todoChanges.collectLatest {
                refreshTodayTodoOverview()
            }
        }
        viewModelScope.launch {
            combine(
                preferences.pushStatuses,
                accountManager.sessionTracker.activeNoteIds,
                AppContainer.getInstance(application).userFlow.flatMapLatest { user ->
                    val uid = user?.uid?.takeUnless { it.isBlank() }
                    // A blank uid is treated like no user, so no sessions are observed.
                    if (uid == null) {
                        flowOf(emptyList<AgentSession>())
                    } else {
                        accountRepository.dao().observeSessions(uid)
                    }
                },
            ) { statuses, activeNoteIds, sessions ->
                // Latest push status per note
                val latestStatuses = statuses
                    .filter { !it.noteId.isNullOrBlank() }
                    .groupBy { it.noteId!! }
                    .mapValues { (_, group) -> group.maxBy { it.createdAt } }
                // Only the newest push status per note is mapped. Status 1 and 4 have their own
                // values and every other code reads as unread.
                val result = latestStatuses.mapValues { (_, status) ->
                    when (status.status) {
                        1 -> SessionStatus.IN_PROGRESS
                        4 -> SessionStatus.AWAITING_ACTION
                        else -> SessionStatus.UNREAD
                    }
                }.toMutableMap()
                // Notes whose latest session awaits action and have no push status yet
                sessions.asSequence()
                    .filter { !it.noteId.isNullOrBlank() }
                    .groupBy { it.noteId!! }
                    .forEach { (noteId, group) ->
                        val latest = group.maxByOrNull { it.completedAt ?: it.updatedAt ?: it.createdAt ?: 0L }
                        // A push status for the note takes precedence, so a session only adds
                        // awaiting action where no push status exists. Sessions without any
                        // timestamp rank as 0.
                        if (latest != null && latest.status == 4 && !latestStatuses.containsKey(noteId)) {
                            result[noteId] = SessionStatus.AWAITING_ACTION
                        }
                    }
                // Active notes are applied last, so they override both push and session statuses.
                for (noteId in activeNoteIds) {
                    result[noteId] = SessionStatus.IN_PROGRESS
                }
                result
            }.collectLatest { statuses ->
                _uiState.update { it.copy(sessionStatuses = statuses) }
            }
        }
        viewModelScope.launch {
            preferences.pushStatuses.collectLatest { statuses ->
                val notifications = withContext(Dispatchers.IO) {
                    statuses.map { status ->
                        val item = NotificationItem(
                            status.createdAt,
                            status.status,
                            status.id,
                            status.userId,
                            status.type,
                            status.title,
                            status.content,
                            status.payload,
                            status.icon,
                            status.link,
                            status.noteId,
                        )
                        // Prefer the title of the linked note when it has one
                        val noteTitle = status.noteId?.let { noteId ->
                            noteRepository.getNote(noteId, true)?.getTitle()?.takeUnless { it.isBlank() }
                        }
                        if (noteTitle != null) {
                            // Rebuilt with the note title in place of the push title; every other
                            // field is copied unchanged.
                            NotificationItem(
                                item.createdAt,
                                item.status,
                                item.id,
                                item.userId,
                                item.type,
                                noteTitle,
                                item.content,
                                item.payload,
                                item.icon,
                                item.link,
                                item.noteId,
                            )
                        } else {
                            item
                        }
                    }
                }
                _uiState.update { it.copy(scheduleItems = notifications) }
            }
        }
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

    /**
     * Returns an empty list when no user is signed in. The query is limited to today's range.
     */
    suspend fun syncUserTodos(item: CalendarEvent): List<TodoRecord> {
        val uid = AppContainer.getInstance(application).userFlow.first()?.uid ?: return emptyList()
        val range = todayRange()
        return withContext(Dispatchers.IO) {
            todoRepository.selectListForEvent(uid, item, range.first, range.second)
        }
    }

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
