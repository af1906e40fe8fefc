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
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import java.util.concurrent.TimeUnit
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
import unnamed.QuickOpenBindingStore
import unnamed.QuickOpenType
import unnamed.SettingKey
import unnamed.TagRepository
import unnamed.TopicRecord
import unnamed.UserProfile
import unnamed.buildQuickOpenModelSuspend
import unnamed.ListItem
import unnamed.QuickOpenIntents
import com.lorleto.prirelia.awaitMain
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import unnamed.generation
import unnamed.saveQuickOpenWidget

@RunWith(RobolectricTestRunner::class)
class QuickOpenWidgetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val work = TopicRecord(uid = "user", name = "Work", type = 1)
    private val travel = TopicRecord(uid = "user", name = "Travel", emoji = "✈", tags = listOf("trip"))

    @After
    fun closeTheSharedDatabase() {
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        instance.set(null, null)
    }

    /** Signs "user" in with a folder, a topic, and notes in the folder and under the tag "Trip". */
    private fun signedInWithNotes() {
        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        val database = AppDatabase.getInstance(context)
        runBlocking {
            database.tagDao().syncItems(listOf(work, travel))
            database.noteDao().insertAll(listOf(
                NoteRecord(uid = "user", title = "Plan", parentId = work.id),
                NoteRecord(uid = "user", title = "Lisbon", tags = listOf("Trip")),
            ))
        }
    }

    /** Widget 7 (or [widgetId]), placed on the home screen as a quick-open widget. */
    private fun placedWidget(widgetId: Int = 7): GlanceId {
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(
            widgetId, AppWidgetProviderInfo().apply { provider = ComponentName(context, QuickOpenWidgetReceiver::class.java) },
        )
        return GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
    }

    private fun face(id: GlanceId): ViewGroup {
        val views = runBlocking { QuickOpenWidgetReceiver().glanceAppWidget.compose(context, id, size = DpSize(250.dp, 250.dp)) }
        return FrameLayout(context).apply { addView(views.apply(context, this)) }
    }

    private fun View.texts(): List<String> = if (this is ViewGroup) find(TextView::class.java).map { it.text.toString() } else listOfNotNull((this as? TextView)?.text?.toString())

    private fun model(id: GlanceId) = runBlocking { buildQuickOpenModelSuspend(TagRepository(context), id) }

    @Test
    fun theRegisteredWidgetShowsTheFolderItWasSetToAndOpensItOrItsSettings() {
        val providers = context.packageManager
            .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PackageManager.GET_META_DATA)
            .filter { it.activityInfo.metaData?.getInt("android.appwidget.provider") != 0 }
            .map { it.activityInfo.name }
        assertTrue(QuickOpenWidgetReceiver::class.java.name in providers)
        signedInWithNotes()
        val id = placedWidget()
        // Nothing chosen yet: the face asks for a choice.
        assertEquals("Choose a folder, tag or topic to open", face(id).texts().last())

        runBlocking { saveQuickOpenWidget(TagRepository(context), "user", QuickOpenType.FOLDER, id, work.id) }
        val root = face(id)
        // The folder's name and the settings button; its note stands in the list the host fills, so no hint.
        assertEquals(listOf("Work", "Edit"), root.texts())
        fun open(text: String): Intent {
            root.find(View::class.java).last { it.hasOnClickListeners() && text in it.texts() }.performClick()
            return shadowOf(context).nextStartedActivity
        }
        val opened = open("Work")
        assertEquals(LauncherActivity::class.java.name, opened.component!!.className)
        assertEquals("user", opened.getStringExtra("quick_open_owner"))
        assertEquals("FOLDER", opened.getStringExtra("quick_open_type"))
        val settings = open("Edit")
        assertEquals(QuickOpenWidgetConfigActivity::class.java.name, settings.component!!.className)
        assertEquals(7, settings.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    @Test
    fun aTapOnTheWidgetShowsItsFolderInTheMainScreenAndANotesChipOpensTheNote() {
        signedInWithNotes()
        val id = placedWidget(9)
        runBlocking { saveQuickOpenWidget(TagRepository(context), "user", QuickOpenType.FOLDER, id, work.id) }
        face(id).find(View::class.java).last { it.hasOnClickListeners() && "Work" in it.texts() }.performClick()
        val door = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(door).nextStartedActivity).setup()
        val screen = controller.get()
        rule.awaitMain(30_000) { (screen.homeViewModel.listSource.value as? ListItem.ByTopic)?.topic?.id == work.id }

        // A note's chip (the list the host fills) opens the note's page.
        val plan = runBlocking { AppDatabase.getInstance(context).noteDao().selectListByParentId(work.id) }.single()
        controller.newIntent(QuickOpenIntents.create(context, "user", QuickOpenType.FOLDER, "Work", plan.id, 9))
        var page: Intent? = null
        rule.awaitMain(30_000) { page = shadowOf(screen).nextStartedActivity; page?.component?.className == NoteDetailComposeActivity::class.java.name }
    }

    @Test
    fun theConfigScreenSavesTheTappedTagAndTheWidgetReadsItBack() {
        // The process start that Robolectric leaves out: the process named as the app (WorkManager runs work
        // only in it) and the manifest's startup provider, which makes WorkManager for Glance's redraws.
        context.applicationInfo.processName = context.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorleto.prirelia.androidx-startup")
        signedInWithNotes()
        val settings = { widgetId: Int ->
            Intent(context, QuickOpenWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        // A widget that is not one of this app's quick-open widgets closes the screen at once.
        assertTrue(Robolectric.buildActivity(QuickOpenWidgetConfigActivity::class.java, settings(7)).setup().get().isFinishing)

        val id = placedWidget()
        val controller = Robolectric.buildActivity(QuickOpenWidgetConfigActivity::class.java, settings(7)).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("✈ Travel").assertExists()
        rule.onNodeWithText("Trip").performClick()
        rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            model(id).target?.name == "Trip"
        }
        val shown = model(id)
        assertEquals(QuickOpenType.TAG, shown.type)
        assertEquals(listOf("Lisbon"), shown.items.map { it.name })
        // The save redraws the widget on the home screen (Glance, through WorkManager), and the screen is not marked empty.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); !controller.get().isSaving.value && "Trip" in shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7)?.texts().orEmpty() }
        assertFalse(controller.get().isEmptyState.value)
        // The screen stays open on the new choice; its close button ends it.
        rule.onNodeWithText("Close").performClick()
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); controller.get().isFinishing }
    }

    @Test
    fun theRefreshThatTheAppStartsDrawsThePlacedWidgetWhenItsNotesChange() {
        context.applicationInfo.processName = context.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorleto.prirelia.androidx-startup")
        signedInWithNotes()
        // Widget 8: Glance keeps its sessions by widget id for the process, and another test's widget 7 may still have one.
        val id = placedWidget(8)
        runBlocking { saveQuickOpenWidget(TagRepository(context), "user", QuickOpenType.FOLDER, id, work.id) }
        // Nothing but the application's widget sync draws the widget: a new note in its folder makes it redraw.
        runBlocking { AppDatabase.getInstance(context).noteDao().insertAll(listOf(NoteRecord(uid = "user", title = "Budget", parentId = work.id))) }
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); "Work" in shadowOf(AppWidgetManager.getInstance(context)).getViewFor(8)?.texts().orEmpty() }
    }

    @Test
    fun theWidgetShowsOnlyItsUsersChoiceWhileItStandsAndTopicsShow() {
        signedInWithNotes()
        val id = placedWidget()
        val repository = TagRepository(context)
        // A topic's notes are those under its tags, matched whatever their case.
        runBlocking { saveQuickOpenWidget(repository, "user", QuickOpenType.TOPIC, id, travel.id) }
        assertEquals(listOf("Lisbon"), model(id).items.map { it.name })

        // Topics hidden in the sidebar: no topic target, and the face says why.
        ConfigManager.getInstance(context).setSetting(SettingKey.IS_SHOW_SIDEBAR_TOPICS, "false")
        model(id).let { assertNull(it.target); assertFalse(it.isTopicAvailable); assertFalse(it.isUnavailable) }
        ConfigManager.getInstance(context).setSetting(SettingKey.IS_SHOW_SIDEBAR_TOPICS, "true")

        // The chosen topic archived: the widget's target is no longer available.
        runBlocking { AppDatabase.getInstance(context).tagDao().syncItems(listOf(TopicRecord(id = travel.id, uid = "user", name = "Travel", isArchived = true))) }
        assertTrue(model(id).isUnavailable)

        // Another user signed in: the first user's choice is not theirs; signed out: no user.
        ConfigManager.getInstance(context).apply { uid = "other"; setProfile(UserProfile(uid = "other")) }
        model(id).let { assertEquals("other", it.uid); assertNull(it.target); assertFalse(it.isUnavailable) }
        ConfigManager.getInstance(context).apply { uid = null; setProfile(null) }
        assertNull(model(id).uid)
    }

    @Test
    fun aTagsNoteWrittenWithoutATitleIsNamedOnItsChipAsOnItsCard() {
        signedInWithNotes()
        // As the text page stores a note: its text and tags, no title (the main list's card shows the text).
        runBlocking { AppDatabase.getInstance(context).noteDao().insertAll(listOf(NoteRecord(uid = "user", content = "Buy milk #trip", tags = listOf("trip")))) }
        val id = placedWidget()
        runBlocking { saveQuickOpenWidget(TagRepository(context), "user", QuickOpenType.TAG, id, "Trip") }
        assertEquals(setOf("Lisbon", "Buy milk #trip"), model(id).items.map { it.name }.toSet())
    }

    @Test
    fun aSaveAfterAnAccountChangeIsRefusedAndOnlyATagKeepsABindingThatDeletingTheWidgetClears() {
        signedInWithNotes()
        val id = placedWidget()
        val repository = TagRepository(context)
        val bindings = QuickOpenBindingStore(context)
        val refused = runCatching { runBlocking { saveQuickOpenWidget(repository, "someone-else", QuickOpenType.FOLDER, id, work.id) } }
        assertTrue(refused.exceptionOrNull() is IllegalStateException)

        // A tag is found whatever the case it is given in, and bound to the widget.
        runBlocking { saveQuickOpenWidget(repository, "user", QuickOpenType.TAG, id, "trip") }
        assertEquals("Trip", bindings.getBinding(7)!!.tag)
        runBlocking { saveQuickOpenWidget(repository, "user", QuickOpenType.FOLDER, id, work.id) }
        assertNull(bindings.getBinding(7))

        runBlocking { saveQuickOpenWidget(repository, "user", QuickOpenType.TAG, id, "Trip") }
        val before = generation.value
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(ComponentName(context, QuickOpenWidgetReceiver::class.java)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        ShadowLooper.idleMainLooper()
        assertNull(bindings.getBinding(7))
        assertTrue(generation.value > before)
    }

    /** A choice that no longer stands among the user's (a tag since deleted) leaves the widget unset, bound to nothing else. */
    @Test
    fun aChoiceThatNoLongerStandsLeavesTheWidgetUnset() {
        signedInWithNotes()
        val id = placedWidget()
        runBlocking { saveQuickOpenWidget(TagRepository(context), "user", QuickOpenType.TAG, id, "Gone") }
        assertNull(model(id).target)
        assertNull(QuickOpenBindingStore(context).getBinding(7))
    }
}
