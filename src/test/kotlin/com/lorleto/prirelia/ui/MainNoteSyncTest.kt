/*
 * Seeds a local server with one note and the app's database with another, signs in, then starts
 * the main screen and waits for its startup sync to move each note to the other side. The seeding
 * must come before the activity is built, since the sync runs as the screen starts. The request
 * helper talks to the same port the server was started on. It is used both to seed the server and
 * to read back what was pushed.
 */
package com.lorleto.prirelia.ui

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class MainNoteSyncTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * As the signed-in main screen starts, its note sync (MainViewModel.homeSync: SyncManager with
     * its note store NoteSyncManager) compares the notes' versions with the server's: a note made
     * here that the server lacks is pushed to it, a note the server holds that is not here is
     * pulled into the app's database.
     */
    @Test
    fun startSyncPushesLocalNotesAndPullsTheServersNotes() {
        // The finally block destroys the server even when a wait or assertion fails.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            // The path's last segment matches the access token set on the session below; the
            // entry's version 3 is what the pulled note should carry.
            request("PUT", "/sync/notes/token-1",
                """{"remote-1": {"version": 3, "deleted": false, "note": {"id": "remote-1", "uid": "user-1", "title": "From the server", "content": "Pulled"}}}""")
            val app = ApplicationProvider.getApplicationContext<MainApplication>()
            val repository = app.noteRepository
            // Saved before sign-in so the note already exists locally when the sync compares
            // versions.
            runBlocking { repository.saveNote(NoteRecord(id = "local-1", uid = "user-1", title = "Made here")) }

            // Clears the singleton so getInstance builds a fresh session instead of reusing one
            // held from before.
            ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            val session = ConfigManager.getInstance(app)
            session.accessToken = "token-1"
            session.uid = "user-1"
            session.setProfile(UserProfile(uid = "user-1"))
            val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
            Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup()

            // Polls the server until its note list holds the local title, which shows the push
            // happened.
            rule.awaitMain(30_000) { request("GET", "/sync/notes/token-1", null).contains("\"Made here\"") }
            rule.awaitMain(30_000) { runBlocking { repository.getNote("remote-1", false) } != null }
            val pulled = runBlocking { repository.getNote("remote-1", false) }!!
            assertEquals("From the server", pulled.title)
            assertEquals(3, pulled.version)
        } finally {
            server.destroy()
        }
    }

    /**
     * Writes a JSON body only when one is given, then returns the whole response as text.
     */
    private fun request(method: String, path: String, body: String?): String {
        val connection = URL("http://127.0.0.1:${AppStart.appUrlPort()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
