package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI helper's jobs on the network client, against the local server's stand-in of the model. */
@RunWith(RobolectricTestRunner::class)
class AiUtilsTest {
    private val server = AppStart.startLocalServer(AppStart.appUrlPort())

    @After
    fun stop() {
        server.destroy(); server.waitFor()
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * As the app comes to the foreground the start hands AiUtils its tag loader: a prompt's
     * {tag-first} is the signed-in user's note tags, then their priority tags.
     */
    @Test
    fun aPromptsTagsAreTheUsersOnceTheAppIsInFront() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(app).apply {
            uid = "user"
            setSetting(SettingKey.PRIORITY_TAGS, "[\"urgent\"]")
        }
        AppDatabase.getInstance(app).noteDao().insertAll(listOf(NoteRecord(uid = "user", content = "Lisbon", tags = listOf("trip"))))

        // The app in front, as the system's process lifecycle reports it (one owner per test JVM).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.STARTED
        try {
            assertEquals("Tags: trip,urgent", AiUtils.resolveContext(app, "Tags: {tag-first}"))
        } finally {
            process.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * A note's summary (generateSummaryText): the completion, asked for as JSON on the signed
     * client, comes back decrypted and decoded; the digest is the note itself.
     */
    @Test
    fun aNotesSummaryComesBackFromTheCompletion() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val note = "Tea is picked in spring. Then it is steamed and dried. #tea"

        val summary = AiUtils.generateSummaryText(app, note).getOrThrow()

        assertEquals("Tea is picked in spring.", summary.summary)
        assertEquals(note, summary.digest)
        assertEquals(listOf("tea"), summary.tags)
    }

    /** A recording's transcription (audioToTextChecked): the file goes up on the signed client, its text comes back. */
    @Test
    fun aRecordingComesBackAsText() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The stand-in reads a recording of UTF-8 text as its own transcript.
        val recording = java.io.File(app.cacheDir, "ask.m4a").apply { writeText("What is on today") }

        val text = AiUtils.audioToTextChecked(app, recording.path, emptyList(), null, null)

        assertEquals("What is on today", text)
    }

    /**
     * An audio note's recording goes up (audio2ContentAsync) and, for the signed-in account, its
     * result comes back (getAudioContentResult): its transcript and its organized summary.
     */
    @Test
    fun anAudioNotesRecordingGoesUpAndItsResultComesBack() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ConfigManager.getInstance(app).apply { uid = "user"; accessToken = "token-1" }
        val recording = java.io.File(app.cacheDir, "memo.m4a").apply { writeText("Call the plumber. Then pay.") }

        val sent = AiUtils.audio2ContentAsync(app, "en", "n1", "audio", "a1", 1L, recording.path, {}) { true }
        val result = AiUtils.getAudioContentResult(app, "a1", "audio", null)

        assertTrue(sent.getOrThrow())
        assertEquals("Call the plumber. Then pay.", result?.transcriptionResult?.text)
        assertEquals("Call the plumber.", result?.organizeResult?.summary)
    }

    /** A template's AI draft (createTemplate) streams in, asked in the app's prompt language, then ends. */
    @Test
    fun aTemplatesDraftStreamsIn() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val draft = StringBuilder()
        val ended = java.util.concurrent.CountDownLatch(1)
        val asked = mutableListOf(RoleMessage(ChatRole.USER, "A weekly review"))

        AiUtils.createTemplate(app, "draft-1", asked, { draft.append(it) }, { ended.countDown() }, { ended.countDown() })

        assertTrue(ended.await(10, java.util.concurrent.TimeUnit.SECONDS))
        assertTrue(draft.toString(), draft.startsWith("A weekly review\nPlease use {") && draft.endsWith("} to output content"))
    }

    /** A folder's topic (generateTopic): the model's fenced JSON answer is parsed into its name and tags. */
    @Test
    fun aFoldersTopicIsParsedFromTheAnswer() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()

        val topic = AiUtils.generateTopic(app, "Garden notes #plants", null, listOf("plants"))

        assertEquals("Garden notes #plants", topic?.name)
        assertEquals(listOf("plants"), topic?.tag)
    }

    /** A translation (translateSentences) streams in as completion chunks, then ends normally. */
    @Test
    fun sentencesToTranslateStreamBack() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val streamed = StringBuilder()

        val ended = AiUtils.translateSentences(app, "French", listOf(RoleMessage(ChatRole.USER, "Good morning"))) {
            streamed.append(it)
        }

        assertTrue(ended)
        assertTrue(streamed.toString(), streamed.contains("Good morning"))
    }
}
