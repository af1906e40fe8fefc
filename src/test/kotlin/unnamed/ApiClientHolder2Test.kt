package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientHolder2Test {
    private var server: Process? = null

    @Before
    fun startServer() {
        server = AppStart.startLocalServer(AppStart.appUrlPort())
    }

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    /**
     * The client's first signed call agrees the payload key with the local server (the handshake),
     * then sends its body encrypted with it: the server reads the code request (it stores the
     * code where a test reads it back) and its encrypted answer is read back (the wait before
     * another code).
     */
    @Test
    fun aBodyReachesTheServerAfterTheHandshake(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = ApiClientHolder2.getInstance(app)
        assertEquals("", client.cachedId)

        assertEquals(60000L, LoginManager(app).requestLoginCode("reader@example.com"))

        assertNotEquals("", client.cachedId)
        val sent = URL("${getAppUrl(app)}settings/codes/reader@example.com").openConnection() as HttpURLConnection
        assertEquals(200, sent.responseCode)
    }

    /**
     * A stream (startStream, as the assistant's chat asks) reports its failure to the caller once,
     * through SseEventSource's listener: no event and no close come with it (here the server is
     * down, so not even the key exchange is answered).
     */
    @Test
    fun aStreamThatCannotBeSentReportsItsFailureOnce() {
        server?.apply { destroy(); waitFor() }
        server?.waitFor()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = ApiClientHolder2.getInstance(app)
        val failed = CountDownLatch(1)
        val failures = mutableListOf<Throwable>()
        var events = 0
        var closed = 0

        val stream = client.startStream(
            "prirelia/agent/chat/stream",
            ApiClientHolder(client.getUpdatedClientInfo()),
            { events++ },
            { failures += it; failed.countDown() },
            { closed++ },
        )

        assertTrue(failed.await(10, TimeUnit.SECONDS))
        stream.cancel()
        assertEquals(1, failures.size)
        assertTrue(failures[0] is IOException)
        assertEquals(0, events)
        assertEquals(0, closed)
        assertTrue(stream.finished)
    }
}
