package com.lorleto.prirelia.ui

import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.UserProfile
import com.lorleto.prirelia.awaitMain

/**
 * Robolectric's extractor reads only the files a test names beforehand; the import reads a copy
 * under a fresh name, so each file it opens is one MP3 track of 8 kHz mono, unless [broken].
 */
@Implements(MediaExtractor::class)
class SharedMp3ExtractorShadow : ShadowMediaExtractor() {
    @Implementation
    override fun setDataSource(path: String) {
        if (!broken) addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mpeg", 8000, 1), ByteArray(3200) { 1 })
        super.setDataSource(path)
    }

    companion object {
        var broken = false
    }
}

/** A shared recording (an audio or video file) becomes an audio note. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SharedMp3ExtractorShadow::class])
class ShareAudioToNotesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<MainApplication>()

    @After
    fun mendExtractor() {
        SharedMp3ExtractorShadow.broken = false
    }

    /**
     * An MP3 shared to the launcher reaches the main screen, which converts it to M4A through the
     * platform's codecs and stores it as the audio of a new note under the user.
     */
    @Test
    fun aSharedRecordingBecomesAnAudioNote() {
        signIn()
        val main = share(sharedFile("meeting.mp3", ByteArray(64) { 7 }))
        rule.awaitMain(20_000) { main.homeViewModel.currentNote.value?.audios?.isNotEmpty() == true }

        val stored = stored(main.homeViewModel.currentNote.value!!.id)
        assertEquals("user-1", stored.uid)
        val audio = stored.audioList!!.single()
        assertTrue(audio.path!!.endsWith(".m4a"))
        assertTrue(File(audio.path!!).length() > 0)
        assertEquals("Recording imported", ShadowToast.getTextOfLatestToast())
        // The placeholder shown while it converted is gone.
        assertTrue(app.noteRepository.sharingNotes.value.isEmpty())
    }

    /** A recording that can't be converted makes no note: the failure is told, the placeholder removed. */
    @Test
    fun aRecordingThatCannotBeConvertedMakesNoNote() {
        signIn()
        SharedMp3ExtractorShadow.broken = true
        val main = share(sharedFile("broken.mp3", ByteArray(8)))
        rule.awaitMain(20_000) { ShadowToast.getTextOfLatestToast() == "Couldn't import the recording" }

        assertTrue(app.noteRepository.sharingNotes.value.isEmpty())
        // What stays on screen is the placeholder, never stored.
        val placeholder = main.homeViewModel.currentNote.value!!
        assertNull(runBlocking(Dispatchers.IO) { app.noteRepository.getNote(placeholder.id, true) })
    }

    private fun share(uri: Uri): SignedInMainActivity {
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(16 * 1024, 16 * 1024) { input, output -> output.put(input) })
        val share = Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, uri).setClassName(app, LauncherActivity::class.java.name)
        val toMain = shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, share).setup().get()).nextStartedActivity
        return Robolectric.buildActivity(SignedInMainActivity::class.java, toMain).setup().get()
    }

    private fun signIn() {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(app)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
    }

    private fun sharedFile(name: String, bytes: ByteArray): Uri {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
        val file = File(app.externalCacheDir, "share/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        return FileProvider.getUriForFile(app, "com.lorleto.prirelia.provider", file)
    }

    private fun stored(id: String): NoteRecord = runBlocking(Dispatchers.IO) { app.noteRepository.getNote(id, true)!! }

}
