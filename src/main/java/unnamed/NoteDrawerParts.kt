/*
 * Supplies the main screen drawer's helper types, settings readers and row composables. Each
 * section walks its list of favorites, chats, topics or tags, builds a SidebarItemKey per row and
 * asks resolveItemType which section holds the current selection, so only that section's row is
 * highlighted. A click first writes the shared NoteDrawerState through select and then navigates
 * through SidebarNavigator. RefreshState turns nested scroll into a pull-down offset that
 * RefreshIndicator and SyncRefreshing read and update. Collapsed flags live in the DataStore
 * preferences, and topic settings come from ConfigManager.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.lorleto.prirelia.common.ui.web.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The main screen's drawer (NoteDrawerUi.kt): the classes and members it calls that stood
// nowhere, written from its calls, and its names for classes the project holds under others.

/** The drawer's destinations are the notes list's sources. */
typealias SidebarDestination = ListItem

typealias FavVisibility = Visibility

/** The drawer's name for the settings store. */
typealias AppSettings = ConfigManager

/** Whether the sidebar lists topics (the user's "show topics in the sidebar" setting). */
fun ConfigManager.isTopicsEnabled(): Boolean = getBoolean(SettingKey.IS_SHOW_SIDEBAR_TOPICS, true)

/** The user's topic order: topic ids, as the order setting's JSON list keeps them. */
fun ConfigManager.topicOrder(): List<String> =
    Gson().fromJson(getSettingString(SettingKey.TOPIC_ORDER, "[]"), Array<String>::class.java).toList()

/** Changes of the user's settings, the topic order among them. */
val ConfigManager.topicOrderChanges get() = settingsFlow

/**
 * Exposes the settings store's profile flow under the name the drawer reads.
 */
val ConfigManager.profile get() = profileFlow

/** The signed-in account: the session's profile, null when nobody is signed in. */
object Accounts {
    fun current(context: Context): UserProfile? = ConfigManager.getInstance(context).profile()
}

/** What a sidebar row shows: a note, a folder or topic, a chat, a tag. */
enum class SidebarItemType { NOTE, FOLDER, CHAT, TAG }

/** A sidebar row's identity; a tag's id is its name. */
data class SidebarItemKey(val type: SidebarItemType, val id: String)

/** The section a selected row was picked in: the favorites or its own. */
enum class SelectionSource { FAVORITE, ORIGINAL }

/** The row picked in the drawer and where. */
data class NoteDrawerState(val key: SidebarItemKey, val source: SelectionSource)

/** A chat of the drawer's history; pending while made here and not yet in the loaded rows. */
data class ChatEntry(val row: SidebarChatRow, val pending: Boolean)

/** A topic or folder of the drawer (NoteViewModel2.drawerItems). */
data class TopicItem(val topic: TopicRecord)

/** The note counts the drawer shows. */
data class PublishStats(val total: Int, val published: Int)

/** A favorite's row: its key, name and count of notes. */
val FavItem.key get() = SidebarItemKey(if (folderType != null) SidebarItemType.FOLDER else SidebarItemType.NOTE, id.orEmpty())
/**
 * Can be null; FavoritesSection then falls back to the chat title map keyed by the favorite's id.
 */
val FavItem.name get() = title
/**
 * Always null, so favorite rows pass no count to CountBadge.
 */
val FavItem.count: Int? get() = null

/** How an ad's target opens; its value is the ad's targetType. */
enum class AdTargetType(val value: String) {
    /**
     * Matching ignores case, so "Web" or "WEB" both pick WEB, while null or an unlisted string
     * such as "popup" falls back to AUTO.
     */
    AUTO("auto"),
    WEB("web"),
    DEEPLINK("deeplink");

    companion object {
        /** An unknown or missing type opens as AUTO. */
        fun from(value: String?): AdTargetType = entries.firstOrNull { it.value.equals(value, true) } ?: AUTO
    }
}

typealias TargetType = AdTargetType

/**
 * Starts the web view activity with the address under the extra key "url".
 */
