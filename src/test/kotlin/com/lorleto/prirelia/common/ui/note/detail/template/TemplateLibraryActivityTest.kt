/*
 * Drives the template library, the template editor and a note's detail screen end to end under
 * Robolectric, against a local server process started for each test. Setup signs a user in through
 * ConfigManager and has the server store one template, weekly. Each test builds activities with
 * Robolectric controllers, replays the intent one screen started into the next, works the Compose
 * UI through the empty rule, and waits with awaitMain for the asynchronous result. Results are
 * read back from ConfigManager's caches: userPromptCache for the user's templates and
 * loadRecentCards for the cards picked. Teardown resets the sheet flag, the server, the database
 * singleton and the open note ids.
 */
package com.lorleto.prirelia.common.ui.note.detail.template

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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
import unnamed.ActionCard
import unnamed.ConfigManager
import unnamed.actionCardCache
import unnamed.DeletePromptsHelper
import unnamed.NoteRecord
import unnamed.UserPrompt
import unnamed.loadRecentCards
import unnamed.sheetExpandedState
import unnamed.TemplateCreateEditLaunch
import unnamed.userPromptCache

@RunWith(RobolectricTestRunner::class)
class TemplateLibraryActivityTest {
    /**
     * The empty rule launches no activity of its own: each test builds its screens with
     * Robolectric, and the rule's finders act on the Compose content those screens show.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Null until setup starts the server; teardown destroys the process and waits for it to exit
     * before the next setup starts another.
     */
    private var server: Process? = null
    /**
     * The one template every test starts with; its id p1 and its name are what the tests match on
     * in recent cards, intents and on-screen text.
     */
    private val weekly = UserPrompt("p1", "Weekly review", "W", "Sum up the week's notes")

    @Before
    fun signInWithATemplate() {
        // Started before the upload below, which runs in this same setup and needs the server to
        // answer.
        server = AppStart.startLocalServer(AppStart.appUrlPort())
        FreshViewModelFactory.reset()
        // Token and uid are written before the upload; the uid matches the one on the note stored
        // in the first test.
        ConfigManager.getInstance(application).apply { accessToken = "token-1"; uid = "user-1" }
        // The user's template, kept by the server and handed back, as the editor's save does.
        runBlocking { DeletePromptsHelper.requestUploadPrompts(application, listOf(weekly)) }
    }

    @After
    fun stopServer() {
        // The first test sets this shared flag to true; putting it back keeps later tests from
        // starting with the sheet marked expanded.
        sheetExpandedState.value = false
        server?.apply { destroy(); waitFor() }
        // Closes the database held in AppDatabase's private static INSTANCE field, reached by
        // reflection, then clears the field so no later test is handed this closed instance.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
        // Kept on the activity's class and so shared across tests; it is emptied after each one.
        NoteDetailComposeActivity.openNoteIds.clear()
    }

    /**
     * Reads the user's templates as cached in ConfigManager; the tests call it with ?. because the
     * result may be null.
     */
    private fun prompts() = ConfigManager.getInstance(application).userPromptCache.get()

