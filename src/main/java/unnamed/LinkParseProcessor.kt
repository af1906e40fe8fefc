package unnamed

import android.app.Application
import android.webkit.WebView
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * The parse of a link note (the first commit lacks it; written from LinkParseActivity's and
 * LinkParseViewModel's calls), one per note, kept while its screens come and go: it reads the
 * linked page (the app read it with page scripts in a web view; here the page is fetched and its
 * title, text and images read from the HTML), keeps the reading on the note's link, has the
 * server summarize it (the link DAO's summary step) and stores the note with the link's title and
 * summary. [processState] tells the screen how far it is; [progressMessages] what it did.
 */
class LinkParseProcessor(
    val application: Application,
    val repository: NoteRepository2,
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    enum class State { PARSING, DONE, FAILED, CANCELLED }

    val processState = mutableStateOf(State.PARSING)
    val isRetrying = mutableStateOf(false)
    val progressMessages = mutableStateListOf<String>()

    /** The page as the user sees it while it is read. */
    val linkWebView: WebView by lazy { WebView(application) }

    private var job: Job? = null
    private var noteId: String? = null

    /** Starts parsing the note's link unless a parse of it runs or is done. */
    fun start(note: NoteRecord, article: Article) {
        noteId = note.id
        if (job?.isActive == true || processState.value == State.DONE) return
        processState.value = State.PARSING
        job = launch {
            try {
                parse(note, article)
                processState.value = State.DONE
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "link parse failed")
                progressMessages.add(e.message ?: e.javaClass.simpleName)
                processState.value = State.FAILED
            } finally {
                isRetrying.value = false
            }
        }
    }

    /** Parses the note's link again (the screen's retry). */
    fun startRetrying() {
        val id = noteId ?: return
        isRetrying.value = true
        launch {
            val note = repository.getNote(id, true) ?: return@launch
            val article = note.linkList?.firstOrNull() ?: return@launch
            if (processState.value != State.DONE) processState.value = State.PARSING
            start(note, article)
        }
    }

    /** Stops a running parse; [method] and [reason] say who stopped it and why. */
    fun cancel(method: String, reason: ParseCancelReason) {
        if (job?.isActive != true) return
        Timber.i("link parse cancelled by $method: $reason")
        job?.cancel()
        processState.value = State.CANCELLED
    }

    private suspend fun parse(note: NoteRecord, article: Article) {
        progressMessages.add(article.link)
        val html = withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(article.link).build()).execute().use { response ->
                check(response.isSuccessful) { "page request failed: ${response.code}" }
                response.body!!.string()
            }
        }
        val title = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .find(html)?.groupValues?.get(1)?.trim().orEmpty()
        val body = html.replace(Regex("<(script|style|title)[^>]*>.*?</\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), " ")
        val text = body.replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
        article.title = title
        article.text = text
        article.images = Regex("<img[^>]+src=\"([^\"]+)\"", RegexOption.IGNORE_CASE).findAll(html).map { it.groupValues[1] }.toList()
        article.reader = com.google.gson.Gson().toJson(BridgeArticleInfo(title = title, content = body, textContent = text, length = text.length))
        progressMessages.add(title)
        AppDatabase.getInstance(application).linkDao().summarizeLink(application, article, note.uid)
        article.summary?.let { progressMessages.add(it) }
        note.title = title
        note.summary = article.summary
        // Parsed: a tap on the note opens its detail, not the parser again (NoteOpener).
        note.state = 2
        repository.updateNoteLink(note, article, true)
    }
}
