package com.lorleto.prirelia.ui

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.LayoutMode
import org.junit.Assert.assertNotEquals
import unnamed.NoteRecord
import unnamed.TextUtils3
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class MainScreenNotesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The signed-in main screen draws its notes list: a note kept in the app's database shows on it,
     * and a tap on it opens the note's detail.
     */
    @Test
    fun mainScreenShowsTheUsersNotes() {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        val repository = ApplicationProvider.getApplicationContext<MainApplication>().noteRepository
        val noteId = NoteRecord(uid = "user-1", title = "Shopping list", content = "Milk").also {
            runBlocking(Dispatchers.IO) { repository.saveNote(it) }
        }.id

        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Shopping list").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Shopping list").performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NoteDetailComposeActivity::class.java.name, opened.component?.className)
        assertEquals(noteId, opened.getStringExtra("id"))
    }

    /**
     * The list above the notes greets the signed-in user for the time of day (by name where the
     * greeting takes one), and a pinned note's card says it is pinned in place of its date.
     */
    @Test
    fun mainScreenGreetsTheUserAboveTheirNotes() {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        val session = ConfigManager.getInstance(context)
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1", name = "Ada"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        val note = NoteRecord(uid = "user-1", title = "Packing list", content = "Tent", isPinned = true)
        runBlocking(Dispatchers.IO) { context.noteRepository.saveNote(note) }

        Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup()
        val greeting = TextUtils3.pickGreeting().let { if (it.showUserName) context.getString(it.textResId) + ", Ada" else context.getString(it.textResId) }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Packing list").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(greeting).assertExists()
        rule.onNodeWithText("Pinned").assertExists()
    }

    /**
     * In the card layout the notes stand one under another, as the first commit's drawNoteSheet lays
     * them (the grid layout puts two side by side).
     */
    @Test
    fun cardLayoutListsTheNotesInOneColumn() {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<MainApplication>()
        val session = ConfigManager.getInstance(context)
        session.accessToken = "token-1"
        session.uid = "user-cards"
        session.setProfile(UserProfile(uid = "user-cards"))
        val intent = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        // An account of its own: the list shows only these two notes, whatever earlier tests stored.
        runBlocking(Dispatchers.IO) {
            context.noteRepository.saveNote(NoteRecord(uid = "user-cards", title = "First card", content = "a"))
            context.noteRepository.saveNote(NoteRecord(uid = "user-cards", title = "Second card", content = "b"))
        }

        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        main.homeViewModel.layoutModeController.overrideMode.value = LayoutMode.CARD
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Second card").fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        val first = rule.onNodeWithText("First card").fetchSemanticsNode().boundsInRoot
        val second = rule.onNodeWithText("Second card").fetchSemanticsNode().boundsInRoot
        assertEquals(first.left, second.left)
        assertNotEquals(first.top, second.top)
    }
}
