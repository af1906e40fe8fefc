/*
 * Drives the link-adding screen under Robolectric with Compose test finders. Each test opens the
 * screen with a tags extra, types a URL into the field tagged linkUrl, taps Add and waits for the
 * next activity the screen starts. That started intent carries the new note's id, which the tests
 * use to read the note and its link back from AppDatabase.
 */
package com.lorleto.prirelia.common.ui.note.add.link

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager

@RunWith(RobolectricTestRunner::class)
class AddLinkActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        // Reads the private static INSTANCE field by reflection and closes whatever database it
        // holds, if any. It then clears the field, so a later test's AppDatabase.getInstance does
        // not find this closed instance there.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun anAddedLinkIsStoredAsANoteWithItsTagsAndParsingOpens() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        ConfigManager.getInstance(context).uid = "user"
        // The tags extra is the list of tags handed in. Here it holds one tag, reading, which the
        // stored note must keep.
        val intent = Intent(context, AddLinkActivity::class.java).putStringArrayListExtra("tags", arrayListOf("reading"))
        val activity = Robolectric.buildActivity(AddLinkActivity::class.java, intent).setup().get()

        rule.onNodeWithTag("linkUrl").performTextInput("https://example.org/post")
        rule.onNodeWithText("Add").performClick()
        // Storing finishes after the click returns, so this polls for up to 20 seconds for a
        // started activity. peek leaves the intent queued for nextStartedActivity below.
        rule.waitUntil(20_000) { shadowOf(activity).peekNextStartedActivity() != null }

        val parse = shadowOf(activity).nextStartedActivity
        assertEquals("com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity", parse.component!!.className)
        val database = AppDatabase.getInstance(context)
        // The note is looked up by the noteId extra sent to the parse screen. Both !! operators
        // make a missing extra or a missing note fail the test.
        val note = runBlocking { database.noteDao().selectByIdSuspend(parse.getStringExtra("noteId")!!) }!!
        assertEquals(listOf("reading"), note.tags)
        assertEquals("web", note.source)
        // single() also requires the note to hold exactly one link id. The link row must point
        // back at the note.
        val link = runBlocking { database.linkDao().selectById(note.links!!.single()) }!!
        assertEquals("https://example.org/post", link.link)
        assertEquals(note.id, link.noteId)
    }

    /** The tags as edited on the screen go with the note: one handed in removed, one added. */
    @Test
    fun tagsEditedOnTheScreenGoWithTheNote() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        ConfigManager.getInstance(context).uid = "user"
        val intent = Intent(context, AddLinkActivity::class.java).putStringArrayListExtra("tags", arrayListOf("reading"))
        val activity = Robolectric.buildActivity(AddLinkActivity::class.java, intent).setup().get()

        // Tapping the chip removes the handed-in tag, and tea is then typed and added, so only tea
        // should be stored.
        rule.onNodeWithText("#reading").performClick()
        rule.onNodeWithText("Tag").performTextInput("tea")
        rule.onNodeWithText("Add tag").performClick()
        rule.onNodeWithTag("linkUrl").performTextInput("https://example.org/post")
        rule.onNodeWithText("Add").performClick()
        rule.waitUntil(20_000) { shadowOf(activity).peekNextStartedActivity() != null }

        val noteId = shadowOf(activity).nextStartedActivity.getStringExtra("noteId")!!
        val note = runBlocking { AppDatabase.getInstance(context).noteDao().selectByIdSuspend(noteId) }!!
        assertEquals(listOf("tea"), note.tags)
    }
}
