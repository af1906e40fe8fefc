package com.lorleto.prirelia.common.glance

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.data.db.AppDatabase
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.lorleto.prirelia.common.glance.calendar.CalendarWidgetSettingsActivity
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.CalendarEventLoader
import unnamed.CalendarRepositoryTest.PhoneCalendar
import unnamed.ComponentBase
import unnamed.ConfigManager
import unnamed.TodoRecord
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class CalendarWidgetTest {
    /**
     * The empty rule starts no activity of its own: the settings screen is launched through
     * Robolectric, and the rule is used only to find its nodes and to wait.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeTheSharedDatabase() {
        // AppDatabase keeps its instance in a private static field named INSTANCE, so reflection
        // reaches it and closes it; without this, the next test's getInstance would hand back the
        // database bound to this test's application.
        val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as AppDatabase?)?.close()
        // A null receiver works because the field is static; clearing it makes the next
        // getInstance build a new database.
        instance.set(null, null)
    }

    /** The widget's texts, and the activity a tap on it starts. */
    private fun show(): Pair<List<String>, Intent> {
        // compose is a suspend call, hence runBlocking; it renders the widget at 250 by 250 dp
        // without any widget host.
        val views = runBlocking { CalendarWidgetReceiver().glanceAppWidget.compose(context, size = DpSize(250.dp, 250.dp)) }
        // The RemoteViews are applied into a throwaway FrameLayout, so the result can be searched
        // like an ordinary view tree.
        val root = FrameLayout(context).apply { addView(views.apply(context, this)) }
        val texts = root.find(TextView::class.java).map { it.text.toString() }
        // Only the first view that has a click listener is tapped; the test expects it to be the
        // one that opens the app.
        root.find(View::class.java).first { it.hasOnClickListeners() }.performClick()
        var started: Intent? = null
        // The launch from the click may not come at once, so the loop idles the main looper and
        // sleeps 20 ms between checks, giving up after 50 tries (about one second of sleeping).
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            started = shadowOf(context).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (started != null) break
        }
        // If no activity started within those tries, started!! throws and the test fails.
        return texts to started!!
    }

    @Test
    fun theWidgetShowsTheWeeksEventsAndTodosAndOpensTheAppAtItsCalendar() {
        // The filter keeps receivers that answer APPWIDGET_UPDATE and carry provider meta-data;
        // getInt gives 0 when that key is absent.
        val providers = context.packageManager
            .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PackageManager.GET_META_DATA)
            .filter { it.activityInfo.metaData?.getInt("android.appwidget.provider") != 0 }
            .map { it.activityInfo.name }
        assertTrue(CalendarWidgetReceiver::class.java.name in providers)

        // With no uid, token or profile the user is signed out, and the face shows only the
        // sign-in prompt.
        ConfigManager.getInstance(context).apply { uid = null; accessToken = null; setProfile(null) }
        val (signedOut, _) = show()
        assertTrue("Sign in to see your calendar" in signedOut)

        ConfigManager.getInstance(context).apply {
            uid = "user"
            accessToken = "token"
            setProfile(UserProfile(uid = "user"))
        }
        // READ_CALENDAR is granted so that the widget's loader is allowed to query the calendar
        // provider.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALENDAR)
        val today = LocalDate.now()
        // This is ten o'clock today in the system zone, as epoch millis; adding 1,800,000 ms (30
        // minutes) makes the event end at 10:30 the same day.
        val tenOClock = today.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // PhoneCalendar.rows is shared static state; clearing it first keeps rows from an earlier
        // test out of this week.
        PhoneCalendar.rows.clear()
        PhoneCalendar.rows += mapOf(
            CalendarContract.Instances.EVENT_ID to 42L, CalendarContract.Instances.CALENDAR_ID to 3L,
            CalendarContract.Instances.CALENDAR_DISPLAY_NAME to "Work", CalendarContract.Instances.TITLE to "Standup",
            CalendarContract.Instances.BEGIN to tenOClock, CalendarContract.Instances.END to tenOClock + 1_800_000,
            CalendarContract.Instances.ALL_DAY to 0, CalendarContract.Instances.DISPLAY_COLOR to 0xFF3366CC,
            CalendarContract.Instances.CALENDAR_ACCESS_LEVEL to CalendarContract.Calendars.CAL_ACCESS_OWNER,
        )
        // Registering the fake provider under CalendarContract.AUTHORITY makes the widget's
        // Instances query read the row above.
        Robolectric.setupContentProvider(PhoneCalendar::class.java, CalendarContract.AUTHORITY)
        val notes = ((context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val tomorrow = Date(today.plusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        runBlocking { notes.saveItems(listOf(TodoRecord(uid = "user", content = "Buy milk", date = tomorrow, updateTime = Date()))) }

        val (texts, opened) = show()
        // Passing texts.toString() as the message prints every text on the face when the assertion
        // fails.
        assertTrue(texts.toString(), texts.any { it.startsWith("Today") && it.endsWith("Standup") })
        assertTrue(texts.toString(), texts.any { it.endsWith("Buy milk") })
        assertEquals(LauncherActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("go_calendar_widget", false))

        // Another account's profile while the week loads for "user" (an account switch): the user's events are dropped.
        ConfigManager.getInstance(context).setProfile(UserProfile(uid = "other"))
        val (switched, _) = show()
        assertTrue(switched.toString(), "No events" in switched)
    }

    @Test
    fun theSettingsScreenStoresTheWidgetsSecondCalendarAndTodosForThatWidgetOnly() {
        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        val notes = ((context as GeneratedComponentManager<*>).generatedComponent() as ComponentBase).getChatRepository()
        val nine = Date(LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        runBlocking { notes.saveItems(listOf(TodoRecord(uid = "user", content = "Buy milk", date = nine, updateTime = Date()))) }
        // Builds the settings intent for a widget id, with the id passed under EXTRA_APPWIDGET_ID
        // as the home screen passes it.
        val settings = { id: Int ->
            Intent(context, CalendarWidgetSettingsActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        }
        // A widget that is not one of this app's calendar widgets closes the screen at once.
        assertTrue(Robolectric.buildActivity(CalendarWidgetSettingsActivity::class.java, settings(7)).setup().get().isFinishing)

        // Binding id 7 to CalendarWidgetReceiver in the shadow AppWidgetManager makes it one of
        // the app's calendar widgets, so the same intent now keeps the screen open.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(
            7, AppWidgetProviderInfo().apply { provider = ComponentName(context, CalendarWidgetReceiver::class.java) },
        )
        val controller = Robolectric.buildActivity(CalendarWidgetSettingsActivity::class.java, settings(7)).setup()
        // The options appear only after the screen has loaded, so the test waits up to 10 s for
        // the node before clicking it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Chinese calendar").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Chinese calendar").performClick()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Save").performClick()
        // Idling the main looper inside the wait lets the work posted by Save run until the
        // activity finishes.
        rule.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            controller.get().isFinishing
        }
        // Reads the preferences Glance keeps for widget 7, using the keys CalendarEventLoader
        // defines.
        val stored = runBlocking {
            getAppWidgetState(context, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(context).getGlanceIdBy(7))
        }
        // CHINESE is the stored form of the option labelled Chinese calendar.
        assertEquals("CHINESE", stored[CalendarEventLoader.calendarTypeKey])
        assertEquals(false, stored[CalendarEventLoader.calendarTodosKey])
        // The widget follows it: its todos no longer show.
        val views = runBlocking { CalendarWidgetReceiver().glanceAppWidget.compose(context, GlanceAppWidgetManager(context).getGlanceIdBy(7), size = DpSize(250.dp, 250.dp)) }
        val texts = FrameLayout(context).apply { addView(views.apply(context, this)) }.find(TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), "No events" in texts)
    }
}
