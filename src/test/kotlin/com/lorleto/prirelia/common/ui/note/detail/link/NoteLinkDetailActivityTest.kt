/*
 * Checks the link detail screen reached from a note. A stored link with text and an audio file is
 * opened through the note's detail screen; it shows its title and text and plays its audio from
 * the kept position. A link with nothing read yet is handed back to the link parser with a retry
 * flag. Started activities are caught with Robolectric's shadows and built by hand from their
 * intents, and MediaPlayer is shadowed so the audio file can be prepared.
 */
package com.lorleto.prirelia.common.ui.note.detail.link

import android.app.Activity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import com.lorleto.prirelia.shown
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.Article
import unnamed.MediaPlayerWithParamsShadow
import unnamed.NoteOpener
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaPlayerWithParamsShadow::class])
class NoteLinkDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun releasePlayer() {
        // The player singleton and the set of open note ids are cleared after each test, so no
        // test starts with the previous test's player or open notes.
        AudioPlayer.instance = null
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    /**
     * Runs on the IO dispatcher and blocks; the note gets the link both as an id in links and as
     * the object in linkList before it is saved.
     */
    private fun store(note: NoteRecord, link: Article) = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        app.noteRepository.linkDao.updateItem(link)
        note.links = listOf(link.id)
        note.linkList = mutableListOf(link)
        app.noteRepository.saveNote(note, false)
    }

    /**
     * A parsed link note opens its detail, whose link opens the link page: the link's text, and its
     * audio played from where it was left (its kept play position, 12.5 s).
     */
    @Test
    fun aNotesLinkOpensItsPageWhichPlaysTheLinksAudioFromWhereItStopped() {
        FreshViewModelFactory.reset()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val link = Article("user-1", null, "https://example.org/episode").apply {
            title = "An episode"
            text = "What the episode says"
            name = "episode.m4a"
            path = "links"
            playPosition = 12.5
        }
        // Writes a file at the link's local path so the path exists; what the player reports for
        // it comes from the shadow registration that follows.
        val file = File(link.getLocalFilePath(app)!!).apply { writeBytes(ByteArray(16)) }
        // Registers the path with the player shadow as 60_000 ms long with no preparation delay,
        // so preparing it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val note = NoteRecord(uid = "user-1", state = 2)
        link.noteId = note.id
        store(note, link)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opening starts the detail screen from the plain host activity, and that started intent
        // is then used to build the detail activity.
        NoteOpener.open(note, host)
        val detail = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        rule.awaitMain { rule.shown("An episode") }
        rule.onNodeWithTag("link_${link.id}").performClick()
        val opened = shadowOf(detail.get()).nextStartedActivity
        assertEquals(NoteLinkDetailActivity::class.java.name, opened.component?.className)

        Robolectric.buildActivity(NoteLinkDetailActivity::class.java, opened).setup()
        rule.awaitMain { rule.shown("What the episode says") }
        rule.onNodeWithTag("link_title").assertTextEquals("An episode")
        // The kept position of 12.5 s is 12_500 ms, so reaching at least 12_500 shows playback
        // resumed there rather than from zero.
        rule.awaitMain { AudioPlayer.getInstance().isPrepared() && AudioPlayer.getInstance().position >= 12_500L }
    }

    /** A link that holds nothing read yet sends the page on to the link parser, to read it again. */
    @Test
    fun anUnreadLinkGoesBackToTheParser() {
        FreshViewModelFactory.reset()
        // The link has no title, text or file, only its address.
        val link = Article("user-1", null, "https://example.org/page")
        val note = NoteRecord(uid = "user-1", state = 2)
        link.noteId = note.id
        store(note, link)
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val intent = android.content.Intent(app, NoteLinkDetailActivity::class.java).putExtra("noteId", note.id).putExtra("linkId", link.id)

        val page = Robolectric.buildActivity(NoteLinkDetailActivity::class.java, intent).setup().get()
        // The page gives up during setup and starts the parser with retry set.
        assertTrue(page.isFinishing)
        val parser = shadowOf(page).nextStartedActivity
        assertEquals(LinkParseActivity::class.java.name, parser.component?.className)
        assertTrue(parser.getBooleanExtra("retry", false))
    }
}
