package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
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
