package com.lorleto.prirelia.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigManager
import unnamed.UserProfile

/** The main screen's add menu: images picked from the album, or a file picked, become a note. */
@RunWith(RobolectricTestRunner::class)
class MainImagePickTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<MainApplication>()

    /**
     * The album row opens the system's image picker (MediaSelector.launchMultipleFiles); the images
     * picked wait in the home page's importer (handleSharedImages) while its sheet shows them; the
     * sheet's "Done" (a note of them) stores one note with both images, puts it in the main list and
     * opens its detail.
     */
    @Test
    fun albumImagesBecomeOneImageNote() {
        val main = mainScreenWithMenu()
        val picker = pickerOfRow(main, "Album")
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val picked = listOf("a.png", "b.png").map { name ->
            val file = File(app.externalCacheDir, "share/$name").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
            FileProvider.getUriForFile(app, "com.lorleto.prirelia.provider", file)
        }
        val result = Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result)

        rule.waitUntil(10_000) { rule.onAllNodesWithText("Done").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(picked, main.homeViewModel.uriImporter.items.map { it.uri })
        rule.onNodeWithText("Done").performClick()
        var detail: Intent? = null
        // The pickers started before it are passed over.
        rule.awaitMain(20_000) { detail = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == NoteDetailComposeActivity::class.java.name }; detail != null }

        val noteId = detail!!.getStringExtra("id")!!
        val stored = runBlocking(Dispatchers.IO) { app.noteRepository.getNote(noteId, true)!! }
        assertEquals("user-1", stored.uid)
        assertEquals(2, stored.imageList!!.size)
        assertEquals(noteId, main.homeViewModel.currentNote.value?.id)
        val listed = runBlocking(Dispatchers.IO) { main.homeViewModel.noteListFlow.first() }
        assertEquals(listOf(noteId), listed.map { it.id })
    }

    /**
     * With the camera allowed, the camera row opens the system's camera on a new capture file
     * (MediaSelector.launchImageCapture); the photo taken waits in the same sheet, and its "Done"
     * lists a new note of it.
     */
    @Test
    fun aPhotoTakenBecomesAnImageNote() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = mainScreenWithMenu()
        val camera = pickerOfRow(main, "Camera")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = IntentCompat.getParcelableExtra(camera, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)

        rule.waitUntil(10_000) { rule.onAllNodesWithText("Done").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Done").performClick()
        rule.awaitMain(20_000) { main.homeViewModel.currentNote.value != null }
        val noteId = main.homeViewModel.currentNote.value!!.id
        assertEquals(1, runBlocking(Dispatchers.IO) { app.noteRepository.getNote(noteId, true)!! }.imageList!!.size)
        val listed = runBlocking(Dispatchers.IO) { main.homeViewModel.noteListFlow.first() }
        assertEquals(listOf(noteId), listed.map { it.id })
    }

    /**
     * The file row opens the system's document picker (the more menu's upload); a recording picked
     * there is uploaded as an audio note (uploadFileCoroutine: the shared import).
     */
    @Test
    @Config(shadows = [SharedMp3ExtractorShadow::class])
    fun aPickedRecordingIsUploadedAsAnAudioNote() {
        val main = mainScreenWithMenu()
        val picker = pickerOfRow(main, "File")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)

        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(16 * 1024, 16 * 1024) { input, output -> output.put(input) })
        val file = File(main.externalCacheDir, "share/memo-morning.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { 7 }) }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "com.lorleto.prirelia.provider", file)))
        rule.awaitMain(20_000) { main.homeViewModel.currentNote.value?.audios?.isNotEmpty() == true }
        assertEquals("Recording imported", ShadowToast.getTextOfLatestToast())
    }

    /** The signed-in main screen asked for its more menu (a notification's go_home_more_menu). */
    private fun mainScreenWithMenu(): SignedInMainActivity {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity.putExtra("go_home_more_menu", true)
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Album").fetchSemanticsNodes().isNotEmpty() }
        return main
    }

    /** The picker that the add menu's row opens. */
    private fun pickerOfRow(main: SignedInMainActivity, row: String): Intent {
        rule.onNodeWithText(row).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Recorder").fetchSemanticsNodes().isEmpty() }
        var started: Intent? = null
        rule.awaitMain { started = shadowOf(main).nextStartedActivityForResult?.intent; started != null }
        return started!!
    }
}
