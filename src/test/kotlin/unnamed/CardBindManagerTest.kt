/*
 * Drives the card bind manager from the application's Hilt component against a local server
 * process that AppStart starts on the app URL's port. Users sign in with a login code read from
 * the server's settings/codes endpoint. A card bound by one user cannot be bound or unbound when
 * signed out or by another user, and the owner can unbind it. The finally block logs out and stops
 * the server whichever assertion fails.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card's binding on the server, as the app's component builds it (binding 29). */
@RunWith(RobolectricTestRunner::class)
class CardBindManagerTest {
    /**
     * Requests a code for the account, fetches it from the local server, and keeps only its digits
     * before logging in.
     */
    private fun signIn(context: Application, account: String) = runBlocking {
        LoginManager(context).requestLoginCode(account)
        val code = URL("${getAppUrl(context)}settings/codes/$account").readText().filter { it.isDigit() }
        LoginManager(context).login(code = code, account = account)
    }

    @Test
    fun aCardIsBoundToTheSignedInUserAndStaysTheirsUntilTheyUnbindIt() {
        // The returned process is destroyed and waited for in the finally block.
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        val context = ApplicationProvider.getApplicationContext<Application>()
        val config = ConfigManager.getInstance(context)
        val cards = ((context as BaseApplication).generatedComponent() as AppComponent).clipboardProvider.get()
        try {
            signIn(context, "card@example.org")
            val owner = config.uid
            // The id is given with spaces but later looked up as "CARD-7", so it is trimmed before
            // binding.
            assertTrue(runBlocking { cards.bindCard(" CARD-7 ", DeviceBindingMeta(mac = "AA:BB:CC:DD:EE:07")) })
            // A bound card's status is not null, and its owner uid is the one signed in.
            val status = runBlocking { cards.getDeviceStatus("CARD-7") }!!
            assertEquals(true, status.bound)
            assertEquals(owner, status.owner?.uid)

            config.logout()
            // Signed out, nothing is asked of the server.
            assertFalse(runBlocking { cards.bindCard("CARD-7", null) })
            signIn(context, "other@example.org")
            assertFalse(runBlocking { cards.bindCard("CARD-7", null) })
            assertFalse(runBlocking { cards.unbindCard("CARD-7") })

            config.logout()
            signIn(context, "card@example.org")
            assertTrue(runBlocking { cards.unbindCard("CARD-7") })
            // After unbinding, the status is still returned, with bound false.
            assertEquals(false, runBlocking { cards.getDeviceStatus("CARD-7") }!!.bound)
        } finally {
            config.logout()
            server.apply { destroy(); waitFor() }
        }
    }
}
