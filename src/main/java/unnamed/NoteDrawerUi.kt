/*
 * Builds the sidebar of a reveal drawer in Jetpack Compose. It shows a top bar with login and
 * profile, then a pull-to-refresh scroll area with fixed entries (all notes, published, ask,
 * inbox) and collapsible favorites, chats, folders, topics and tags sections. noteDrawerContent
 * collects the view models' flows, merges locally pending chats into the loaded history, filters
 * favorites and sorts topics by their saved order, then hands the same lists to every section. One
 * selectedItem state, shared by all sections, records which source a highlighted item was picked
 * from; effects clear it when the current key changes or the item leaves that source, and
 * resolveItemType chooses a source with the same isSelected check. Helpers draw the ad card, the
 * bottom header button and the section shell with its stored collapse flag, and open ad targets as
 * web pages or deep links.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskHandler
import androidx.compose.foundation.background as shapedBackground
import dagger.hilt.EntryPoints
import java.net.URI
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fixed 180dp-wide menu row. When showArrow is true, a weighted spacer pushes the arrow to the
 * row's right edge; otherwise the text sits alone at the left.
 */
@Composable
fun menuLabel(
    text: String,
    color: ComposeColor = colorResource(R.color.button_secondary_text),
    showArrow: Boolean = false
) {
    Row(Modifier.width(180.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = color)
        if (showArrow) {
            Spacer(Modifier.weight(1f))
            Icon(Icons.AutoMirrored.Filled.ArrowRight, null, tint = color)
        }
    }
}

/**
 * Everything here is derived again on each recomposition from sidebarVM (stats, topics, tags,
 * refresh flag), sidebarCallbacks (chat rows, favorites) and the selection arguments. The current
 * list destination (all, published, a folder or a tag) counts as selected only while drawerState
 * is true, but chatSelection marks chats, favorite notes, ask and inbox regardless of it.
 */
