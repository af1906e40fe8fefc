package com.lorleto.prirelia.common.glance

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.glance.todo.TodoWidgetSettingsActivity
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.TodoRecord
import unnamed.TodoWidgetConfigRepository
import unnamed.TodoWidgetData
import unnamed.TodoWidgetSelection
import unnamed.WidgetType
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class TodoWidgetTest {
    /**
     * An empty compose rule hosts no content; it finds nodes in the settings activity's Compose UI
     * and provides waitUntil polling.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        // INSTANCE is a static field, so reflection reads and writes it with a null receiver.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        // Clearing the field after closing makes the next test's getInstance open a new database
        // instead of reusing a closed one.
        instance.set(null, null)
    }

    /** The widget's face: its texts, and the activity a tap on its first clickable view starts. */
    private fun show(): Pair<List<String>, Intent> {
        // With no GlanceId passed, the widget is composed without any per-widget selection.
        val views = runBlocking { TodoWidgetReceiver().glanceAppWidget.compose(context, size = DpSize(250.dp, 250.dp)) }
        val root = FrameLayout(context).apply { addView(views.apply(context, this)) }
        val texts = root.find(TextView::class.java).map { it.text.toString() }
        // first picks the outermost clickable view, since find lists parents before children.
        root.find(View::class.java).first { it.hasOnClickListeners() }.performClick()
        // The start arrives only after the looper runs, so this polls up to 50 times with 20 ms
        // sleeps between misses.
        var started: Intent? = null
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            started = shadowOf(context).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (started != null) break
        }
        // started!! throws if no activity started within those tries.
        return texts to started!!
    }

    @Test
    fun theWidgetIsRegisteredShowsTheInboxAndOpensTheCalendarOrTheAppsDoor() {
        // getInt yields 0 when the provider meta-data entry is absent, so only widget provider
        // receivers are kept.
        val providers = context.packageManager
            .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PackageManager.GET_META_DATA)
            .filter { it.activityInfo.metaData?.getInt("android.appwidget.provider") != 0 }
            .map { it.activityInfo.name }
        assertTrue(TodoWidgetReceiver::class.java.name in providers)

        // Clearing uid, token and profile puts the widget in its signed-out state.
        ConfigManager.getInstance(context).apply { uid = null; accessToken = null; setProfile(null) }
        // Signed out: a word to sign in, and a tap opens the app's door.
        val (signedOut, door) = show()
        assertTrue("Sign in to see your todos" in signedOut)
        assertEquals(LauncherActivity::class.java.name, door.component!!.className)

        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        // The application is a Hilt-generated component manager; its component, cast to
        // ComponentBase, hands out the repository the widget reads.
        val notes = ((context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val todo = TodoRecord(uid = "user", content = "Buy milk", createTime = Date(), updateTime = Date())
        runBlocking { notes.saveItems(listOf(todo)) }
        val (texts, calendar) = show()
        assertTrue(texts.any { it.endsWith("Buy milk") })
        assertEquals(CalendarActivity::class.java.name, calendar.component!!.className)
        // The calendar is asked to open its page 1 with the inbox expanded.
        assertEquals(1, calendar.getIntExtra("initialPage", 0))
        assertTrue(calendar.getBooleanExtra("expandInbox", false))

        // The check beside the todo completes it (SetTodoWidgetCompletedAction, through Glance's callback receiver).
        val views = runBlocking { TodoWidgetReceiver().glanceAppWidget.compose(context, size = DpSize(250.dp, 250.dp)) }
        val root = FrameLayout(context).apply { addView(views.apply(context, this)) }
        // Collects every TextView text under a view, or the view's own text when it is a single
        // TextView.
        fun View.texts(): List<String> = if (this is ViewGroup) find(TextView::class.java).map { it.text.toString() } else listOfNotNull((this as? TextView)?.text?.toString())
        root.find(View::class.java).last { it.hasOnClickListeners() && it.texts().any { t -> t.startsWith("\u25CB") } && it.texts().none { t -> "Buy milk" in t } }.performClick()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (runBlocking { notes.getTodoById(todo.id)!!.isCompleted }) break
            Thread.sleep(50)
        }
        // Asserted again because the loop ends silently when its tries run out.
        assertTrue(runBlocking { notes.getTodoById(todo.id)!!.isCompleted })
    }

    @Test
    fun theWidgetsSettingsSwitchItFromTheInboxToTodaysTodos() {
        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        val notes = ((context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val today = TodoRecord(uid = "user", content = "Dentist", date = Date(), createTime = Date(), updateTime = Date())
        val undated = TodoRecord(uid = "user", content = "Call Ann", createTime = Date(), updateTime = Date())
        runBlocking { notes.saveItems(listOf(today, undated)) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(
            31, AppWidgetProviderInfo().apply { provider = ComponentName(context, TodoWidgetReceiver::class.java) },
        )
        val id = GlanceAppWidgetManager(context).getGlanceIdBy(31)
        fun face(): List<String> {
            // Composing with the GlanceId makes the face follow that widget's stored selection.
            val views = runBlocking { TodoWidgetReceiver().glanceAppWidget.compose(context, id, size = DpSize(250.dp, 250.dp)) }
            return FrameLayout(context).apply { addView(views.apply(context, this)) }.find(TextView::class.java).map { it.text.toString() }
        }
        fun List<String>.has(text: String) = any { it.endsWith(text) }
        face().let { shown -> assertTrue(shown.has("Inbox") && shown.has("Dentist") && shown.has("Call Ann")) }

        // EXTRA_APPWIDGET_ID tells the settings activity which widget to configure.
        val settings = Intent(context, TodoWidgetSettingsActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 31)
        Robolectric.buildActivity(TodoWidgetSettingsActivity::class.java, settings).setup()
        // Waits up to 10 s for the settings UI to list its Today option.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Today").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Today").performClick()
        // Each check idles the main looper and recomposes, for up to 30 s, until the saved choice
        // shows in the face as a Today heading.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); "Today" in face() }
        face().let { shown -> assertTrue(shown.has("Dentist")); assertTrue(!shown.has("Call Ann")) }

        // A todo card (a note's todos) is offered too; chosen, the widget shows the card's todos under its title.
        val trip = NoteRecord(uid = "user", title = "Trip")
        runBlocking { AppDatabase.getInstance(context).noteDao().insertAll(listOf(trip)) }
        runBlocking { notes.saveItems(listOf(TodoRecord(uid = "user", noteId = trip.id, chatId = "chat-1", content = "Pack", createTime = Date(), updateTime = Date()))) }
        // The settings activity is started again so that its list includes the new card.
        Robolectric.buildActivity(TodoWidgetSettingsActivity::class.java, settings).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        // More than one node may read Trip, and the last one is clicked.
        rule.onAllNodesWithText("Trip").onLast().performClick()
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); "Trip" in face() }
        face().let { shown -> assertTrue(shown.has("Pack")); assertTrue(!shown.has("Dentist")) }
    }

    @Test
    fun aSaveIsRefusedWhenTheAccountChangedOrTheWidgetIsGone() {
        // The process start Robolectric leaves out (WorkManager for Glance's redraw, as QuickOpenWidgetTest does).
        context.applicationInfo.processName = context.packageName
        // The provider's authority is the package name plus ".androidx-startup"; setting
        // processName beforehand lets the initializers run.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorleto.prirelia.androidx-startup")
        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(
            32, AppWidgetProviderInfo().apply { provider = ComponentName(context, TodoWidgetReceiver::class.java) },
        )
        // Widget 32 is bound first, so the repository sees a placed widget.
        val id = GlanceAppWidgetManager(context).getGlanceIdBy(32)
        val repository = TodoWidgetConfigRepository(context)
        fun stored() = runBlocking { TodoWidgetData.readWidgetConfig(getAppWidgetState(context, PreferencesGlanceStateDefinition, id)) }
        // The owner "other" differs from the signed-in uid "user", so nothing is saved.
        assertFalse(runBlocking { repository.save(id, "other", TodoWidgetSelection(WidgetType.TODAY)) })
        // A card selection whose third value is "other" is refused even with the right owner.
        assertFalse(runBlocking { repository.save(id, "user", TodoWidgetSelection(WidgetType.CARD, "card", "other")) })
        // After the two refusals, the stored config is still the INBOX default.
        assertEquals(WidgetType.INBOX, stored().type)
        assertTrue(runBlocking { repository.save(id, "user", TodoWidgetSelection(WidgetType.NOW)) })
        // An accepted save stores both the selection type and its owner.
        assertEquals(WidgetType.NOW to "user", stored().let { it.type to it.owner })
        // A widget that is no longer placed (33 never was) gets nothing.
        assertFalse(runBlocking { repository.save(AppWidgetId(33), "user", TodoWidgetSelection(WidgetType.TODAY)) })
    }

    @Test
    fun theObserverThatTheAppStartsRefreshesAPlacedWidgetWhenTodosAreStored() {
        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(
            34, AppWidgetProviderInfo().apply { provider = ComponentName(context, TodoWidgetReceiver::class.java) },
        )
        // A placed widget's live snapshot (what its running session draws) reads the todos again only when told.
        val shown = java.util.concurrent.CopyOnWriteArrayList<List<String>>()
        // The snapshot flow is collected on an IO coroutine, and each emission's inbox contents
        // are appended; a CopyOnWriteArrayList allows appends from that thread while the test
        // thread reads.
        val session = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            unnamed.observeTodoWidgetSnapshot(context, GlanceAppWidgetManager(context).getGlanceIdBy(34), true)
                .collect { shown += it.data.inbox.map { todo -> todo.content } }
        }
        try {
            // The first snapshot must arrive before the save, so that a later one can reflect it.
            rule.waitUntil(10_000) { shown.isNotEmpty() }
            // Only the application's todo widget observer (TodoWidgetCollector) tells the widget: a stored todo shows.
            val notes = ((context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
            runBlocking { notes.saveItems(listOf(TodoRecord(uid = "user", content = "Water the plants", createTime = Date(), updateTime = Date()))) }
            rule.waitUntil(10_000) { "Water the plants" in shown.last() }
        } finally {
            // Cancelling in finally stops the collector even when a wait times out.
            session.cancel()
        }
    }
}
