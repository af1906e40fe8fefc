package unnamed

import android.app.Activity
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where a tapped note opens (the main screen's NoteOpener). */
@RunWith(RobolectricTestRunner::class)
class NoteOpenerTest {
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun opened(note: NoteRecord): String? {
        NoteOpener.open(note, host)
        return shadowOf(host).nextStartedActivity?.component?.className
    }

    /**
     * A note holding only a link opens the link parser, unless it is done (state 2); after the memo
     * split only while its link is unparsed (a negative state), whatever the note's state.
     */
    @Test
    fun aLinkOnlyNoteOpensTheParserWhileItsLinkWaits() {
        val link = Article(uid = "u", link = "https://example.org/a")
        val note = NoteRecord(uid = "u").apply { linkList = mutableListOf(link) }
        assertEquals(LinkParseActivity::class.java.name, opened(note))
        note.state = 2
        assertEquals(NoteDetailComposeActivity::class.java.name, opened(note))

        note.metaData = """{"afterMemoSplit": true}"""
        assertEquals(LinkParseActivity::class.java.name, opened(note))
        link.state = 0
        assertEquals(NoteDetailComposeActivity::class.java.name, opened(note))
    }

    /** Notes in state -7 or 4 open nothing. */
    @Test
    fun aNoteInARemovedStateOpensNothing() {
        assertNull(opened(NoteRecord(uid = "u", content = "Milk", state = -7)))
        assertNull(opened(NoteRecord(uid = "u", content = "Milk", state = 4)))
    }
}