@Composable
internal fun noteDrawerContent(
    state: RevealDrawerState,
    sidebarVM: NoteViewModel2,
    sidebarCallbacks: SidebarViewModel,
    navigator: SidebarNavigator,
    chatSelection: ChatSelection,
    drawerState: Boolean,
    onTagSelected: (TagInfo) -> Unit
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val context = LocalContext.current
    //w val pageContents = LocalPageContents.current
    val isRefreshingValue = sidebarVM.isRefreshing.collectAsState(null)
    val noteListVersion = sidebarVM.noteChanges.collectAsState(null)
    val tagMenuExpanded = remember { mutableStateOf(false) }
    val favoritesEditing = remember { mutableStateOf(false) }
//w     val pageController = remember { PageController() }
//w     val inputPrompt = sidebarVM.inputPrompt
//w     val renameDialog = sidebarVM.renameDialog
//w     val topicDialog = sidebarVM.topicDialog
//w     val topicEditor = sidebarVM.topicEditor

    val statsRefreshing = sidebarVM.isRefreshing.collectAsState(null)
    val statsVersion = sidebarVM.noteChanges.collectAsState(null)
    val statsState = remember { mutableStateOf<PublishStats?>(null) }
    // The stats load restarts when either key changes. Changing a key cancels the LaunchedEffect
    // coroutine still running, so only the latest finished load writes statsState.
    LaunchedEffect(statsVersion.value, statsRefreshing.value) {
        statsState.value = sidebarVM.loadStats()
    }
    // Stays null until the first load completes, and readers must handle that: publishedCount, for
    // example, falls back to 0.
    val stats = statsState.value

    val currentDestination = sidebarVM.listSource.collectAsState()
    val chatHistoryState = sidebarCallbacks.getChatRows().collectAsState()

    // Chats created locally that are not yet part of the loaded history, with their wanted position
    val pendingChats = remember { mutableStateListOf<IndexedValue<SidebarChatRow>>() }
    val chatRows = chatHistoryState.value
    // Copying the list gives the loop below a fixed snapshot, and the read also makes this
    // composition recompose when a pending chat is added or removed.
    val pending = pendingChats.toList()
    val chatEntries = chatRows.mapTo(ArrayList<ChatEntry>()) { ChatEntry(it, false) }
    val chatIds = chatRows.mapTo(LinkedHashSet<String>()) { it.id }
    // Worked example: history [A, B, C] with pending (1, X) and (5, Y). Sorted by index, X goes in
    // at 1, giving [A, X, B, C]. Y's index 5 is clamped to the size 4, so Y is appended: [A, X, B,
    // C, Y]. Ascending order makes each insert see the positions produced by the earlier ones. A
    // pending chat whose id already came back in the history is skipped, and chatIds also drops a
    // second pending entry with the same id.
    for (entry in pending.sortedBy { it.index }) {
        val row = entry.value
        if (!chatIds.contains(row.id)) {
            // The second ChatEntry argument is true only for entries taken from pendingChats;
            // loaded history rows get false.
            chatEntries.add(entry.index.coerceIn(0, chatEntries.size), ChatEntry(row, true))
            chatIds.add(row.id)
        }
    }

    // Favorites are filtered once here, and every section receives visibleFavorites, so all
    // selection checks use the same list.
    val favoritesState = sidebarCallbacks.getFavoriteRanks().collectAsState()
    // The value gates the empty-folder rule in the favorites filter, the topic list and the topics
    // section.
    val topicsEnabled = AppSettings.get(context).isTopicsEnabled()
    // Empty folders are hidden from favorites while topics are disabled
    val visibleFavorites = favoritesState.value.filter { fav ->
        fav.visibility == FavVisibility.VISIBLE &&
            !fav.name.isNullOrBlank() &&
            !(!topicsEnabled && fav.key.type == SidebarItemType.FOLDER && fav.count == 0)
    }

    // Holds the key and the source section of the item the user last picked. It is shared by all
    // sections, which read it and write to it. The three effects below reset it to null.
    val selectedItem = remember { mutableStateOf<NoteDrawerState?>(null) }
//w     // The loader holds the application context, which outlives the activity. It is rebuilt only
//w     // when the callbacks object changes.
//w     val chatLoader = remember(sidebarCallbacks) {
//w         ChatHistoryLoader(context.applicationContext, sidebarCallbacks.chatApi, ChatPageConfig(2, null))
//w     }
    val askHandler = remember(context) {
        // Keyed on context, so the Hilt entry point is looked up once per context instead of on
        // every recomposition.
        EntryPoints.get(context.applicationContext, AskEntryPoint::class.java).askHandler()
    }
//w     // The handler is paused both on pause and when this leaves composition, so it is never left
//w     // resumed off screen.
//w     LifecycleResumeEffect(askHandler) {
//w         askHandler.onResume()
//w         onPauseOrDispose { askHandler.onPause() }
//w     }

    val isOpen = state.isOpen()
//w     val (ads, onDismissAd) = rememberSidebarAds(isOpen)
//w     val showAdDialog = remember { mutableStateOf(false) }
//w     if (showAdDialog.value) {
//w         AdFeedbackDialog(onDismiss = { showAdDialog.value = false })
//w     }
//w 
    // Only opening the drawer does work here. Closing it leaves the visibility and the session
    // unchanged.
    LaunchedEffect(isOpen) {
        if (isOpen) {
            sidebarCallbacks.setDrawerVisible(true)
//w             sidebarCallbacks.session?.setActive(false)
        }
    }
//w 
//w     // The page entry is written again on every recomposition, so it always captures the current
//w     // values.
//w     pageContents.contents()["note_drawer_page"] = {
//w         NoteDrawerPage(
//w             sidebarVM, tagMenuExpanded, onTagSelected, renameDialog, topicDialog, context, topicEditor,
//w             navigator, inputPrompt, pageController, chatLoader, favoritesEditing, visibleFavorites, scope,
//w             sidebarCallbacks, selectedItem
//w         )
//w     }

    val topicListVersion = sidebarVM.topicUpdatedAt
    val topicOrderVersion = AppSettings.get(context).topicOrderChanges.collectAsState(null)
    // Topics reload when the topic timestamp, the saved topic order, the refresh flag or the
    // note-change value changes. Any one change restarts the load and cancels one still in flight.
    LaunchedEffect(topicListVersion.value, topicOrderVersion.value, isRefreshingValue.value, noteListVersion.value) {
        sidebarVM.refreshTopics()
    }
    LaunchedEffect(isRefreshingValue.value, noteListVersion.value) {
        // Tags reload on refresh and note changes only; a topic or order change leaves them as
        // they are.
        sidebarVM.loadTags()
    }
    // Tags are also reloaded on each resume. The launch uses the composition's scope, so the job
    // is cancelled when the drawer leaves composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        scope.launch { sidebarVM.loadTags() }
    }

    // A third collection of the refresh flag. This one has no initial argument, so it starts from
    // the flow's current value instead of null.
    val isRefreshing = sidebarVM.isRefreshing.collectAsState()
    val onRefresh: () -> Unit = { sidebarVM.refresh() }
    val refreshScope = rememberCoroutineScope()
    val refreshDensity = LocalDensity.current
    // Both distances are converted to pixels for RefreshState; at density 3, 52dp is 156px and
    // 100dp is 300px.
    val refreshThreshold = with(refreshDensity) { 52.dp.toPx() }
    val refreshLimit = with(refreshDensity) { 100.dp.toPx() }
    // If the density changes, the pixel values change, so the remember keys yield a fresh
    // RefreshState instance in place of the old one.
    val refreshState = remember(refreshScope, refreshThreshold, refreshLimit) {
        RefreshState(refreshScope, refreshThreshold, refreshLimit, onRefresh)
    }
    // SyncRefreshing gets refreshState together with the view model's current refreshing flag on
    // every composition.
    SyncRefreshing(refreshState, isRefreshing.value)

    // Topics keep the user's saved order; unknown ids go last
    val topicOrder: List<String> = AppSettings.get(context).topicOrder()
    // distinctBy keeps the first drawer item for each topic id and drops later duplicates.
    val topics = sidebarVM.drawerItems.filterIsInstance<TopicItem>().map { it.topic }.distinctBy { it.id }
    val orderIndex = topicOrder.withIndex().associate { it.value to it.index }
    // Example: saved order [b, a] and topics a, b, c give indexes a→1, b→0, c→MAX_VALUE, so the
    // result is [b, a, c]. sortedBy is stable, so several unknown ids keep their drawer order
    // among themselves.
    val sortedTopics = topics.sortedBy { orderIndex[it.id] ?: Int.MAX_VALUE }
    // Records of type 1 become folders, and those of type 0 become topics only while topics are
    // enabled. Any other type shows in neither list, though it still counts for the ordering
    // above.
    val folders = sortedTopics.filter { it.type == 1 }
    val topicList = if (topicsEnabled) sortedTopics.filter { it.type == 0 } else emptyList()
    val tags = sidebarVM.tags
    val chatTitles = chatHistoryState.value.associate { it.id to it.title }
    // Once the view model reports the published list as loaded, its total wins. Before that, the
    // stats figure is shown, or 0 while stats are still null.
    val publishedCount = if (sidebarVM.publishLoaded.value) {
        sidebarVM.publishTotal.value
    } else {
        stats?.published ?: 0
    }

    // Precedence: a selected chat, then a favorite note, then the list destination, and the last
    // only while drawerState is true. For example, with a chat selected and a folder destination,
    // the key is the CHAT key; with drawerState false and no chat, it is null.
    val currentKey: SidebarItemKey? = when {
        chatSelection is ChatSelection.Chat -> SidebarItemKey(SidebarItemType.CHAT, chatSelection.sessionId)
        chatSelection is ChatSelection.FavNote -> SidebarItemKey(SidebarItemType.NOTE, chatSelection.noteId)
        drawerState -> when (val destination = currentDestination.value) {
            is ListItem.ByTopic -> SidebarItemKey(SidebarItemType.FOLDER, destination.topic.id)
            is ListItem.ByTag -> SidebarItemKey(SidebarItemType.TAG, destination.tag)
            else -> null
        }
        else -> null
    }

    // The stored selection is dropped when the current key moves to a different item. If the new
    // key equals the stored key, the selection and its source are kept.
    LaunchedEffect(currentKey) {
        val current = selectedItem.value
        if (current?.key != currentKey) {
            selectedItem.value = null
        }
    }
    // Restarts whenever the filtered favorites list changes by equals. A selection made from
    // favorites is cleared once its key no longer appears among the visible favorites.
    LaunchedEffect(visibleFavorites) {
        val current = selectedItem.value
        if (current?.source == SelectionSource.FAVORITE) {
            if (visibleFavorites.none { it.key == current.key }) {
                selectedItem.value = null
            }
        }
    }
    // tags.toList() is used as the key because the SnapshotStateList object itself stays the same
    // when its contents change; the copy lets tag edits restart the effect. A selection from a
    // section's own list is cleared once isSelected no longer finds it, and a NOTE key always
    // clears because isSelected returns false for notes.
    LaunchedEffect(chatHistoryState.value, folders, topicList, tags.toList()) {
        val current = selectedItem.value
        if (current?.source == SelectionSource.ORIGINAL &&
            !isSelected(folders, topicList, tags, chatHistoryState, current.key)
        ) {
            selectedItem.value = null
        }
    }

    Box(Modifier.fillMaxSize().background(colorResource(R.color.sidebar_background))) {
        Column(Modifier.fillMaxSize()) {
            // Because this is null, the login button below gets no long-click action.
            val onLoginLongClick: (() -> Unit)? = null //w the account switch flag (FeatureFlags) waits
//w                 if (FeatureFlags.instance.accountSwitchFlag(context).collectAsState().value &&
//w                     Accounts.isSwitchEnabled(context)
//w                 ) {
//w                     { navigator.openAccountSwitcher(context) }
//w                 } else {
//w                     null
//w                 }
            sidebarTopBar(
                { navigator.openLogin(context) },
                onLoginLongClick,
                { navigator.openProfile(context) }
            )
            // At density 3, indicatorOffset is 156px. It is the distance by which the indicator
            // sits above its resting point, and indicatorSize is given to RefreshIndicator.
            val indicatorOffset = with(density) { 52.dp.toPx() }
            val indicatorSize = with(density) { 48.dp.toPx() }
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .pointerInput(refreshState) {
                        // The Initial pass sees each event before the scrolling children, so the
                        // dragging flag is updated even when a child consumes the gesture. The
                        // finally block resets the flag when the coroutine is cancelled, which
                        // happens when refreshState changes or the box leaves composition, so it
                        // cannot stay true.
                        try {
                            awaitPointerEventScope {
                                while (true) {
                                    val event = awaitPointerEvent(PointerEventPass.Initial)
                                    // True while any pointer is down; it becomes false on the
                                    // event in which the last pointer lifts.
                                    refreshState.setDragging(event.changes.any { it.pressed })
                                }
                            }
                        } finally {
                            refreshState.setDragging(false)
                        }
                    }
                    .nestedScroll(refreshState.nestedScrollConnection)
            ) {
                // The indicator is placed at the pull offset minus indicatorOffset. At density 3
                // with no pull, it sits at -156px, above the area's top. A pull of 156px brings it
                // to 0, and it keeps moving down with the content.
                paddedBox({ refreshState.offset }, indicatorOffset) {
                    RefreshIndicator(refreshState, indicatorSize, isRefreshing.value)
                }
                // The content is shifted by the same pull offset. The lambda form of offset reads
                // the value during placement, so pulling moves the content without recomposing it.
                Column(
                    Modifier
                        .fillMaxSize()
                        .offset { IntOffset(0, refreshState.offset.roundToInt()) }
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(Modifier.height(24.dp))
//w                     for (ad in ads) {
//w                         // Keying by ad id keeps each banner's state attached to its ad when ads
//w                         // are dismissed or reordered.
//w                         key(ad.adId) {
//w                             AdBannerItem(
//w                                 ad,
//w                                 { onAdClose(ad, context, showAdDialog) },
//w                                 { openAdTarget(ad, context) },
//w                                 { onDismissAd(ad) }
//w                             )
//w                         }
//w                     }
                    SidebarRow(
                        isRowSelected(drawerState, currentDestination, ListItem.All),
                        { navigator.selectItem(ListItem.All) }
                    ) {
                        NoteCountLabel(stats, drawerState, currentDestination)
                    }
                    SidebarRow(
                        isRowSelected(drawerState, currentDestination, ListItem.Published),
                        { navigator.selectItem(ListItem.Published) }
                    ) {
                        PublishedLabel(publishedCount, drawerState, currentDestination)
                    }
                    // The ask and inbox rows are highlighted from chatSelection alone, while
                    // drawerState only affects the two rows above.
                    SidebarRow(
                        chatSelection == ChatSelection.Ask,
                        { askHandler.open(context, navigator) }
                    ) {
                        AskEntryLabel()
                    }
                    SidebarRow(
                        chatSelection == ChatSelection.Inbox,
                        { navigator.openInbox(context) }
                    ) {
                        InboxEntryLabel()
                    }
                    SidebarDivider()
                    // Favorites and chats are only shown when they have rows, but the folders and
                    // tags headers always appear, even when those lists are empty.
                    if (visibleFavorites.isNotEmpty()) {
                        // The key passed here must match the one given to collapsibleSection, so
                        // the flag read at start is the same one written on toggle.
                        val collapsed = rememberCollapsedState("sidebar_fav_collapsed")
                        collapsibleSection(stringResource(R.string.sidebar_favorites), collapsed, "sidebar_fav_collapsed") {
                            FavoritesSection(
                                visibleFavorites, chatTitles, navigator, sortedTopics, context, sidebarVM, tags,
                                scope, currentKey, selectedItem, folders, topicList, chatHistoryState,
                                sidebarCallbacks, favoritesEditing
                            )
                        }
                    }
                    if (chatEntries.isNotEmpty()) {
                        val collapsed = rememberCollapsedState("sidebar_chat_history_collapsed")
                        collapsibleSection(
                            stringResource(R.string.sidebar_chats),
                            collapsed,
                            "sidebar_chat_history_collapsed"
                        ) {
                            // pendingChats is passed down so this section can add or remove local
                            // chats; a change here recomputes chatEntries above.
                            ChatHistorySection(
                                chatEntries, navigator, pendingChats, currentKey, selectedItem,
                                visibleFavorites, folders, topicList, tags, chatHistoryState, context, scope,
                                sidebarCallbacks, chatSelection
                            )
                        }
                    }
                    val foldersCollapsed = rememberCollapsedState("sidebar_folders_collapsed")
                    collapsibleSection(stringResource(R.string.sidebar_folders), foldersCollapsed, "sidebar_folders_collapsed") {
                        FoldersSection(
                            context, scope, sidebarVM, navigator, folders, drawerState, currentDestination, stats,
                            currentKey, selectedItem, visibleFavorites, topicList, tags, chatHistoryState,
                            sidebarCallbacks
                        )
                    }
                    if (topicsEnabled) {
                        val collapsed = rememberCollapsedState("sidebar_topics_collapsed")
                        collapsibleSection(stringResource(R.string.sidebar_topics), collapsed, "sidebar_topics_collapsed") {
                            TopicsSection(
                                navigator, scope, context, sidebarVM, topicList,
                                currentKey, selectedItem, visibleFavorites, folders, tags, chatHistoryState,
                                sidebarCallbacks
                            )
                        }
                    }
                    val tagsCollapsed = rememberCollapsedState("sidebar_tags_collapsed")
                    collapsibleSection(stringResource(R.string.sidebar_tags), tagsCollapsed, "sidebar_tags_collapsed") {
                        TagsSection(
                            navigator, tags, tagMenuExpanded, drawerState, currentDestination, currentKey,
                            selectedItem, visibleFavorites, folders, topicList, chatHistoryState, sidebarVM,
                            context, sidebarCallbacks, topicsEnabled, scope
                        )
                    }
                    // WindowInsets gives the navigation bar height in pixels, and it is converted
                    // to dp to be compared with the fixed values.
                    val navBarBottom = with(LocalDensity.current) {
                        WindowInsets.navigationBars.getBottom(this).toDp()
                    }
                    // The bottom space is max(36dp, nav bar) plus 60dp. For example, a 48dp bar
                    // gives 108dp, and no bar gives 96dp.
                    val bottomSpace = maxOf(36.dp, navBarBottom) + 96.dp - 36.dp
                    // The current pull offset is added as well, so the scrollable height grows by
                    // the same amount the column is shifted down and the last rows can still
                    // scroll into view.
                    Spacer(Modifier.height(with(density) { refreshState.offset.toDp() } + bottomSpace))
                }
            }
        }
