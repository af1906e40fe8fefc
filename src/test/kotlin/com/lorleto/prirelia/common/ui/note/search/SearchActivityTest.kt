/*
 * Robolectric tests for the note search screen. Each test stores notes through the chat repository
 * under the signed-in uid user, then drives the Compose UI. Searches are typed into the
 * searchQuery field or passed as intent extras, and results are checked by which note texts
 * appear. Opening a result, or creating a note from an empty search, is checked on the intent the
 * screen starts. The database singleton is closed and cleared after each test.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.NoteType

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun signIn() {
        FreshViewModelFactory.reset()
        // Notes created below get this uid, which the last test checks on the note the screen
        // creates.
        ConfigManager.getInstance(context).uid = "user"
    }

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * Stores a note with the given text, tags and folder and returns the record the repository
     * gives back; !! fails the test if that is null.
     */
    private fun note(text: String, tags: List<String> = emptyList(), folder: String? = null): NoteRecord = runBlocking {
        ((context as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
            .createNote(text, NoteType.NOTE, tags, emptyList(), null, "text", folder, true, false)!!
    }

    /**
     * Waits up to 20 s for a node showing the text, since results arrive asynchronously.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aWordOfANoteFindsItAndOpensItsDetail() {
        val groceries = note("Buy groceries tomorrow")
        note("Call the bank")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        rule.onNodeWithTag("searchQuery").performTextInput("groceries")
        waitForText("Buy groceries tomorrow")
        rule.onNodeWithText("Call the bank").assertDoesNotExist()
        rule.onNodeWithText("Buy groceries tomorrow").performClick()

        // The tapped result starts the detail with the note's id and the searched word in its
        // extras.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(NoteDetailComposeActivity::class.java.name, detail.component!!.className)
        assertEquals(groceries.id, detail.getStringExtra("id"))
        assertEquals("groceries", detail.getStringExtra("searchKeyword"))
    }

    @Test
    fun aTagSearchKeepsToTheFolderTheSearchWasOpenedFor() {
        // Tagged Work with a capital, yet found by the lowercase tagKeyword; the note outside the
        // folder and the folder's note without the tag are both left out.
        note("Plan the sprint", tags = listOf("Work"), folder = "folder-1")
        note("Team lunch", tags = listOf("work"))
        note("Gym at six", folder = "folder-1")
        val intent = Intent(context, SearchActivity::class.java)
            .putExtra("tagKeyword", "work")
            .putExtra("searchFolderId", "folder-1")
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup()

        waitForText("Plan the sprint")
        rule.onNodeWithText("Team lunch").assertDoesNotExist()
        rule.onNodeWithText("Gym at six").assertDoesNotExist()
    }

    @Test
    fun aSearchThatFindsNothingOffersANewNoteOfTheQuery() {
        note("Call the bank")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        rule.onNodeWithTag("searchQuery").performTextInput("violin lessons")
        waitForText("No notes found")
        rule.onNodeWithText("New note").performClick()
        // The note is created asynchronously, so the test waits for the detail intent before
        // reading it.
        rule.waitUntil(20_000) { shadowOf(activity).peekNextStartedActivity() != null }

        val id = shadowOf(activity).nextStartedActivity.getStringExtra("id")!!
        // The id from that intent names a note stored with the query as its content.
        val stored = runBlocking { AppDatabase.getInstance(context).noteDao().selectByIdSuspend(id) }!!
        assertEquals("violin lessons", stored.content)
        assertEquals("user", stored.uid)
    }
}