    /** A note's detail, resumed with its template sheet open, opens the library; the card used is kept. */
    @Test
    fun aNoteDetailOpensTheLibraryAndKeepsTheTemplateUsed() {
        val note = NoteRecord(uid = "user-1", content = "Met the team on Monday")
        // Stored under the signed-in uid before the detail opens, so the detail can find it by id.
        runBlocking { AppDatabase.getInstance(application).noteDao().updateItem(note) }
        // Nothing in the first commit sets the sheet's state; the sheet would.
        sheetExpandedState.value = true
        // A bare host activity: starting the detail from it lets shadowOf(host) capture the
        // intent, which is then replayed into a real NoteDetailComposeActivity.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NoteDetailComposeActivity.NoteStarter.start(host, note.id)
        val detail = Robolectric.buildActivity(NoteDetailComposeActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        // peek leaves the intent in place and the next line takes it. The detail, resumed with the
        // sheet flag set, is expected to start the library without any click.
        rule.awaitMain { shadowOf(detail.get()).peekNextStartedActivity() != null }
        val opened = shadowOf(detail.get()).nextStartedActivity
        assertEquals(TemplateLibraryActivity::class.java.name, opened.component!!.className)
        // Built from the very intent the detail sent, so its extras reach the library unchanged.
        val library = Robolectric.buildActivity(TemplateLibraryActivity::class.java, opened).setup()
        rule.awaitMain { rule.onAllNodesWithText("Weekly review").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Weekly review").performClick()
        rule.onNodeWithText("Use").performClick()

        // Using the card makes p1 the only recent card, and the library finishes after it.
        rule.awaitMain { ConfigManager.getInstance(application).loadRecentCards()?.map { it.id } == listOf("p1") }
        assertEquals(true, library.get().isFinishing)
        detail.pause().stop().destroy()
    }

    /** The user's template is edited from the library (stored by the server), and deleted. */
    @Test
    fun aTemplateIsEditedAndDeletedFromTheLibrary() {
        // Opened directly with an entryPoint extra rather than from another screen.
        val library = Robolectric.buildActivity(TemplateLibraryActivity::class.java,
            Intent(application, TemplateLibraryActivity::class.java).putExtra("entryPoint", "summary_to_library")).setup()
        rule.awaitMain { rule.onAllNodesWithText("Weekly review").fetchSemanticsNodes().isNotEmpty() }
        // A long press opens the card's menu; Edit here and Delete later in the test both come
        // from it.
        rule.onNodeWithText("Weekly review").performTouchInput { longClick() }
        rule.onNodeWithText("Edit").performClick()
        val opened = shadowOf(library.get()).nextStartedActivity
        // The editor receives the template's id in the id extra.
        assertEquals("p1", opened.getStringExtra("id"))
        val editor = Robolectric.buildActivity(TemplateEditorActivity::class.java, opened).setup()
        // hasSetTextAction picks the editor's editable name field rather than any other node
        // showing the same text.
        rule.awaitMain { rule.onAllNodes(hasSetTextAction() and hasText("Weekly review")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction() and hasText("Weekly review")).performTextReplacement("Monthly review")
        rule.onNodeWithText("Save").performClick()
        // Save goes through the server, hence the longer 15 s wait; the editor finishes once it is
        // done.
        rule.awaitMain(15_000) { editor.get().isFinishing }
        // Exactly one name: the edit replaced Weekly review instead of adding a second template.
        assertEquals(listOf("Monthly review"), prompts()?.map { it.name })
        editor.pause().stop().destroy()

        // Back in the library (it reloads on resume): delete it.
        library.pause().resume()
        rule.awaitMain { rule.onAllNodesWithText("Monthly review").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Monthly review").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        // An empty list, not null: the cache is still there but holds no template.
        rule.awaitMain(15_000) { prompts() == emptyList<UserPrompt>() }
        rule.awaitMain { rule.onAllNodesWithText("Monthly review").fetchSemanticsNodes().isEmpty() }
        library.pause().stop().destroy()
    }

    /** A server's card is added to the user's cards from its menu. */
    @Test
    fun aServersTemplateIsAddedToTheUsersCards() {
        // The server's configuration, as it would hand it out.
        ConfigManager.getInstance(application).actionCardCache.set(listOf(ActionCard(id = "c1", name = "Meeting minutes", emoji = "M")))
        // The askai entry point; the card cache set just above is in place before the library is
        // created.
        val library = Robolectric.buildActivity(TemplateLibraryActivity::class.java,
            Intent(application, TemplateLibraryActivity::class.java).putExtra("entryPoint", "askai")).setup()
        // Server cards are listed under the All tab, which is opened before the card is looked
        // for.
        rule.awaitMain { rule.onAllNodesWithText("All").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("All").performClick()
        rule.awaitMain { rule.onAllNodesWithText("Meeting minutes").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Meeting minutes").performTouchInput { longClick() }
        rule.onNodeWithText("Add to my templates").performClick()

        // Adding the server's card makes c1 the only recent card.
        rule.awaitMain { ConfigManager.getInstance(application).loadRecentCards()?.map { it.id } == listOf("c1") }
        // The tabs reload: the card is among the user's picked ones.
        rule.onNodeWithText("Recently used").performClick()
        // Under Recently used the added card now shows.
        rule.awaitMain { rule.onAllNodesWithText("Meeting minutes").fetchSemanticsNodes().isNotEmpty() }
        library.pause().stop().destroy()
    }

    /** An id that matches no stored template closes the editor. */
    @Test
    fun anUnknownTemplateClosesTheEditor() {
        // gone matches no stored template, since setup uploaded only p1.
        val editor = Robolectric.buildActivity(TemplateEditorActivity::class.java,
            Intent(application, TemplateEditorActivity::class.java).putExtra("id", "gone")).setup()
        // No input is given: the editor finishes by itself.
        rule.awaitMain { editor.get().isFinishing }
        editor.pause().stop().destroy()
    }

    /** The AI draft's Edit opens the editor with the draft; saved there, the creation is told it was added. */
    @Test
    fun aDraftIsEditedAndAddedFromTheCreation() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var added = false
        // The AI draft as JSON: its title becomes the template's name and its prompt the content,
        // as the last assertion checks.
        val draft = """{"emoji":"D","title":"Daily plan","prompt":"List today's todos"}"""
        // The launch is built with the host, the draft and a callback that sets added; invoking it
        // on the main scope starts the editor from the host.
        MainScope().launch { TemplateCreateEditLaunch(host, draft) { added = true }.invoke() }
        rule.awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(TemplateEditorActivity::class.java.name, opened.component!!.className)
        // Built from the intent the launch started, so the draft reaches the editor through its
        // extras.
        val editor = Robolectric.buildActivity(TemplateEditorActivity::class.java, opened).setup()
        // The name field is prefilled with the draft's title before Save is pressed.
        rule.awaitMain { rule.onAllNodes(hasSetTextAction() and hasText("Daily plan")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Save").performClick()

        // added turning true means the creation's callback ran after the save.
        rule.awaitMain(15_000) { added }
        assertEquals(true, prompts()?.any { it.name == "Daily plan" && it.content == "List today's todos" })
        editor.pause().stop().destroy()
    }
}