//w         headerButton(
//w             Modifier.align(Alignment.BottomCenter),
//w             { navigator.createNote() },
//w             { navigator.openRecorder(context) }
//w         )
    }
}

/**
 * True only when drawerState is set and the collected destination equals target by equals, for
 * example ListItem.All.
 */
fun isRowSelected(
    drawerState: Boolean,
    destination: State<SidebarDestination>,
    target: SidebarDestination
): Boolean {
    return drawerState && destination.value == target
}

/**
 * Checks whether a key can still be found in the lists the sections show, not whether it is
 * highlighted. FOLDER keys are looked up in folders and topics together, and TAG keys are compared
 * by building a key from each tag. NOTE keys always give false, so favorite notes never count as
 * found in a list.
 */
fun isSelected(
    folders: List<TopicRecord>,
    topics: List<TopicRecord>,
    tags: SnapshotStateList<TagInfo>,
    chatRows: State<List<SidebarChatRow>>,
    key: SidebarItemKey
): Boolean {
    val id = key.id
    return when (key.type) {
        SidebarItemType.NOTE -> false
        SidebarItemType.FOLDER -> (folders + topics).any { it.id == id }
        SidebarItemType.CHAT -> chatRows.value.any { it.id == id }
        SidebarItemType.TAG -> tags.any { SidebarItemKey(SidebarItemType.TAG, it.tag) == key }
    }
}

