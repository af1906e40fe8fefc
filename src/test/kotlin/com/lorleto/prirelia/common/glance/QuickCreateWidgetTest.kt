/*
 * Robolectric tests follow the quick-create home-screen widget from its stored setting to a saved
 * note. A widget id is bound to QuickCreateWidgetReceiver in the shadow AppWidgetManager and
 * turned into a GlanceId. QuickCreateWidgetStore saves a QuickCreateWidgetConfig under that id,
 * and QuickCreateWidgetLoader reads it back as a uid, selection, target and note context. The
 * tests render the widget's face, tap it, and pass each started intent to the next activity: the
 * launch door, then MainActivity, then AddTextNoteActivity. Each step therefore uses the intent
 * the step before it started.
 */
package com.lorleto.prirelia.common.glance

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.widget.FrameLayout
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.launcher.QuickCreateWidgetLaunchActivity
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager
import unnamed.NoteRecord
import unnamed.QuickCreateRequest
import unnamed.QuickCreateWidgetConfig
import unnamed.QuickCreateWidgetHandler
import unnamed.QuickCreateWidgetLoader
import unnamed.QuickCreateWidgetStore
import unnamed.QuickOpenType
import unnamed.TopicRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class QuickCreateWidgetTest {
    /**
     * The empty rule starts no activity of its own: activities come from Robolectric controllers,
     * and the rule only finds nodes and waits.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is the Work record the folder tests use; its id comes from TopicRecord's default, so
     * assertions compare against work.id and never a literal.
     */
    private val work = TopicRecord(uid = "user", name = "Work", type = 1)

    @After
    fun closeTheSharedDatabase() {
        // The private static INSTANCE field is closed and set to null, so the next test's
        // getInstance builds a database for its own application.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /**
     * Writes the signed-in state that the widget code checks: a uid, a token and a profile with
     * the same uid; passing another uid acts as switching accounts.
     */
    private fun signedIn(uid: String = "user") =
        ConfigManager.getInstance(context).apply { this.uid = uid; accessToken = "token"; setProfile(UserProfile(uid = uid)) }

    /** Widget [widgetId], placed on the home screen as a quick-create widget. */
    private fun placedWidget(widgetId: Int): GlanceId {
        // Until this binding exists, the config screen closes at once for the id, as the last test
        // shows.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(
            widgetId, AppWidgetProviderInfo().apply { provider = ComponentName(context, QuickCreateWidgetReceiver::class.java) },
        )
        // getGlanceIdBy turns the int widget id into the GlanceId that the store and loader key
        // their data by.
        return GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
    }

    /**
     * A ViewGroup yields the text of every TextView under it, a lone TextView yields its own text,
     * and any other view yields an empty list.
     */
    private fun View.texts(): List<String> = if (this is ViewGroup) find(TextView::class.java).map { it.text.toString() } else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * A new store and loader are made on each call, so every assertion reads what is stored at
     * that moment.
     */
    private fun load(id: GlanceId) = runBlocking { QuickCreateWidgetLoader(QuickCreateWidgetStore(context), id).load() }

    @Test
    fun theReceiverDrawsTheWidgetForItsFolderAndItsTapOpensANewNoteInTheFolderThroughTheMainScreen() {
        val providers = context.packageManager
            .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PackageManager.GET_META_DATA)
            .filter { it.activityInfo.metaData?.getInt("android.appwidget.provider") != 0 }
            .map { it.activityInfo.name }
        // The manifest must register the receiver with widget-provider meta-data.
        assertTrue(QuickCreateWidgetReceiver::class.java.name in providers)
        signedIn()
        // syncItems puts the Work folder into the tag table, so the loader can turn the saved id
        // into a target.
        runBlocking { AppDatabase.getInstance(context).tagDao().syncItems(listOf(work)) }
        val id = placedWidget(21)
        // Set to the folder, as its settings screen saves it; a note made from it goes into the folder.
        runBlocking { QuickCreateWidgetStore(context).saveConfig(id, QuickCreateWidgetConfig("user", QuickOpenType.FOLDER, work.id)) }
        assertEquals(work.id, load(id).context.parentId)

        // What the receiver's widget draws for it (Glance's own rendering of its face).
        val views = runBlocking { QuickCreateWidgetReceiver().glanceAppWidget.compose(context, id, size = DpSize(250.dp, 250.dp)) }
        // Applying the RemoteViews into a FrameLayout gives a view tree that can be searched.
        val face: ViewGroup = FrameLayout(context).apply { addView(views.apply(context, this)) }
        val shown = face
        assertEquals(listOf("Work", "Edit"), shown.texts())

        // nextStartedActivity removes the intent it returns, so each tap reads only the launch it
        // caused; this assumes the click starts an activity right away.
        fun tap(view: View): Intent { view.performClick(); return shadowOf(context).nextStartedActivity }
        // The first clickable view is taken as the face's main tap target, and the last one that
        // holds Edit as the settings button.
        val clickable = shown.find(View::class.java).filter { it.hasOnClickListeners() }
        val settings = tap(clickable.last { "Edit" in it.texts() })
        assertEquals(QuickCreateWidgetConfigActivity::class.java.name, settings.component!!.className)
        // The widget id travels under EXTRA_APPWIDGET_ID, so the config screen opens for widget
        // 21.
        assertEquals(21, settings.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val door = tap(clickable.first())
        assertEquals(QuickCreateWidgetLaunchActivity::class.java.name, door.component!!.className)
        assertEquals(21, door.getIntExtra("quick_create_widget_id", -1))
        assertEquals("user", door.getStringExtra("quick_create_click_owner"))

        // The door hands the tap on to the main screen.
        Robolectric.buildActivity(QuickCreateWidgetLaunchActivity::class.java, door).setup()
        // setup() creates, starts and resumes the door, and by then it must have started the main
        // screen; the intent is read from the application context's shadow.
        val main = shadowOf(context).nextStartedActivity
        // The assertion compares against className, so LauncherActivity.MAIN_SCREEN must hold the
        // main screen's class name.
        assertEquals(LauncherActivity.MAIN_SCREEN, main.component!!.className)
        assertEquals(21, main.getIntExtra("quick_create_widget_id", -1))

        // The main screen opens a new note's page for the widget's folder; the note written there goes into it.
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // MainActivity starts the editor later, so the wait idles the main looper and polls the
        // activity's own started intents for up to 30 s.
        var page: Intent? = null
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); page = shadowOf(screen).nextStartedActivity; page != null }
        assertEquals(AddTextNoteActivity::class.java.name, page!!.component!!.className)
        assertEquals(work.id, page!!.getStringExtra("parentId"))
        // The editor's view model on this test's application (not one a previous test's factory made).
        FreshViewModelFactory.reset()
        // setup() opens the editor with the page intent, whose parentId extra is the Work folder's
        // id.
        val editor = Robolectric.buildActivity(AddTextNoteActivity::class.java, page).setup().get()
        editor.binding.text.setText("Agenda")
        // Pressing back is the save path here: the note exists once the editor finishes, with no
        // separate save call.
        editor.binding.back.performClick()
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); editor.isFinishing }
        // After the editor closes, exactly one note, Agenda, must be found under the Work folder.
        assertEquals(listOf("Agenda"), runBlocking { AppDatabase.getInstance(context).noteDao().selectListByParentId(work.id) }.map { it.content })
    }

    @Test
    fun theTapsNavigationIsPendingUntilTheNewNotesPageIsCreated() {
        signedIn()
        placedWidget(22)
        // A plain Activity hosts the handler call, and the pages it starts are read from that
        // activity's shadow.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The handler runs on the main dispatcher as a Deferred so the test can check whether it
        // has returned; widget 22 has no saved config, so the handler works from the seeded
        // default.
        val navigation = CoroutineScope(Dispatchers.Main).async {
            QuickCreateWidgetHandler.handleQuickCreateClick(screen, QuickCreateRequest(22, "user"))
        }
        var page: Intent? = null
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); page = shadowOf(screen).nextStartedActivity; page != null }
        // The handler has started the page but not yet returned.
        assertFalse(navigation.isCompleted)
        FreshViewModelFactory.reset()
        // create() alone, without start or resume, must be enough for the handler to finish.
        Robolectric.buildActivity(AddTextNoteActivity::class.java, page).create()
        // Idling the main looper lets the handler's continuation on the main dispatcher run.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); navigation.isCompleted }
    }

    @Test
    fun aNewWidgetIsSeededForItsUserAndABoundTagIsFoundAgainAfterARename() {
        signedIn()
        val database = AppDatabase.getInstance(context)
        // Both notes carry the tag Trip with a capital T, while the config below names it trip in
        // lower case.
        val notes = listOf(NoteRecord(uid = "user", title = "Lisbon", tags = listOf("Trip")), NoteRecord(uid = "user", title = "Porto", tags = listOf("Trip")))
        runBlocking { database.noteDao().insertAll(notes) }
        val id = placedWidget(22)
        // Never set: seeded for the signed-in user with no target (a plain note).
        load(id).let { assertEquals("user", it.selection.uid); assertNull(it.target) }

        // The saved tag is trip in lower case, although the notes carry Trip.
        runBlocking { QuickCreateWidgetStore(context).saveConfig(id, QuickCreateWidgetConfig("user", QuickOpenType.TAG, "trip")) }
        // A tag is matched whatever its case; its notes are remembered with the widget.
        assertEquals(listOf("Trip"), load(id).context.tags)
        // The tag renamed on its notes: the widget follows it to the new name.
        runBlocking { database.noteDao().updateAll(notes.map { it.copy(tags = listOf("Voyage")) }) }
        load(id).let { assertEquals("Voyage", it.target?.id); assertEquals(listOf("Voyage"), it.context.tags) }

        // Another user signed in: the first user's choice is not shown.
        signedIn("other")
        load(id).let { assertEquals("other", it.uid); assertNull(it.target) }
    }

    @Test
    fun theSettingsScreenSavesTheTappedFolderForTheWidgetAndClosesOnBack() {
        signedIn()
        runBlocking { AppDatabase.getInstance(context).tagDao().syncItems(listOf(work)) }
        val settings = { widgetId: Int ->
            Intent(context, QuickCreateWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        // A widget that is not one of this app's quick-create widgets closes the screen at once.
        assertTrue(Robolectric.buildActivity(QuickCreateWidgetConfigActivity::class.java, settings(23)).setup().get().isFinishing)

        // After the binding, the same intent for widget 23 keeps the screen open.
        val id = placedWidget(23)
        val controller = Robolectric.buildActivity(QuickCreateWidgetConfigActivity::class.java, settings(23)).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Work").fetchSemanticsNodes().isNotEmpty() }
        // Tapping the folder saves it with no Save button; the next wait polls the store until the
        // target's name is Work.
        rule.onNodeWithText("Work").performClick()
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); load(id).target?.name == "Work" }
        assertEquals(work.id, load(id).context.parentId)
        // Back is pressed only after loading ends, and isFinishing is checked right away with no
        // idling, so back must finish the activity synchronously.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); !controller.get().isLoading.value }
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
    }
}
