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
        server?.destroy()
    }

    /**
     * The client's service runs on the manifest's APP_URL (the local server) through its
     * interceptors; with no payload key (nothing sets cachedId: the key exchange has no caller),
     * the signature interceptor cannot encrypt a body, so the call fails and nothing is sent in
     * the clear: the server never hears of the code request.
     */
    @Test
    fun aBodyIsNotSentWithoutThePayloadKey(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val client = ApiClientHolder2.getInstance(app)
        assertEquals("http://127.0.0.1:${AppStart.appUrlPort()}/", getAppUrl(app))
        assertEquals("", client.cachedId)

        val result = runCatching {
            client.configApi.requestLoginCode(ContactDetails(client.getUpdatedClientInfo(), "a@b.c"))
        }

        assertTrue(result.exceptionOrNull() is IOException)
        assertTrue(result.exceptionOrNull()!!.suppressed.any { it.message!!.contains("Key length") })
        val sent = URL("${getAppUrl(app)}settings/codes/a@b.c").openConnection() as HttpURLConnection
        assertEquals(404, sent.responseCode)
    }

    /**
     * A stream (startStream, as the assistant's chat asks) reports its failure to the caller once,
     * through SseEventSource's listener: no event and no close come with it.
     */
    @Test
    fun aStreamThatCannotBeSentReportsItsFailureOnce() {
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