//w fun showDeleteDialog(
//w     context: Context,
//w     scope: CoroutineScope,
//w     sidebarVM: NoteViewModel,
//w     topic: TopicRecord
//w ) {
//w     val isFolder = topic.kind == 1
//w     val title = context.getString(2132020222)
//w     val message = context.getString(if (isFolder) 2132018514 else 2132020274)
//w     // The confirm text is formatted with the message as its argument.
//w     val confirmText = context.getString(2132018508, message)
//w     val cancelText = context.getString(2132018139)
//w 
//w     AlertDialogHelper.showConfirmDialogWithDefaults(
//w         context,
//w         title,
//w         message,
//w         confirmText,
//w         cancelText,
//w         {
//w             deleteTopic(scope, sidebarVM, topic, context, isFolder)
//w         }
//w     )
//w }

fun resolveItemType(
    selectedKey: SidebarItemKey?,
    current: MutableState<NoteDrawerState?>,
    favItems: List<FavItem>,
    folders: List<TopicRecord>,
    topics: List<TopicRecord>,
    tags: SnapshotStateList<TagInfo>,
    history: State<List<SidebarChatRow>>,
    otherSelection: SidebarItemKey
): SelectionSource? {
    // Only the item whose key equals the current key gets a source; every other item gets null.
    if (selectedKey != otherSelection) return null

    val stored = current.value
    val inFavorites = favItems.any { it.key == otherSelection }
    val inList = isSelected(folders, topics, tags, history, otherSelection)
    // The stored source is only used when it was recorded for this same key.
    val storedSource = stored?.takeIf { it.key == otherSelection }?.source

    // A remembered source wins while the item is still found there
    val resolved = when (storedSource) {
        null -> null
        SelectionSource.FAVORITE -> if (inFavorites) SelectionSource.FAVORITE else null
        SelectionSource.ORIGINAL -> if (inList) SelectionSource.ORIGINAL else null
    }

    if (resolved != null) return resolved

    // Example: with no stored source, an item both in favorites and in a folder list resolves to
    // ORIGINAL. If FAVORITE was stored and the item is still a favorite, the remembered branch
    // above returns FAVORITE instead.
    return when {
        inList -> SelectionSource.ORIGINAL
        inFavorites -> SelectionSource.FAVORITE
        else -> null
    }
}

