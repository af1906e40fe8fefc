/*
 * Checks the screen that lists one note's likes. It shows only likes whose noteId matches the
 * intent's noteId, with the newest createTime first. A like removed with its Delete action leaves
 * both the list and the database. Without a noteId the activity finishes during setup. Rows are
 * read as text from the nodes tagged "like_row".
 */
package com.lorleto.prirelia.common.ui.note.detail.like

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.NoteImage
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class NoteLikeActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        // Closes and nulls the database in the private static INSTANCE field so the next test gets
        // its own.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * Reads the unmerged tree so each row's own Text values are found, and joins a row's texts
     * into one string.
     */
    private fun rows(): List<String> = rule.onAllNodesWithTag("like_row", useUnmergedTree = true).fetchSemanticsNodes().map { node ->
        node.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString("")
    }

    @Test
    fun aNotesLikesAreListedNewestFirstAndADeletedOneIsGone() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabase.getInstance(context)
        val note = NoteRecord(uid = "user", content = "Trip")
        // Dates of 1_000 and 2_000 ms since the epoch give newer the later createTime, so it is
        // listed first.
        val older = NoteImage(userId = "user", noteId = note.id, sender = "assistant", content = "Pack light").apply { createTime = Date(1_000) }
        val newer = NoteImage(userId = "user", noteId = note.id, sender = "assistant", content = "Book the train").apply { createTime = Date(2_000) }
        // Belongs to another note, so it must not be listed; that is why the wait is for exactly
        // two rows.
        val otherNote = NoteImage(userId = "user", noteId = "another", sender = "assistant", content = "Elsewhere")
        runBlocking {
            database.likeDao().upsertAll(listOf(older, newer, otherNote))
            database.noteDao().updateItem(note)
        }

        val intent = Intent(context, NoteLikeActivity::class.java).putExtra("noteId", note.id)
        val controller = Robolectric.buildActivity(NoteLikeActivity::class.java, intent).setup()
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); rows().size == 2 }
        assertEquals(listOf("Book the train", "Pack light"), rows())

        // The first Delete belongs to the top row, "Book the train", so only "Pack light" should
        // remain.
        rule.onAllNodesWithText("Delete")[0].performClick()
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); rows() == listOf("Pack light") }
        assertEquals(listOf("Pack light"), runBlocking { database.likeDao().findAllByNoteId(note.id) }.map { it.content })
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutANoteIdTheScreenCloses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = Robolectric.buildActivity(NoteLikeActivity::class.java, Intent(context, NoteLikeActivity::class.java)).setup()
        // Finishing is checked right after setup, with no wait.
        assertTrue(controller.get().isFinishing)
    }
}