fun openWebPage(context: Context, url: String) {
    context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
}

/**
 * Fixed drawer sizes: cards use a 16 dp corner radius and button text uses 14 sp.
 */
object ThemeTokens {
    object shapes {
        val card = RoundedCornerShape(16.dp)
    }

    object text {
        val button = 14.sp
    }
}

/** The sections' collapsed flags, kept in the app's preferences under the section's key. */
object SidebarPreferences {
    /**
     * Reads one snapshot of the preferences (the flow's first value), so a section whose key was
     * never written counts as expanded.
     */
    suspend fun isCollapsed(context: Context, key: String): Boolean =
        MediaFiles.getDataStore2(context).data.first()[booleanPreferencesKey(key)] ?: false

    /**
     * DataStore's edit writes the flag as one transaction, and the next isCollapsed call reads the
     * new value.
     */
    suspend fun setCollapsed(context: Context, key: String, collapsed: Boolean) {
        MediaFiles.getDataStore2(context).edit { it[booleanPreferencesKey(key)] = collapsed }
    }
}

/** The paddings of a sidebar row by its kind. */
enum class SidebarRowType(val horizontal: Dp, val top: Dp, val bottom: Dp, val contentStart: Dp) {
    /**
     * FIXED and CHAT carry the same values: 8 dp horizontally, none above or below, and content
     * starting 12 dp in.
     */
    FIXED(8.dp, 0.dp, 0.dp, 12.dp),
    CHAT(8.dp, 0.dp, 0.dp, 12.dp),
}

@Composable
fun SectionTitleText(text: String, color: Color, bold: Boolean) {
    // The bold flag switches only the weight between Bold and Medium; size and padding stay the
    // same.
    Text(text, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = color, fontSize = 13.sp,
        fontWeight = if (bold) FontWeight.Bold else FontWeight.Medium)
}

@Composable
fun AwaitingActionIndicator(modifier: Modifier) {
    // This draws only a dot in the accent color; the caller's modifier sets its size and position.
    Box(modifier.clip(CircleShape).background(colorResource(R.color.sidebar_accent)))
}

/** An icon given as a drawable id, an image vector or a painter. */
@Composable
fun GlyphImage(modifier: Modifier, icon: Any, tint: Color) {
    // Other icon types draw nothing because the when has no else branch. Every icon is decorative,
    // with a null content description.
    when (icon) {
        is Int -> Icon(painterResource(icon), null, modifier, tint)
        is ImageVector -> Icon(icon, null, modifier, tint)
        is Painter -> Icon(icon, null, modifier, tint)
    }
}

@Composable
fun SidebarDivider() {
    HorizontalDivider(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = colorResource(R.color.sidebar_row_pressed))
}

@Composable
fun CircleIconButton(modifier: Modifier, painter: Painter, size: Dp, enabled: Boolean, contentDescription: String?, onClick: () -> Unit) {
    Box(modifier.size(size).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        // The icon takes two thirds of the button, so a 36 dp button draws a 24 dp icon.
        Icon(painter, contentDescription, Modifier.size(size * 2 / 3), colorResource(R.color.text_primary))
    }
}

@Composable
fun CircleContainer(modifier: Modifier, enabled: Boolean, contentDescription: String?, content: @Composable BoxScope.() -> Unit) {
    // The size is fixed at 40 dp whatever the modifier asks for, and the content is centered in
    // the circle.
    Box(modifier.size(40.dp).clip(CircleShape), contentAlignment = Alignment.Center, content = content)
}