@Composable
fun adCard(
    adState: SidebarAd,
    onClick: () -> Unit,
    onClose: (() -> Unit)?,
    value: ComposeColor?
) {
    // A non-null value overrides the background. Otherwise the ad's own color string is parsed,
    // and the resource color is used if parsing fails.
    val bgColor = value ?: parseColorOrDefault(colorResource(R.color.sidebar_ad_background), adState.bgColor)
    val titleColor = parseColorOrDefault(colorResource(R.color.button_secondary_text), adState.titleColor)
    val subtitleColor = parseColorOrDefault(colorResource(R.color.ring_status_idle), adState.subtitleColor)
    val desc = adState.actionDesc
    // The label falls back to the default action text when the ad has no action description, no
    // font text or blank font text.
    val labelText = desc?.fontText?.let { if (it.isBlank()) stringResource(R.string.sidebar_ad_action) else it }
        ?: stringResource(R.string.sidebar_ad_action)
    // With no action description, an empty string is passed, and parseColorOrDefault returns the
    // resource color whenever parsing throws.
    val actionColor = parseColorOrDefault(colorResource(R.color.text_primary), desc?.fontColor ?: "")
    val actionBackground = parseColorOrDefault(
        colorResource(R.color.text_primary).copy(alpha = 0.06f),
        desc?.backgroundColor ?: ""
    )

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        // The close button is shown only when a close action is given; the column's End alignment
        // keeps it at the right edge.
        if (onClose != null) {
            Box(
                Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.text_primary).copy(alpha = 0.06f), RectangleShape)
                    .clickable { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Close, null, Modifier.size(20.dp), colorResource(R.color.text_primary))
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .shapedBackground(bgColor, ThemeTokens.shapes.card)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f).padding(start = 4.dp)) {
                Text(
                    adState.title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(4.dp))
                // Turns literal backslash-n pairs from the ad data into real line breaks. Text
                // typed as "one\ntwo" shows on two lines, still capped at two lines.
                val subtitleText = adState.subtitle.replace("\\n", "\n")
                Text(
                    subtitleText,
                    color = subtitleColor,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(12.dp))
                Box(
                    Modifier
                        .height(32.dp)
                        .clip(CircleShape)
                        .background(actionBackground, RectangleShape)
                        .clickable { onClick() }
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        labelText,
                        color = actionColor,
                        fontSize = ThemeTokens.text.button,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
            Spacer(Modifier.width(16.dp))
            Box(Modifier.size(120.dp)) {
                // The 120dp box is laid out even with no image URL, so the text column keeps the
                // same width either way.
                if (!adState.bgImageUrl.isNullOrBlank()) {
                    Image(
                        rememberAsyncImagePainter(adState.bgImageUrl),
                        null,
                        Modifier.fillMaxSize(),
                        Alignment.Center,
                        ContentScale.Crop
                    )
                }
            }
        }
    }
}

