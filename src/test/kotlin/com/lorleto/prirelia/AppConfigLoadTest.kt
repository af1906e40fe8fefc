package com.lorleto.prirelia

import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.ui.account.AccountTestSession
import java.io.File
import java.net.URI
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigManager
import unnamed.MediaUtilsKt
import unnamed.PromptType
import unnamed.visibleActionCards

/**
 * The app's configuration loads as the application starts (ConfigSetupCoroutine from
 * BaseApplication.onCreate, ConfigManager.reloadConfig): the server's remote configuration, its
 * prompts and its action cards are what the app reads after. A sidebar ad's action given by its
 * text alone reads as that text (SidebarAdActionDescDeserializer): the whole answer loads.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigLoadTest {
    companion object {
        private lateinit var server: Process

        /** The server is up, and offers its configuration, before the test's application starts. */
        @BeforeClass
        @JvmStatic
        fun offerConfig() {
            val manifest = File("src/main/AndroidManifest.xml").readText()
            val url = Regex("""android:name="APP_URL"\s+android:value="([^"]+)"""").find(manifest)!!.groupValues[1]
            server = AppStart.startLocalServer(URI(url).port)
            AccountTestSession.put(
                url + "settings/app-config",
                """{"configs": [{"name": "long_audio_minutes", "value": "30"}],
                   "prompts": [{"type": "text_summary", "content": "Sum it up"}],
                   "actionCards": [{"id": "card-1", "name": "Meeting"}],
                   "sidebarAds": [{"adId": "ad-1", "actionDesc": "Try it"}]}""",
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.apply { destroy(); waitFor() }
        }
    }

    @Test
    fun theServersConfigurationIsLoadedAtStart() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val session = ConfigManager.getInstance(app)
        // The cards are the last section the load keeps.
        AccountTestSession.awaitMain { session.visibleActionCards().isNotEmpty() }

        assertEquals(30 * 60 * 1000L, MediaUtilsKt.getLongAudioLimitMillis(app))
        assertEquals("Sum it up", session.getPrompt(PromptType.TEXT_SUMMARY)?.content)
        assertEquals(listOf("Meeting"), session.visibleActionCards().map { it.name })
    }
}
