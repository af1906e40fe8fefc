package com.lorleto.prirelia.common.ui.todo

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.ConfigManager
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class CalendarEditorActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    @Test
    fun aTodoAddedFromTheTodoScreenIsStoredAndTheEditorDeletesIt() {
        // The uid and profile are both "user", the id that selectListByTopicId is queried with
        // below.
        ConfigManager.getInstance(application).apply { uid = "user"; setProfile(UserProfile(uid = "user")) }
        val todos = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).getTodoDao()

        // The todo screen's Add opens the editor on its todo page.
        val todoScreen = Robolectric.buildActivity(TodoActivity::class.java).setup()
        rule.onNodeWithText("Add").performClick()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            shadowOf(todoScreen.get()).peekNextStartedActivity() != null
        }
        val intent = shadowOf(todoScreen.get()).nextStartedActivity
        assertEquals(CalendarEditorActivity::class.java.name, intent.component!!.className)
        todoScreen.pause().stop().destroy()

        // The editor is built from the intercepted intent, so it opens exactly as Add asked it to.
        val adding = Robolectric.buildActivity(CalendarEditorActivity::class.java, intent).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Save").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("Buy milk")
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            adding.get().isFinishing
        }
        assertEquals(Activity.RESULT_OK, shadowOf(adding.get()).resultCode)
        val stored = runBlocking { todos.selectListByTopicId("user") }.single()
        assertEquals("Buy milk", stored.content)
        adding.pause().stop().destroy()

        // Opened for the stored todo, the editor deletes it.
        val editing = Robolectric.buildActivity(
            CalendarEditorActivity::class.java,
            Intent(application, CalendarEditorActivity::class.java).putExtra("todo_id", stored.id),
        ).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Buy milk").assertExists()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            editing.get().isFinishing
        }
        assertTrue(runBlocking { todos.selectListByTopicId("user") }.isEmpty())
        editing.pause().stop().destroy()
    }
}