@Composable
fun headerButton(
    modifier: Modifier,
    onClick: () -> Unit,
    onIconClick: () -> Unit
) {
    val background = colorResource(R.color.sidebar_background)
    val navBarBottom = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // The button keeps at least 36dp below it and follows the navigation bar when that is taller.
    // This is the same floor used for the drawer's bottom spacer.
    val bottomPadding = maxOf(36.dp, navBarBottom)
    Box(
        modifier
            .fillMaxWidth()
            .background(background, RectangleShape)
            .padding(24.dp, 12.dp, 24.dp, bottomPadding)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SidebarIconRow(stringResource(R.string.sidebar_new_note), onClick)
            Spacer(Modifier.weight(1f))
            CircleIconButton(
                Modifier.shapedBackground(colorResource(R.color.dialog_background), CircleShape),
                painterResource(R.drawable.ic_sidebar_record),
                36.dp,
                false,
                contentDescription = null,
                onClick = onIconClick
            )
        }
    }
}

@Composable
fun collapsibleSection(
    title: String,
    collapsed: MutableState<Boolean>,
    key: String,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // animateContentSize animates the height change when the content is shown or hidden.
    Column(Modifier.fillMaxWidth().animateContentSize()) {
        ArrowLinkRow(title, collapsed.value) {
            // The flag is flipped before it is stored, so the stored value is always the new
            // state.
            scope.launch {
                collapsed.value = !collapsed.value
                SidebarPreferences.setCollapsed(context, key, collapsed.value)
            }
        }
        if (!collapsed.value) {
            content()
        }
    }
    // The divider is outside the animated column, so it follows every section whether collapsed or
    // not.
    SidebarDivider()
}