/** The user's avatar: the first letter of their name. */
@Composable
fun ProfileAvatar(profile: UserProfile?, onClick: () -> Unit) {
    Box(Modifier.size(40.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        // A null or empty name gives an empty string, so the avatar shows no letter; the name
        // "sam" shows "S".
        Text(profile?.name?.take(1).orEmpty().uppercase(), color = colorResource(R.color.text_primary), fontWeight = FontWeight.Bold)
    }
}

/**
 * The drawer's pull to refresh: a pull down past the top of the list moves the list by [offset]
 * (up to [limit]); released past [threshold] it refreshes.
 */
class RefreshState(
    private val scope: CoroutineScope,
    private val threshold: Float,
    private val limit: Float,
    private val onRefresh: () -> Unit,
) {
    /**
     * The pull distance in scroll pixels. It is Compose state, so RefreshIndicator recomposes as
     * it changes, and only this class writes it.
     */
    var offset by mutableFloatStateOf(0f)
        private set
    private var dragging = false
    /**
     * While true, neither the end of a drag nor a fling calls release, so the offset stays where
     * setRefreshing put it.
     */
    private var refreshing = false

    /**
     * The host calls this when a drag starts and ends. Ending a drag outside a refresh settles the
     * offset through release.
     */
    fun setDragging(value: Boolean) {
        dragging = value
        if (!value && !refreshing) release()
    }

    /**
     * Holds the offset at threshold during a refresh so the indicator stays visible, and returns
     * it to 0 when the refresh ends.
     */
    fun setRefreshing(value: Boolean) {
        refreshing = value
        offset = if (value) threshold else 0f
    }

    private fun release() {
        // At or past the threshold the offset stays and onRefresh runs; setRefreshing later moves
        // it. Below it, for example 40 against a threshold of 80, the list snaps back to 0.
        if (offset >= threshold) onRefresh() else offset = 0f
    }

    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // An upward scroll first takes back an existing pull before the list scrolls. Downward
            // scrolls, or scrolls with no pull, pass through untouched.
            if (available.y >= 0f || offset <= 0f) return Offset.Zero
            // available.y is negative here, and clamping to -offset stops the offset from going
            // below 0. With offset 30 and available -50, -30 is used and -20 is left for the list.
            val used = maxOf(available.y, -offset)
            offset += used
            return Offset(0f, used)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // Only finger scroll that the list could not use, which means the list is at its top
            // and moving down, extends the pull; leftover scroll from a fling is ignored.
            if (available.y <= 0f || source != NestedScrollSource.UserInput) return Offset.Zero
            // The pull is capped at limit. With offset 90, limit 100 and 25 available, 10 is used
            // and 15 is left over.
            val used = minOf(available.y, limit - offset)
            offset += used
            return Offset(0f, used)
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            // A fling ends the gesture without a call to setDragging, so a remaining pull is
            // settled here. The fling velocity itself is never consumed.
            if (offset > 0f && !refreshing) scope.launch { release() }
            return Velocity.Zero
        }
    }
}

/** Holds the list pulled down while [isRefreshing]. */
@Composable
fun SyncRefreshing(state: RefreshState, isRefreshing: Boolean) {
    // This reruns only when isRefreshing changes, which holds the offset or resets it.
    LaunchedEffect(isRefreshing) { state.setRefreshing(isRefreshing) }
}

@Composable
fun RefreshIndicator(state: RefreshState, size: Float, isRefreshing: Boolean) {
    // The spinner shows during a refresh or while the list is pulled down at all.
    if (isRefreshing || state.offset > 0f) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.padding(12.dp).size(24.dp), color = colorResource(R.color.text_primary))
        }
    }
}

@Composable
fun RowScope.NoteCountLabel(stats: PublishStats?, drawerState: Boolean, destination: State<SidebarDestination>) {
    // Before stats arrive, the badge gets a null count and false as its third argument.
    CountBadge(stringResource(R.string.sidebar_all_notes), stats?.total, stats != null)
}

@Composable
fun RowScope.PublishedLabel(count: Int, drawerState: Boolean, destination: State<SidebarDestination>) {
    // A count of 0 passes false as the third argument.
    CountBadge(stringResource(R.string.sidebar_published), count, count > 0)
}

@Composable
fun RowScope.AskEntryLabel() {
    CountBadge(stringResource(R.string.sidebar_ask))
}

@Composable
fun RowScope.InboxEntryLabel() {
    CountBadge(stringResource(R.string.todo_inbox))
}

