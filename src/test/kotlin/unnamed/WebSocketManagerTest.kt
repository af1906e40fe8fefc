package unnamed

import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.ByteString
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebSocketManagerTest {
    private var server: Process? = null

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    /**
     * The realtime socket that the app opens as it starts (its component makes the manager as the
     * application starts): once someone is signed in it connects to the server at APP_URL, and a
     * message the server sends on it reaches the handler of its kind: the prompts the server hands
     * out become the prompts the app keeps for that user.
     */
    @Test
    fun promptsSentOnTheSocketBecomeTheUsersPrompts() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val port = AppStart.appUrlPort()
        server = AppStart.startLocalServer(port)
        val session = ConfigManager.getInstance(app)
        session.uid = "user-1"
        session.accessToken = "token-1"
        val socket = "http://127.0.0.1:$port/prirelia/websocket"
        await { call("$socket/clients").contains("\"connected\": 1") }

        fun field(number: Int, value: ByteArray) = byteArrayOf(((number shl 3) or 2).toByte(), value.size.toByte()) + value
        val prompt = field(1, "Weekly review".toByteArray()) + field(2, "*".toByteArray()) +
            field(3, "Sum up my week".toByteArray()) + field(4, "p-1".toByteArray()) + field(5, "en".toByteArray())
        val message = ClientEventMessage.newBuilder()
            .setMessageId(TodoUpdateType.USER_PROMPT.id)
            .setData(ByteString.copyFrom(field(1, prompt)))
            .build()
        assertEquals("{\"sent\": 1}", call("$socket/send", message.toByteArray()))

        await { session.userPromptCache.get().orEmpty().isNotEmpty() }
        assertEquals(listOf(UserPrompt("p-1", "Weekly review", "*", "Sum up my week", "en")), session.userPromptCache.get())
    }

    private fun call(url: String, body: ByteArray? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            connection.outputStream.use { it.write(body) }
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}
