/*
 * Checks the application's push status center end to end against a locally started server. The
 * server is first loaded with this user's message list; the user is then signed in, and the test
 * polls until the center's visible list fills. Only the askai message should be listed, with its
 * biz_id as the session id. The finally block logs out and destroys the server, so the session and
 * the port do not carry into later tests.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.account.AccountTestSession.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushStatusCenterRepositoryTest {
    /**
     * The application's push status center fetches the signed-in user's messages from the server
     * and lists those of the assistant's scene (a message of another scene is left out).
     */
    @Test
    fun theStatusCenterListsTheSignedInUsersAssistantMessages() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val config = ConfigManager.getInstance(app)
        try {
            // The response is registered before sign-in, so it is in place whenever signing in
            // leads to a fetch; the token in the URL must match accessToken below.
            put(
                "${getAppUrl(app)}push/messages/token-7",
                """[{"messageId":"m1","title":"Your summary is ready","body":"Open it","createTime":2,
                    "data":{"scene":"askai","biz_id":"s1"}},
                   {"messageId":"m2","title":"A billing notice","createTime":1,"data":{"scene":"billing"}}]""",
            )
            config.accessToken = "token-7"
            config.uid = "user-7"
            config.setProfile(UserProfile(uid = "user-7"))
            val center = app.pushStatusCenterRepository
            val deadline = System.currentTimeMillis() + 15_000
            // Idles the main looper while waiting, for up to 15 s; a list still empty at the
            // deadline fails the assert below.
            while (center.visibleListState.value.isEmpty() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            // m2's billing scene is left out, and s1 from the message's data comes back as
            // sessionId.
            assertEquals(listOf("Your summary is ready" to "s1"), center.visibleListState.value.map { it.title to it.sessionId })
        } finally {
            config.logout()
            server.destroy()
        }
    }
}