/** Marks the row picked in the drawer (from its own section) as selected. */
private fun select(selectedItem: MutableState<NoteDrawerState?>, key: SidebarItemKey, source: SelectionSource = SelectionSource.ORIGINAL) {
    // Every section writes this one shared state, and each row's highlight is computed from it
    // through resolveItemType.
    selectedItem.value = NoteDrawerState(key, source)
}

@Composable
internal fun FavoritesSection(
    favorites: List<FavItem>, chatTitles: Map<String, String?>, navigator: SidebarNavigator, topics: List<TopicRecord>,
    context: Context, sidebarVM: NoteViewModel2, tags: SnapshotStateList<TagInfo>, scope: CoroutineScope,
    currentKey: SidebarItemKey?, selectedItem: MutableState<NoteDrawerState?>, folders: List<TopicRecord>,
    topicList: List<TopicRecord>, chatHistory: State<List<SidebarChatRow>>, sidebarCallbacks: SidebarViewModel,
    editing: MutableState<Boolean>,
) {
    for (fav in favorites) {
        val key = fav.key
        // A favorite row lights up only when resolveItemType reports the FAVORITE section, so an
        // item picked in its own section lights up there instead.
        val selected = resolveItemType(currentKey, selectedItem, favorites, folders, topicList, tags, chatHistory, key) == SelectionSource.FAVORITE
        SidebarRow(selected, {
            // The selection is recorded before navigation, with FAVORITE as its source.
            select(selectedItem, key, SelectionSource.FAVORITE)
            when (key.type) {
                SidebarItemType.CHAT -> navigator.openAsk(key.id)
                // If no topic has this id, nothing opens, but the row is still marked selected.
                SidebarItemType.FOLDER -> topics.firstOrNull { it.id == key.id }?.let { navigator.selectItem(ListItem.ByTopic(it)) }
                SidebarItemType.TAG -> navigator.selectItem(ListItem.ByTag(key.id))
                // Note favorites only mark the selection and open nothing.
                SidebarItemType.NOTE -> Unit
            }
        }) {
            // When the title is null and the chat map has no entry, the row shows empty text.
            CountBadge(fav.name ?: chatTitles[key.id].orEmpty(), fav.count, true)
        }
    }
}

@Composable
internal fun ChatHistorySection(
    entries: List<ChatEntry>, navigator: SidebarNavigator, pendingChats: SnapshotStateList<IndexedValue<SidebarChatRow>>,
    currentKey: SidebarItemKey?, selectedItem: MutableState<NoteDrawerState?>, favorites: List<FavItem>,
    folders: List<TopicRecord>, topicList: List<TopicRecord>, tags: SnapshotStateList<TagInfo>,
    chatHistory: State<List<SidebarChatRow>>, context: Context, scope: CoroutineScope,
    sidebarCallbacks: SidebarViewModel, chatSelection: ChatSelection,
) {
    for (entry in entries) {
        // Chat rows are keyed by chat id. The selection's source decides whether this row or
        // another section's row with the same key lights up.
        val key = SidebarItemKey(SidebarItemType.CHAT, entry.row.id)
        ChatTitleRow(
            entry.row.title.orEmpty(),
            resolveItemType(currentKey, selectedItem, favorites, folders, topicList, tags, chatHistory, key) == SelectionSource.ORIGINAL,
            entry.row.state, R.drawable.ic_sidebar_row,
            {
                select(selectedItem, key)
                navigator.openAsk(entry.row.id)
            },
        ) { dismiss ->
            DropdownMenuItem({ Text(stringResource(R.string.sidebar_delete_chat)) }, {
                // The menu closes before the delete starts, so it does not stay open during the
                // suspending call.
                dismiss()
                // The delete runs in the drawer's scope, so it stops if that scope is cancelled
                // first.
                scope.launch { sidebarCallbacks.deleteChat(entry.row.id) }
            })
        }
    }
}

