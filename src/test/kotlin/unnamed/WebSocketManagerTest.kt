package unnamed

import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.ByteString
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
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

    /**
     * A note another device of the user deletes on the server leaves the app: the server tells the
     * app on its socket (NOTE_DELETE), NoteDeleteWorker hands the notes to the note sync
     * (SyncManager, NoteSyncManager.syncRemoteDeletes), which deletes the note here.
     */
    @Test
    fun aNoteDeletedOnTheServerLeavesTheApp() {
        val (app, port) = signInWithSocket()
        runBlocking { app.noteRepository.saveNote(NoteRecord(id = "n-1", uid = "user-1", title = "Made here")) }
        call("http://127.0.0.1:$port/prirelia/note/delete", """{"notes": [{"note_id": "n-1", "version": 1}]}""".toByteArray(),
            "application/json", otherDevice)
        await { runBlocking { app.noteRepository.getNote("n-1", true) } == null }
    }

    /**
     * A note another device changes on the server is pulled into the app: the server tells the app
     * on its socket (NOTE_UPDATE, NoteUpdatedHandler) and the note sync pulls the note as the server
     * now holds it.
     */
    @Test
    fun aNoteChangedOnTheServerIsPulledIntoTheApp() {
        val (app, port) = signInWithSocket()
        runBlocking { app.noteRepository.saveNote(NoteRecord(id = "n-2", uid = "user-1", title = "Before")) }
        val form = "--b\r\nContent-Disposition: form-data; name=\"data\"\r\n\r\n" +
            """{"note": {"id": "n-2", "uid": "user-1", "title": "Changed elsewhere"}, "noteVersion": 1}""" + "\r\n--b--\r\n"
        call("http://127.0.0.1:$port/prirelia/note/update", form.toByteArray(), "multipart/form-data; boundary=b", otherDevice)
        await { runBlocking { app.noteRepository.getNote("n-2", true) }?.title == "Changed elsewhere" }
        assertEquals(2, runBlocking { app.noteRepository.getNote("n-2", true) }!!.version)
    }

    /** A frame whose body fails to decode is dropped, and the socket goes on handling the next one. */
    @Test
    fun aFrameThatFailsToDecodeLeavesTheSocketReading() {
        val (app, port) = signInWithSocket()
        val truncated = ClientEventMessage.newBuilder().setMessageId(TodoUpdateType.NOTE_UPDATE.id)
            .setData(ByteString.copyFrom(byteArrayOf(10, 5))).build()
        call("http://127.0.0.1:$port/prirelia/websocket/send", truncated.toByteArray())
        runBlocking { app.noteRepository.saveNote(NoteRecord(id = "n-3", uid = "user-1", title = "Made here")) }
        call("http://127.0.0.1:$port/prirelia/note/delete", """{"notes": [{"note_id": "n-3", "version": 1}]}""".toByteArray(),
            "application/json", otherDevice)
        await { runBlocking { app.noteRepository.getNote("n-3", true) } == null }
    }

    private val otherDevice = mapOf("X-Access-Token" to "token-1", "X-Client-ID" to "another-device")

    /** Signs user-1 in on the local server and waits for this application's socket to connect. */
    private fun signInWithSocket(): kotlin.Pair<MainApplication, Int> {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val port = AppStart.appUrlPort()
        server = AppStart.startLocalServer(port)
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val component = app.generatedComponent() as AppComponent
        component.getSyncManager()
        val manager = component.webSocketManagerProvider.get()
        await { manager.isConnected }
        return app to port
    }

    private fun call(url: String, body: ByteArray? = null, type: String = "application/octet-stream",
                     headers: Map<String, String> = emptyMap()): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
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
