package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

var introDialogShown = false

// Zero-width characters
val zeroWidthCharRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

// Three or more consecutive line breaks
val excessBlankLinesRegex = Regex("\\n{3,}")

val showUnFiledIntroDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteCoordinatorColumn(
    noteViewModel: NoteViewModel2,
    viewModel: MainViewModel,
    sizeState: SizeStateHolder,
    onBack: (NoteRecord) -> Unit,
    onSelect: (CalendarEvent2) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val onDismiss = remember(viewModel) {
        { notifications: Collection<StatusNotification>, includeRemote: Boolean ->
            val repository = viewModel.statusNotifications
            // Blank local ids are dropped. If none remain, nothing is dismissed, and remote ids
            // are ignored as well.
            val ids = notifications.map { it.id }.filter { !it.isBlank() }
            if (ids.isNotEmpty()) {
                val remoteIds = if (includeRemote) {
                    notifications.map { it.remoteId }.filter { !it.isBlank() }.distinct()
                } else {
                    emptyList()
                }
                // Local dismissal runs right away, and remote dismissal follows in a separate job.
                repository.dismiss(ids)
                if (remoteIds.isNotEmpty()) {
                    val pendingIds = remoteIds.mapNotNull { id -> id.takeIf { !it.isBlank() } }.distinct()
                    if (pendingIds.isNotEmpty()) {
                        val tracker = repository.jobTracker
                        // The generation is read before the job is launched, so a tracker reset
                        // that happens while the job is being registered is caught by the check
                        // below.
                        val generation = tracker.generation.get()
                        val job = repository.launch { repository.dismissRemote(pendingIds) }
                        tracker.activeJobs.add(job)
                        // If the job has already finished, invokeOnCompletion runs the handler at
                        // once. The job is therefore added to activeJobs first.
                        job.invokeOnCompletion(TrackedJobCompletion(tracker, job))
                        // The tracker's generation changed while launching: drop the job
                        if (tracker.generation.get() != generation) {
                            tracker.activeJobs.remove(job)
                            job.cancel()
                        }
                    }
                }
            }
        }
    }
    val notificationScope = rememberCoroutineScope()
    // The remembered DismissAction is built only once. Reading through this state means it still
    // calls the newest onDismiss after viewModel changes.
    val latestOnDismiss = rememberUpdatedState(onDismiss)
    val statusNotificationState = remember {
        StatusNotificationState(notificationScope, DismissAction(latestOnDismiss))
    }
    val statusUiState = viewModel.statusUiState.collectAsState()
    val events = statusUiState.value.events

    // Events the signed-in user dismissed are hidden
    val eventUserId = UserSession.get(context).currentUserId()?.takeUnless { it.isBlank() }
    val visibleEvents = if (eventUserId == null) {
        events
    } else {
        // This reloads when the user id changes. While the set is null (still loading), no events
        // are shown, so dismissed ones never flash on screen.
        val dismissedEventKeys = produceState<Set<String>?>(null, eventUserId) {
            value = DismissedItems.eventKeys(context)
        }.value
        if (dismissedEventKeys == null) {
            emptyList()
        } else {
            events.filter { !dismissedEventKeys.contains(eventDismissKey(it)) }
        }
    }

    // Ads the signed-in user dismissed are hidden
    val adUserId = UserSession.get(context).currentUserId()?.takeUnless { it.isBlank() }
    // Without a signed-in user, every active ad is shown unfiltered.
    val visibleAds = if (adUserId == null) {
        AdRepository.getInstance(context).activeAds()
    } else {
        // Until the dismissed ids arrive, the ad list stays empty.
        val dismissedAdIds = produceState<Set<String>?>(null, adUserId) {
            value = DismissedItems.adIds(context)
        }.value
        if (dismissedAdIds == null) {
            emptyList()
        } else {
            AdRepository.getInstance(context).activeAds().filter { !dismissedAdIds.contains(it.adId) }
        }
    }

    // This runs on every recomposition and replaces the entry under the same key.
    LocalEditorRegistry.current.editors["home_todo_editor"] = @Composable {
        HomeTodoEditor(statusNotificationState, viewModel, coroutineScope, context)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val pendingOpenNote = noteViewModel.pendingOpenNote
        val filterState = noteViewModel.filter.collectAsState()
        val snapshotState = noteViewModel.noteSnapshot.collectAsState(initial = null, context = Dispatchers.IO)
        val searchResultsState = noteViewModel.searchResults.collectAsState(initial = null, context = Dispatchers.IO)
        val isSearchFilter = filterState.value is NoteFilter.Search
        val notes = if (isSearchFilter) searchResultsState.value else snapshotState.value?.notes
        val shownFilter = if (isSearchFilter) noteViewModel.searchFilter.value else snapshotState.value?.filter
        // This is false while the shown data still belongs to an earlier filter, so stale notes
        // don't count as ready.
        val isCurrentFilter = shownFilter != null && isSameFilter(shownFilter, filterState.value)
        val renderedSnapshot = remember { mutableStateOf<NoteListSnapshot?>(null) }
        // The effect restarts whenever any key changes, cancelling the previous sync.
        LaunchedEffect(notes, filterState.value, isCurrentFilter, snapshotState.value) {
            syncRenderedNotes(
                notes,
                isCurrentFilter,
                filterState,
                noteViewModel,
                pendingOpenNote,
                snapshotState,
                renderedSnapshot
            )
        }
        val sortOrderState = noteViewModel.sortOrder.collectAsState(initial = NoteSortOrder.UPDATE_DESC)
        val layoutModeState = noteViewModel.layoutMode.collectAsState(initial = NoteLayoutMode.GRID)
        val listUiState = noteViewModel.listUiState.collectAsState()
        val isSearching = noteViewModel.isSearching.value
        // All notes in LINEAR layout take readiness from listUiState. Other cases also require the
        // rendered snapshot to match the latest one, except in search.
        val contentReady = if (filterState.value is NoteFilter.All && layoutModeState.value == NoteLayoutMode.LINEAR) {
            listUiState.value.contentReady
        } else {
            notes != null && isCurrentFilter && (isSearchFilter || renderedSnapshot.value == snapshotState.value)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            val isSyncing = noteViewModel.isSyncing.collectAsState()
            val isRefreshingState = remember { mutableStateOf(false) }
            // Keep the refresh indicator for at least a second, then wait up to two seconds for syncing to end
            LaunchedEffect(isRefreshingState.value) {
                // The effect restarts when the flag goes back to false, and then it has nothing to
                // do.
                if (!isRefreshingState.value) return@LaunchedEffect
                delay(1000L)
                // The indicator stays for 1 to 3 seconds. If syncing ends at 0.4s, it hides at 1s.
                // If syncing is still running at 3s, it hides anyway.
                withTimeoutOrNull(2000L) { snapshotFlow { isSyncing.value }.first { !it } }
                isRefreshingState.value = false
            }
            val refreshing = isRefreshingState.value
            val pullToRefreshState = rememberPullToRefreshState()
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = {
                    isRefreshingState.value = true
                    coroutineScope.launch { noteViewModel.refresh(filterState.value) }
                },
                state = pullToRefreshState,
                indicator = { NoteRefreshIndicator(sizeState, pullToRefreshState, refreshing) },
                content = {
                    NoteCoordinatorContent(
                        filterState,
                        noteViewModel,
                        sortOrderState,
                        sizeState,
                        onBack,
                        layoutModeState,
                        viewModel,
                        statusNotificationState,
                        statusUiState,
                        visibleEvents,
                        visibleAds,
                        listUiState,
                        onSelect,
                        contentReady
                    )
                }
            )
            // This centered spinner appears only while a search query is running.
            if (isSearchFilter && isSearching) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(36.dp),
                    color = colorResource(2131099921),
                    strokeWidth = 3.dp
                )
            }
        }
    }
}