@Composable
internal fun FoldersSection(
    context: Context, scope: CoroutineScope, sidebarVM: NoteViewModel2, navigator: SidebarNavigator,
    folders: List<TopicRecord>, drawerState: Boolean, destination: State<SidebarDestination>, stats: PublishStats?,
    currentKey: SidebarItemKey?, selectedItem: MutableState<NoteDrawerState?>, favorites: List<FavItem>,
    topicList: List<TopicRecord>, tags: SnapshotStateList<TagInfo>, chatHistory: State<List<SidebarChatRow>>,
    sidebarCallbacks: SidebarViewModel,
) {
    // Builds the rows through TopicRows, and resolveItemType decides the highlight from every
    // section's lists.
    TopicRows(folders, navigator, currentKey, selectedItem) { key ->
        resolveItemType(currentKey, selectedItem, favorites, folders, topicList, tags, chatHistory, key)
    }
}

@Composable
internal fun TopicsSection(
    navigator: SidebarNavigator, scope: CoroutineScope, context: Context, sidebarVM: NoteViewModel2,
    topicList: List<TopicRecord>, currentKey: SidebarItemKey?, selectedItem: MutableState<NoteDrawerState?>,
    favorites: List<FavItem>, folders: List<TopicRecord>, tags: SnapshotStateList<TagInfo>,
    chatHistory: State<List<SidebarChatRow>>, sidebarCallbacks: SidebarViewModel,
) {
    // Builds the same kind of rows as the folders, over the topic list.
    TopicRows(topicList, navigator, currentKey, selectedItem) { key ->
        resolveItemType(currentKey, selectedItem, favorites, folders, topicList, tags, chatHistory, key)
    }
}

@Composable
private fun TopicRows(
    topics: List<TopicRecord>, navigator: SidebarNavigator, currentKey: SidebarItemKey?,
    selectedItem: MutableState<NoteDrawerState?>,
    sourceOf: (SidebarItemKey) -> SelectionSource?,
) {
    for (topic in topics) {
        // Folders and topics both use FOLDER keys by topic id. A folder favorite builds the same
        // key through FavItem.key, so one item can be selected from either place.
        val key = SidebarItemKey(SidebarItemType.FOLDER, topic.id)
        SidebarRow(sourceOf(key) == SelectionSource.ORIGINAL, {
            select(selectedItem, key)
            navigator.selectItem(ListItem.ByTopic(topic))
        }) {
            // A topic without an emoji shows only its name. With one, the emoji comes directly
            // before the name, with no space.
            CountBadge(topic.emoji.orEmpty() + topic.name)
        }
    }
}

@Composable
internal fun TagsSection(
    navigator: SidebarNavigator, tags: SnapshotStateList<TagInfo>, menuExpanded: MutableState<Boolean>,
    drawerState: Boolean, destination: State<SidebarDestination>, currentKey: SidebarItemKey?,
    selectedItem: MutableState<NoteDrawerState?>, favorites: List<FavItem>, folders: List<TopicRecord>,
    topicList: List<TopicRecord>, chatHistory: State<List<SidebarChatRow>>, sidebarVM: NoteViewModel2,
    context: Context, sidebarCallbacks: SidebarViewModel, topicsEnabled: Boolean, scope: CoroutineScope,
) {
    // This iterates a copy, so a change to the state list while rows are being emitted does not
    // disturb the loop.
    for (tag in tags.toList()) {
        // A tag's key id is its name, matching the doc on SidebarItemKey.
        val key = SidebarItemKey(SidebarItemType.TAG, tag.tag)
        val selected = resolveItemType(currentKey, selectedItem, favorites, folders, topicList, tags, chatHistory, key) == SelectionSource.ORIGINAL
        SidebarRow(selected, {
            select(selectedItem, key)
            navigator.selectItem(ListItem.ByTag(tag.tag))
        }) {
            // A tag named work with 3 notes reads "#work" with the count 3.
            CountBadge("#" + tag.tag, tag.num, true)
        }
    }
}
