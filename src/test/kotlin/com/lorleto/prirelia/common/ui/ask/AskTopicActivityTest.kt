/*
 * Seeds the shared AppDatabase with one topic and two notes, then opens the topic page by the
 * topic's id. The test expects the topic's card and only the note that carries one of the topic's
 * tags. A page opened with no topic id finishes straight away. Because the database is a singleton
 * that outlives a single test, teardown closes it and clears the static INSTANCE field through
 * reflection, so the next test builds a fresh one.
 */
package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.NoteRecord
import unnamed.TopicRecord

@RunWith(RobolectricTestRunner::class)
class AskTopicActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Kept so teardown can stop the page before the database is closed.
     */
    private var page: ActivityController<AskTopicActivity>? = null

    @After
    fun closeTheSharedDatabase() {
        // the page's topic and note queries stop with it, before the database closes under them
        page?.pause()?.stop()?.destroy()
        // INSTANCE is a private static field, so it is reached through reflection, and get and set
        // take null as the receiver.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        // A cleared field makes the next getInstance build a new database instead of handing back
        // the closed one.
        instance.set(null, null)
    }

    @Test
    fun theTopicShowsItsCardAndTheNotesCarryingItsTags() {
        // The same instance the page will read, so the rows written here are the ones it shows.
        val database = AppDatabase.getInstance(application)
        // The topic's id is passed to the page later, and its two tags decide which notes belong
        // to it.
        val topic = TopicRecord(uid = "user", name = "Travel", emoji = "✈", tags = listOf("trip", "flights"))
        runBlocking {
            database.tagDao().syncItems(listOf(topic))
            // One note shares the "trip" tag and one carries only "work", so the page has to
            // filter by tag.
            database.noteDao().insertAll(listOf(
                NoteRecord(uid = "user", title = "Lisbon itinerary", content = "Day one: Alfama", tags = listOf("trip")),
                NoteRecord(uid = "user", title = "Quarterly report", content = "Numbers", tags = listOf("work")),
            ))
        }

        val intent = Intent(application, AskTopicActivity::class.java).putExtra("extra_topic_id", topic.id)
        page = Robolectric.buildActivity(AskTopicActivity::class.java, intent).setup()
        // The note list loads asynchronously; its first note appearing is the sign that the page
        // has loaded.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Lisbon itinerary").fetchSemanticsNodes().isNotEmpty() }

        // The card shows the emoji and the name joined by a space.
        rule.onNodeWithText("✈ Travel").assertExists()
        // The topic's tags are shown joined by spaces, in their stored order.
        rule.onNodeWithText("trip flights").assertExists()
        rule.onNodeWithText("Quarterly report").assertDoesNotExist()
    }

    @Test
    fun withoutATopicIdThePageCloses() {
        // No extra is given, so the page has no topic id and finishes during setup.
        val activity = Robolectric.buildActivity(AskTopicActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
