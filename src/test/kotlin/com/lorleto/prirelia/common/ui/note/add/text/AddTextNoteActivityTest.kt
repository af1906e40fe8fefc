/*
 * Tests the plain-text note screen through its view binding. Each test sets the text field and
 * taps back, which stores the note and, for a new note, opens its detail. Storing runs off the
 * main thread, so waitFor runs the main looper in a loop until a condition holds. The Before
 * method clears the tap debouncer, and the After method drops the database singleton.
 */
package com.lorleto.prirelia.common.ui.note.add.text

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class AddTextNoteActivityTest {
    /** A tap within 300 ms of the last one (of any screen, as a previous test's) is a double tap, which the screen drops. */
    @org.junit.Before
    fun noRecentTap() {
        unnamed.ClickDebouncer.lastClickTime = 0L
    }

    @After
    fun closeTheSharedDatabase() {
        // Closes the database held in the private INSTANCE field, if any, and clears the field for
        // the next test.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /** Runs the main looper until the condition holds (the note is stored off the main thread). */
    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 20 seconds without failing, so the assertions that follow are what report
        // a timeout.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // A short sleep between looper runs gives the background work time to progress.
            Thread.sleep(20)
        }
    }

    @Test
    fun aTypedNoteIsStoredWithItsTagsAndItsDetailOpens() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The stored note must carry this uid.
        ConfigManager.getInstance(context).uid = "user"
        val controller = Robolectric.buildActivity(AddTextNoteActivity::class.java).setup()
        val activity = controller.get()

        // The hashtag in the text becomes the note's tag.
        activity.binding.text.setText("Buy milk #shopping")
        activity.binding.back.performClick()

        // nextStartedActivity takes the intent off the queue, so the first non-null one is kept in
        // detail rather than fetched again.
        val opened = { shadowOf(activity).nextStartedActivity }
        var detail: android.content.Intent? = null
        waitFor { detail = detail ?: opened(); detail != null }
        // The detail screen gets the note id under id, not noteId.
        val noteId = detail!!.getStringExtra("id")!!
        val note: NoteRecord = runBlocking { AppDatabase.getInstance(context).noteDao().selectByIdSuspend(noteId) }!!
        assertEquals("Buy milk #shopping", note.content)
        assertEquals(listOf("shopping"), note.tags)
        assertEquals("user", note.uid)
        assertEquals(com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity::class.java.name, detail!!.component!!.className)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aStoredNoteOpensForEditingAndItsNewTextIsStoredWhileEmptyTextLeavesItAsItWas() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val note = NoteRecord(uid = "user", content = "Call Ann #work")
        runBlocking { AppDatabase.getInstance(context).noteDao().updateItem(note) }
        val intent = android.content.Intent(context, AddTextNoteActivity::class.java).putExtra("noteId", note.id)
        val controller = Robolectric.buildActivity(AddTextNoteActivity::class.java, intent).setup()
        val activity = controller.get()
        // The stored text is loaded after creation, so the field fills in later.
        waitFor { activity.binding.text.text.toString() == "Call Ann #work" }
        assertEquals("Call Ann #work", activity.binding.text.text.toString())

        activity.binding.text.setText("Call Ann and Bob #work #home")
        activity.binding.back.performClick()
        val stored = { runBlocking { AppDatabase.getInstance(context).noteDao().selectByIdSuspend(note.id) }!! }
        // The save is asynchronous, so this polls until the stored row no longer holds the old
        // text.
        waitFor { stored().content != "Call Ann #work" }
        assertEquals("Call Ann and Bob #work #home", stored().content)
        // The tags follow their order in the text.
        assertEquals(listOf("work", "home"), stored().tags)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()

        // Emptied, the note is not changed and the screen just closes.
        val again = Robolectric.buildActivity(AddTextNoteActivity::class.java, intent).setup()
        waitFor { !again.get().binding.text.text.isNullOrEmpty() }
        again.get().binding.text.setText("")
        // This test's first tap came only moments ago and would otherwise count as a double tap.
        unnamed.ClickDebouncer.lastClickTime = 0L
        again.get().binding.back.performClick()
        // An emptied field closes the screen without writing, which the content check below
        // confirms.
        waitFor { again.get().isFinishing }
        assertTrue(again.get().isFinishing)
        assertEquals("Call Ann and Bob #work #home", stored().content)
        again.pause().stop().destroy()
    }
}
