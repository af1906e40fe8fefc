/*
 * Drives the like editor activity under Robolectric and checks two things: a like's content
 * reaches a WebView page, and the page's reported edit is saved to the database. It also calls the
 * activity's view model directly to check how it picks a like by id. Each test stores a note and
 * its likes first. It then either builds the activity from an intent carrying both ids or sets the
 * ids on the view model by hand. The page's script side is played by calling the bridge object the
 * activity registers on the WebView, and the shared database singleton is closed and cleared after
 * every test.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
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
import org.robolectric.shadows.ShadowLooper
import unnamed.NoteImage
import unnamed.NoteRecord
import unnamed.NoteViewModel4

@RunWith(RobolectricTestRunner::class)
class LikeEditorActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun closeTheSharedDatabase() {
        // Reads the private static INSTANCE field by reflection, closes whatever database it holds
        // and nulls the field, so the next test does not find this test's database still in it.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * Stores one like per given text under a new note, likes before the note, and returns them in
     * argument order, so likes[1] always holds the second text.
     */
    private fun noteWithLikes(vararg contents: String): Pair<NoteRecord, List<NoteImage>> {
        val database = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        val note = NoteRecord(uid = "user", content = "Trip")
        val likes = contents.map { NoteImage(userId = "user", noteId = note.id, sender = "assistant", content = it) }
        runBlocking {
            database.likeDao().upsertAll(likes)
            database.noteDao().updateItem(note)
        }
        return note to likes
    }

    /**
     * Depth-first search of the view tree for the first WebView in child order; the WebView case
     * is tested before the ViewGroup case because WebView is itself a ViewGroup, and otherwise the
     * search would go into the page's own children.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aLikesContentIsLoadedIntoTheEditorPageAndItsEditIsStoredOnDone() {
        FreshViewModelFactory.reset()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val (note, likes) = noteWithLikes("Pack light", "Book the train")
        val intent = Intent(context, LikeEditorActivity::class.java).putExtra("noteId", note.id).putExtra("likeId", likes[1].id)
        val controller = Robolectric.buildActivity(LikeEditorActivity::class.java, intent).setup()
        val activity = controller.get()
        // Idling the main looper on each poll runs the work the activity posted, so the wait ends
        // once the view model holds the selected like.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); activity.viewModel.itemState.value != null }
        val webView = webViewIn(activity.window.decorView)!!
        val page = shadowOf(webView)
        assertEquals("file:///android_asset/editor/index.html", page.lastLoadedUrl)

        // The page reports to its bridge as the editor page does: ready, then the user's edit.
        val bridge = page.getJavascriptInterface("AndroidBridge")
        // The bridge is only typed as Object, so its public onJsEvent(String) is found and called
        // by reflection, the way the page would call it.
        val onJsEvent = bridge.javaClass.getMethod("onJsEvent", String::class.java)
        onJsEvent.invoke(bridge, """{"event":"ready","data":null}""")
        // Only the second like's text is awaited: seeing it in the evaluated script shows that
        // likeId picked likes[1] and not the first like.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); page.lastEvaluatedJavascript.orEmpty().contains("Book the train") }
        onJsEvent.invoke(bridge, """{"event":"change","data":"Book the night train"}""")
        ShadowLooper.idleMainLooper()
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Done").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Done").performClick()

        val database = AppDatabase.getInstance(context)
        rule.waitUntil(20_000) { runBlocking { database.likeDao().findById(likes[1].id) }!!.content == "Book the night train" }
        // The first like keeps its text, so the save wrote only the selected row.
        assertEquals("Pack light", runBlocking { database.likeDao().findById(likes[0].id) }!!.content)
        controller.pause().stop().destroy()
    }

    @Test
    fun theLikeIsPickedByItsIdAndAnUnknownIdClearsTheSelection() {
        val (note, likes) = noteWithLikes("First", "Second")
        val viewModel = NoteViewModel4(ApplicationProvider.getApplicationContext<Application>())
        runBlocking {
            viewModel.loadSelectedItem()
            assertNull("no note id: nothing is loaded", viewModel.noteState.value)

            // The view model is handed its ids directly, without any intent, before each load.
            viewModel.noteId = note.id
            viewModel.itemId = likes[0].id
            viewModel.loadSelectedItem()
            assertEquals("First", viewModel.itemState.value!!.content)

            viewModel.itemId = null
            viewModel.loadSelectedItem()
            assertEquals("no like id: the earlier selection stays", "First", viewModel.itemState.value!!.content)

            viewModel.itemId = "gone"
            viewModel.loadSelectedItem()
            assertNull(viewModel.itemState.value)
            assertTrue(viewModel.noteState.value!!.likeList!!.size == 2)
        }
    }
}