@Composable
fun paddedBox(
    offset: () -> Float,
    indicatorOffset: Float,
    content: @Composable () -> Unit
) {
    // offset is read as a lambda inside the layout-phase offset modifier, so a changing pull
    // offset moves the box without recomposing content.
    Box(
        Modifier
            .fillMaxWidth()
            .offset { IntOffset(0, (offset() - indicatorOffset).roundToInt()) }
    ) {
        content()
    }
}

@Composable
fun sidebarTopBar(
    onLoginClick: () -> Unit,
    onLoginLongClick: (() -> Unit)?,
    onProfileClick: () -> Unit
) {
    val context = LocalContext.current
    val profileFlow = AppSettings.get(context).profile
    // The flow holds its value, so the first frame already shows the stored profile.
    val profile = profileFlow.collectAsState()
    Column(
        Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .background(colorResource(R.color.sidebar_background), RectangleShape)
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The login pill appears only when there is no current account. The weighted spacer
            // keeps the avatar at the right edge in both cases.
            if (Accounts.current(context) == null) {
                Row(
                    Modifier
                        .height(48.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.dialog_background), RectangleShape)
                        .combinedClickable(onLongClick = onLoginLongClick, onClick = onLoginClick)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val tint = colorResource(R.color.text_primary)
                    Icon(painterResource(R.drawable.ic_sidebar_login), null, Modifier.size(24.dp), tint)
                    Spacer(Modifier.width(6.dp))
                    Text(stringResource(R.string.sidebar_log_in), color = tint, fontWeight = FontWeight.Bold)
                }
            }
            Spacer(Modifier.weight(1f))
            CircleContainer(Modifier.shapedBackground(colorResource(R.color.dialog_background), CircleShape), false, null) {
                ProfileAvatar(profile.value, onProfileClick)
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun folderHint() {
    // The question mark is drawn over the folder icon in the sidebar background color, so it reads
    // as a mark inside the folder.
    Box(Modifier.size(32.dp), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Folder, null, Modifier.size(24.dp), colorResource(R.color.text_secondary))
        Text(
            "?",
            Modifier.padding(top = 2.dp),
            color = colorResource(R.color.sidebar_background),
            fontSize = 10.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

//w suspend fun processInput(model: InputPrompt, input: NoteViewModel) {
//w     val query = model.await(null)
//w     // A dismissed prompt (null) or empty input submits nothing.
//w     if (query == null || query.isEmpty()) return
//w 
//w     input.submitInput(query)
//w }

//w suspend fun loadNote(
//w     topicDialog: TopicDialog,
//w     topicEditor: TopicEditor,
//w     sidebarVM: NoteViewModel,
//w     sidebarNavigator: SidebarNavigator,
//w     context: Context
//w ) {
//w     // A null result means the dialog was closed, and nothing is created.
//w     val details = topicDialog.await { validateTopicName(topicDialog, context, sidebarVM) } ?: return
//w     val name = topicDialog.name.value
//w     // If creation yields nothing, the topic list is not refreshed and no navigation happens.
//w     val note = topicEditor.create(name, details) { onTopicSaved(topicEditor, sidebarVM) } ?: return
//w     // The topics are refreshed before navigating, so the new topic is already in the list when its
//w     // page opens.
//w     sidebarVM.refreshTopics()
//w     sidebarNavigator.navigate(SidebarDestination.Topic(note))
//w }

fun openAdTarget(target: SidebarAd, context: Context) {
    // Surrounding whitespace is trimmed first, so a blank target returns without opening anything.
    val url = target.targetUrl.trim()
    if (url.isEmpty()) return

    val targetType = AdTargetType.from(target.targetType)
    // AUTO opens http(s) links as web pages and anything else as a deep link
    val openAsWebPage = when (targetType) {
        AdTargetType.WEB -> true
        AdTargetType.DEEPLINK -> false
        AdTargetType.AUTO -> {
            // If the string cannot be parsed as a URI or has no scheme, the scheme is empty and
            // the target opens as a deep link. A scheme of HTTP or https in any case opens a web
            // page.
            val scheme = runCatching { URI(url).scheme ?: "" }.getOrDefault("")
            scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
        }
    }

    // Failures in either branch are caught and their stack trace is printed, so the drawer keeps
    // running. One such failure is an ActivityNotFoundException when no app handles the deep link.
    val result = if (openAsWebPage) {
        runCatching { openWebPage(context, url) }
    } else {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
    result.exceptionOrNull()?.printStackTrace()
}

fun parseColorOrDefault(default: ComposeColor, color: String?): ComposeColor {
    // If parseColor throws for any reason, such as a string it cannot read, the default color is
    // returned.
    return runCatching { ComposeColor(Color.parseColor(color)) }.getOrDefault(default)
}

@Composable
fun rememberCollapsedState(key: String): MutableState<Boolean> {
    val ctx = LocalContext.current
    // The first frame always shows the section expanded; a stored collapsed flag is applied once
    // the effect below has run.
    val state = remember { mutableStateOf(false) }

    // The state itself is not keyed, so a new key keeps the same state object, but the effect runs
    // again and reloads the stored flag for that key.
    LaunchedEffect(key) {
        state.value = SidebarPreferences.isCollapsed(ctx, key)
    }

    return state
}
