/*
 * Checks that the link DAO's summarizeLink fills an article's summary from the local server and
 * saves it. The server is started once per test instance, and @After stops it, then closes and
 * clears the database singleton.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkDaoBaseTest {
    /**
     * Started as a field, so each test instance runs its own server. stop() destroys it and waits
     * for it to exit before the database is closed.
     */
    private val server = AppStart.startLocalServer(AppStart.appUrlPort())

    @After
    fun stop() {
        server.destroy(); server.waitFor()
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aLinksSummaryComesFromTheAssistantAndIsStored() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val links = AppDatabase.getInstance(context).linkDao()
        val article = Article(uid = "user", link = "https://example.org/tea")
        // The textContent inside reader is the text that is sent to be summarized.
        article.reader = """{"textContent":"Green tea is picked, steamed and dried."}"""
        links.updateItem(article)

        links.summarizeLink(context, article, "user")

        // The server stand-in restates the content it was asked to summarize.
        val stored = links.selectById(article.id)!!
        assertEquals("Green tea is picked, steamed and dried.", stored.summary)
        // A version of 2 shows the summary was saved as a further write after the article was
        // stored by updateItem.
        assertEquals(2, stored.version)
    }
}
