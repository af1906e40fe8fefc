package com.lorleto.prirelia.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import androidx.core.content.FileProvider
import com.lorleto.prirelia.awaitMain
import java.io.File
import android.app.Application
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.main.UsbRecorderAudioImportActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteActivity
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class MainAddMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The signed-in main screen asked for its more menu (a notification's go_home_more_menu). */
    private fun mainScreenWithMenu(): SignedInMainActivity {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity.putExtra("go_home_more_menu", true)
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("DeviceAudio").fetchSemanticsNodes().isNotEmpty() }
        return main
    }

    /**
     * The add menu's device audio row opens the USB recorder's import through the screen's handler;
     * the recording it hands back becomes an audio note (the launcher's result, MainActivityUriListener).
     */
    @Test
    @Config(shadows = [SharedMp3ExtractorShadow::class])
    fun addMenuOpensTheRecorderImport() {
        val main = mainScreenWithMenu()
        rule.onNodeWithText("DeviceAudio").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("DeviceAudio").fetchSemanticsNodes().isEmpty() }
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(UsbRecorderAudioImportActivity::class.java.name, opened?.component?.className)

        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(16 * 1024, 16 * 1024) { input, output -> output.put(input) })
        val file = File(main.externalCacheDir, "share/memo-evening.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { 7 }) }
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "com.lorleto.prirelia.provider", file)))
        rule.awaitMain(20_000) { main.homeViewModel.currentNote.value?.audios?.isNotEmpty() == true }
        assertEquals("Recording imported", ShadowToast.getTextOfLatestToast())
    }

    /** With the camera allowed, the scan row opens the scan screen (startCameraScan). */
    @Test
    fun addMenuScanOpensTheScanScreenWithTheCamera() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val main = mainScreenWithMenu()
        rule.onNodeWithText("Scan").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Scan").fetchSemanticsNodes().isEmpty() }
        ShadowLooper.idleMainLooper()
        assertEquals(AddScanActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** The text row opens the text note's page. */
    @Test
    fun addMenuTextOpensTheTextNotePage() {
        val main = mainScreenWithMenu()
        rule.onNodeWithText("Type").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("DeviceAudio").fetchSemanticsNodes().isEmpty() }
        ShadowLooper.idleMainLooper()
        assertEquals(AddTextNoteActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** Back closes the menu with no kind picked: nothing opens. */
    @Test
    fun backClosesTheAddMenuOpeningNothing() {
        val main = mainScreenWithMenu()
        main.onBackPressedDispatcher.onBackPressed()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("DeviceAudio").fetchSemanticsNodes().isEmpty() }
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(false, main.isFinishing)
    }
}
