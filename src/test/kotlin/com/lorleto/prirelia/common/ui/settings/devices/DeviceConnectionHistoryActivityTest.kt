/*
 * Checks that the device connection history page shows the signed-in user's recorded ring events.
 * A DeviceConnectionHistoryStore records one connected event for user-1 and the test waits until
 * the history file exists. It then sets the uid, unlocks the hardware entry and enables the
 * hardware remote config. Finally it launches the page for the ring and reads the HTML the page
 * loaded into its WebView. The cached unlock is reset afterwards so later tests start locked.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.ConnectionKind
import unnamed.DeviceConnectionEvent
import unnamed.DeviceConnectionHistoryStore
import unnamed.DeviceType
import unnamed.HardwareEntryAccess
import unnamed.RemoteConfigKey

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionHistoryActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A depth-first search of the view tree that returns the first WebView found, or null when
     * there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun showsTheSignedInUsersConnectionEventsOfTheRing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val ring = "AA:BB:CC:DD:EE:01"
        // A past run recorded the ring connecting for this user.
        val past = DeviceConnectionHistoryStore(context)
        past.attach(MutableStateFlow("user-1"))
        // The event is dated one minute ago; create returns a nullable event, and !! fails if it
        // is rejected.
        past.record("user-1", DeviceConnectionEvent.create(System.currentTimeMillis() - 60_000, DeviceType.RING, ring, ConnectionKind.CONNECTED, label = null)!!)
        val file = File(context.filesDir, "device_history/user-1.json")
        // The record is written to disk asynchronously, so the test polls every 10 ms until the
        // per-user JSON file exists; this loop has no time limit.
        while (!file.isFile) Thread.sleep(10)

        ConfigManager.getInstance(context).uid = "user-1"
        // The page requires both the unlocked hardware entry and the HARDWARE_ENABLED remote
        // config set to "true".
        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        // The device id is passed in lowercase while the event was recorded in uppercase, so the
        // event only shows if the page's lookup matches across case.
        val intent = Intent(context, DeviceConnectionHistoryActivity::class.java)
            .putExtra("device_kind", "RING").putExtra("device_id", ring.lowercase()).putExtra("device_name", "My ring")
        try {
            ActivityScenario.launch<DeviceConnectionHistoryActivity>(intent).use { scenario ->
                var page: String? = null
                // Each poll applies pending snapshot changes, idles the main looper, and reads the
                // last data loaded into the WebView, for up to 20 seconds.
                rule.waitUntil(20_000) {
                    // An earlier test of the run can leave Compose's apply notifier on a dead frame:
                    // the page's state, set after its load, is applied here.
                    Snapshot.sendApplyNotifications()
                    ShadowLooper.idleMainLooper()
                    scenario.onActivity { activity ->
                        page = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
                    }
                    // A null page means the WebView has not loaded its HTML yet.
                    page != null
                }
                // Passing the page as the message prints the whole HTML when the tag is missing.
                assertTrue(page!!, page!!.contains("<span class='tag'>已连接</span>"))
                assertTrue(page!!, page!!.contains("My ring"))
            }
        } finally {
            // The unlock is cached statically, so it is reset even when an assertion fails.
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
