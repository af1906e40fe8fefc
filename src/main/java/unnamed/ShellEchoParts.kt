package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.gson.Gson
import com.lorleto.prirelia.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The drift page (ShellEchoActivity, ShellEchoPage): the pieces its calls name that stand nowhere,
// written from those calls.

/** The notes the drift takes from: its view model holds one; nothing calls it yet. */
class FilterNotesUseCase(
    private val application: Application,
    private val repository: NoteRepository2,
    private val storage: NoteRepository,
)

/** The drift's settings: auto-play, the created-time order and the folders and tags it takes notes from. */
class DriftConfig(
    val autoPlay: Boolean = false,
    val createdAtSort: Boolean = false,
    val content: FolderContent? = null,
)

/**
 * The drift's auto-play timer: a tick each [periodMillis], the first one period after collecting
 * starts (the first commit names no period; five seconds is this project's).
 */
class ScrollTimer(private val periodMillis: Long) {
    val ticks: Flow<Long> = flow {
        while (true) {
            delay(periodMillis)
            emit(System.currentTimeMillis())
        }
    }
}

/** The drift's range: folders (by id and name) and tags; none of either is every note. */
class FolderContent(
    val folders: List<Item> = emptyList(),
    val tags: List<String> = emptyList(),
) {
    class Item(val id: String, val name: String)
}

private const val DRIFT_CONFIG = "drift_config"

/** The drift's settings as stored for this app (the defaults until they are saved). */
fun ConfigManager.findConfig(): DriftConfig =
    prefs.getString(DRIFT_CONFIG, null)?.let { runCatching { Gson().fromJson(it, DriftConfig::class.java) }.getOrNull() }
        ?: DriftConfig()

/** The notes the drift shows. */
object NoteQueries {
    /**
     * The signed-in user's notes that are not in the trash, with their recordings and memos,
     * newest first: those in the drift's folders or with one of its tags, or all when it names none.
     */
    suspend fun loadNotes(application: Application, repository: NoteRepository2, storage: NoteRepository): List<NoteRecord> =
        withContext(Dispatchers.IO) {
            val uid = ConfigManager.getInstance(application).uid ?: return@withContext emptyList()
            val range = application.getPreferences().findConfig().content
            val folderIds = range?.folders.orEmpty().map { it.id }.toSet()
            val tags = range?.tags.orEmpty().toSet()
            val ids = repository.noteDao.rawQueryIds(
                androidx.sqlite.db.SimpleSQLiteQuery("SELECT id FROM note WHERE uid = ? AND type = 'note' AND is_trashed = 0", arrayOf(uid)),
            ) as List<*>
            repository.loadNotesByIds(ids.map { it.toString() }, true)
                .filter { note ->
                    (folderIds.isEmpty() && tags.isEmpty()) ||
                        note.parentId in folderIds || note.tags.orEmpty().any { it in tags }
                }
                .sortedByDescending { it.createTime }
        }
}

/**
 * Stores the notes (updateDb: as changed now) and returns them. No change is announced: the drift
 * page, which reloads on changes, stores what it has just read.
 */
suspend fun NoteRepository2.saveNotes(notes: List<NoteRecord>, updateDb: Boolean): List<NoteRecord> =
    withContext(Dispatchers.IO) {
        if (updateDb) notes.forEach { it.updateTime = java.util.Date() }
        if (notes.isNotEmpty()) noteDao.insertAll(notes)
        notes
    }

/** Reports the time each time the page comes back to the front. */
@Composable
fun RefreshEffect(onRefresh: (Long) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val callback = rememberUpdatedState(onRefresh)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) callback.value(System.currentTimeMillis())
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The drift's pages: one note or memo a page, on its colour, with its time and text. */
@Composable
fun ShellEchoPager(
    pagerState: PagerState,
    items: SnapshotStateList<ShellEchoPageItem>,
    currentPage: Int,
    context: Context,
    viewModel: SearchViewModel2,
) {
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val item = items.getOrNull(page) ?: return@HorizontalPager
        val background = runCatching { Color(android.graphics.Color.parseColor(item.color)) }.getOrDefault(Color(0xFFF4E9B1))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .padding(horizontal = 24.dp)
                .padding(top = 96.dp, bottom = 48.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            item.createdTime?.let {
                Text(
                    text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(it),
                    color = Color(0xFF6B6B6B),
                    fontSize = 13.sp,
                )
            }
            EchoHint(Color(0xFF1F1F1F), item.content)
        }
    }
}

/** Shown when the drift has no notes. */
@Composable
fun ShellEchoEmptyHint() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        EchoHint(Color(0xFF8A8F99), stringResource(R.string.shell_echo_empty))
    }
}

// The share sheet's callbacks that the more button (NoteTopLoader) hands it, one for each of the
// sheet's actions that the first commit's own code fills for a note (requestNoteShare does the
// same for the note's detail); the image is DynamicContentComposable and Word is AccountLauncher.

/** The sheet's "new note" action: sends the page's text to Notion (NoteMemoSaver). */
class NoteMemoCallback(
    private val scope: CoroutineScope,
    private val viewModel: SearchViewModel2,
    private val context: Context,
    private val item: ShellEchoPageItem,
    private val title: String,
    private val content: String,
) : () -> Unit {
    override fun invoke() {
        scope.launch { NoteMemoSaver(viewModel, context, item, title, content).run() }
    }
}

/** The sheet's system share: the page's text, with the note's title as its subject. */
class NoteTextCallback(
    private val viewModel: SearchViewModel2,
    private val context: Context,
    private val title: String,
    private val content: String,
) : () -> Unit {
    override fun invoke() = shareText(context, title, content)
}

/** The sheet's PDF: the note's page with the page's text and the item's times, printed and shared. */
class NoteItemCallback(
    private val context: Context,
    private val record: NoteRecord,
    private val content: String,
    private val item: ShellEchoPageItem,
    private val viewModel: SearchViewModel2,
) : () -> Unit {
    override fun invoke() = sharePdf(
        context, record.title,
        HtmlExporter.INSTANCE.buildHtmlFromNote(context, record, content, item.createdTime, item.editedTime),
    )
}
