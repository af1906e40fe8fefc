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
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.R
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.common.ui.main.HomeSketchActivity
import com.lorleto.prirelia.common.ui.main.UsbRecorderAudioImportActivity
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.note.add.link.AddLinkActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
import com.lorleto.prirelia.common.ui.note.search.SearchActivity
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
import org.robolectric.annotation.GraphicsMode
import android.graphics.BitmapFactory
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import unnamed.ConfigManager
import unnamed.ListItem
import unnamed.NoteType
import unnamed.TopicRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class MainAddMenuTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The signed-in main screen as the launcher starts it ([extra] an extra of the intent it gets). */
    private fun mainScreen(extra: String? = null): SignedInMainActivity {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        if (extra != null) intent.putExtra(extra, true)
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("More").fetchSemanticsNodes().isNotEmpty() }
        return main
    }

    /** The main screen's add menu, opened by a tap on its page's more button. */
    private fun mainScreenWithMenu(): SignedInMainActivity {
        val main = mainScreen()
        rule.onNodeWithContentDescription("More").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Recorder").fetchSemanticsNodes().isNotEmpty() }
        return main
    }

    /** Taps the add menu's [row] and gives the page it opened. */
    private fun tapRow(main: SignedInMainActivity, row: String): Intent? {
        rule.onNodeWithText(row).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Recorder").fetchSemanticsNodes().isEmpty() }
        ShadowLooper.idleMainLooper()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The add menu's device audio row opens the USB recorder's import through the screen's handler;
     * the recording it hands back becomes an audio note (the launcher's result, MainActivityUriListener).
     */
    @Test
    @Config(shadows = [SharedMp3ExtractorShadow::class])
    fun addMenuOpensTheRecorderImport() {
        val main = mainScreenWithMenu()
        val opened = tapRow(main, "Recorder")
        assertEquals(UsbRecorderAudioImportActivity::class.java.name, opened?.component?.className)

        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(16 * 1024, 16 * 1024) { input, output -> output.put(input) })
        val file = File(main.externalCacheDir, "share/memo-evening.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { 7 }) }
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "com.lorleto.prirelia.provider", file)))
        rule.awaitMain(20_000) { main.homeViewModel.currentNote.value?.audios?.isNotEmpty() == true }
        assertEquals("Recording imported", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The sketch row opens the sketch page (homeSketchLauncher): back there hands nothing back; strokes
     * drawn and confirmed come back as an image that the image sheet's "Done" makes a note of.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aConfirmedSketchBecomesAnImageNoteAndBackAddsNone() {
        val main = mainScreenWithMenu()
        var opened = tapRow(main, "Sketch")!!
        assertEquals(HomeSketchActivity::class.java.name, opened.component?.className)
        var page = Robolectric.buildActivity(HomeSketchActivity::class.java, opened).setup()
        page.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(main).receiveResult(opened, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page.get()).resultCode)
        page.pause().stop().destroy()

        rule.onNodeWithContentDescription("More").performClick()
        opened = tapRow(main, "Sketch")!!
        page = Robolectric.buildActivity(HomeSketchActivity::class.java, opened).setup()
        val panel = isRoot() and hasAnyDescendant(hasText("Sketch"))
        rule.onNode(panel).performTouchInput { swipe(center, center + Offset(120f, 80f)); click(center - Offset(60f, 60f)) }
        // The panel's buttons: back, confirm, undo, clear.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(panel))[1].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).resultCode)
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(page.get()).resultIntent)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Done").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Done").performClick()
        rule.awaitMain(20_000) { main.homeViewModel.currentNote.value != null }
        val listed = runBlocking(Dispatchers.IO) { main.homeViewModel.noteListFlow.first() }
        // The note's stored image is the drawing: the strokes' colour on the canvas.
        val image = BitmapFactory.decodeFile(File(main.filesDir, "images/${listed.single().images!!.single()}").path)
        assertEquals(true, (0 until image.width).any { x -> (0 until image.height).any { y -> image.getPixel(x, y) == main.getColor(R.color.sketch_stroke) } })
    }

    /** With the camera allowed, the scan row opens the scan screen (startCameraScan). */
    @Test
    fun addMenuScanOpensTheScanScreenWithTheCamera() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val main = mainScreenWithMenu()
        assertEquals(AddScanActivity::class.java.name, tapRow(main, "Scan")?.component?.className)
    }

    /** The text row opens the text note's page. */
    @Test
    fun addMenuTextOpensTheTextNotePage() {
        val main = mainScreenWithMenu()
        assertEquals(AddTextNoteActivity::class.java.name, tapRow(main, "Text")?.component?.className)
    }

    /** With the microphone allowed, the record row opens the audio note page (RecordingJob, startAudioNoteRecording). */
    @Test
    fun addMenuRecordOpensTheAudioNotePageWithTheMicrophone() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = mainScreenWithMenu()
        val opened = tapRow(main, "Record")!!
        assertEquals(AddAudioNoteActivity::class.java.name, opened.component?.className)
        assertEquals(false, opened.getBooleanExtra("internal", true))
    }

    /** The link row opens the link note page (WebpageClipJob). */
    @Test
    fun addMenuLinkOpensTheLinkNotePage() {
        val main = mainScreenWithMenu()
        assertEquals(AddLinkActivity::class.java.name, tapRow(main, "Link")?.component?.className)
    }

    /** A notification's more-menu request opens the menu too; back closes it with no kind picked: nothing opens. */
    @Test
    fun backClosesTheAddMenuOpeningNothing() {
        val main = mainScreen("go_home_more_menu")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Recorder").fetchSemanticsNodes().isNotEmpty() }
        main.onBackPressedDispatcher.onBackPressed()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Recorder").fetchSemanticsNodes().isEmpty() }
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(false, main.isFinishing)
    }

    /** The page's search opens the notes' search, which finds a note by a word of it. */
    @Test
    fun searchFromTheMainScreenFindsANote() {
        val main = mainScreen()
        runBlocking { main.homeViewModel.noteRepository.createNote("Buy groceries tomorrow", NoteType.NOTE, emptyList(), emptyList(), null, "text", null, true, false) }
        rule.onNodeWithContentDescription("Search notes").performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened?.component?.className)
        Robolectric.buildActivity(SearchActivity::class.java, opened).setup()
        // The feed behind may show the note too: the search adds its own row.
        val shown = { rule.onAllNodesWithText("Buy groceries tomorrow").fetchSemanticsNodes().size }
        val before = shown()
        rule.onNodeWithTag("searchQuery").performTextInput("groceries")
        rule.waitUntil(20_000) { shown() > before }
    }

    /** Over a folder's list the search keeps to that folder (searchFolderId). */
    @Test
    fun searchOverAFolderKeepsToIt() {
        val main = mainScreen()
        val folder = TopicRecord(uid = "user-1", name = "Work", type = 1)
        main.homeViewModel.listSource.value = ListItem.ByTopic(folder)
        rule.onNodeWithContentDescription("Search notes").performClick()
        assertEquals(folder.id, shadowOf(main).nextStartedActivity.getStringExtra("searchFolderId"))
    }
}
