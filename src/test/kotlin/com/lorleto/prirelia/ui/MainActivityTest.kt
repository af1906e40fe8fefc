package com.lorleto.prirelia.ui

import androidx.navigation.findNavController
import com.lorleto.prirelia.common.ui.main.MainActivity as SignedInMainActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import unnamed.AppComponent
import unnamed.AppVisibility
import unnamed.UserProfile
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.login.IntroduceActivity
import com.lorleto.prirelia.R
import androidx.test.core.app.ApplicationProvider
import common.KeyStoreHolder
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import unnamed.TodoRecord
import unnamed.MediaFiles
import unnamed.RatingPrefs
import unnamed.AppConfig
import unnamed.SubscriptionPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lorleto.prirelia.common.ui.billing.BillingActivity
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import java.util.Date
import android.app.AlarmManager
import android.content.Context
import org.robolectric.shadows.ShadowAlarmManager
import org.junit.Test
import android.content.Intent
import android.os.Bundle
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import unnamed.ChatScreenState
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import java.net.HttpURLConnection
import java.net.URL
import unnamed.AgentSessionRecord
import unnamed.ChatStatus
import unnamed.SidebarChatRow
import unnamed.SidebarViewModel
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import org.junit.Rule
import org.junit.Assert.assertNull
import android.app.Notification
import android.app.NotificationManager
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.push.PushMessageDetailActivity
import com.lorleto.prirelia.awaitMain

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The screens' compositions run on the rule's clock, which stops the sidebar's endless animations. */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A first start, signed out: the application's component has filled its fields (sign-in, note
     * repository); the launcher makes its key and shows the introduction.
     */
    @Test
    fun signedOutStartShowsTheIntroduction() {
        val activity = AppStart.launchLauncherActivity() as MainActivity
        val app = activity.application as MainApplication
        assertSame(app, app.loginManager.application)
        assertSame(app, app.noteRepository.application)
        val navController = activity.findNavController(R.id.nav_host_container)
        assertEquals(R.id.about_fragment, navController.currentDestination?.id)
        assertTrue(KeyStoreHolder.keyStore.containsAlias("prirelia"))
        assertEquals(
            listOf("Prirelia", "Log in", "Terms of use", "Privacy policy"),
            AppStart.screenTexts(activity.window.decorView),
        )
    }

    /**
     * A session kept by the app's session store: the launcher goes to the signed-in main screen,
     * whose Hilt base fills its fields from the application's component; a sign-out there sends
     * it to the introduction.
     */
    @Test
    fun signedInStartOpensTheMainScreen() {
        // One store per process: a fresh one for this test's application.
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.setProfile(UserProfile(uid = "user-1"))
        val started = shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
        assertEquals("com.lorleto.prirelia.common.ui.main.MainActivity", started?.component?.className)

        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, started).setup().get()
        val component = (main.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        assertSame(component.configProvider.get(), main.todoReminder)
        assertSame(component.authProvider.get(), main.ringDeviceManagerHolder)
        assertTrue(AppVisibility.mainResumed.value)

        session.setProfile(null)
        // The sign-out is handled on the IO pool: the screen finishes, then starts the introduction.
        rule.awaitMain { main.isFinishing && shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(IntroduceActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /**
     * The signed-in main screen's view model (MainViewModel, made by the view model component) keeps
     * today's open todos: a todo stored for today shows in its overview, and leaves it once the
     * screen completes it.
     */
    @Test
    fun mainScreenKeepsTodaysOpenTodos() {
        val main = startSignedIn()
        val viewModel = main.mainViewModel
        val todo = TodoRecord(uid = "user-1", title = "Call the dentist", date = Date())
        runBlocking { (main.application as MainApplication).noteRepository.saveItems(listOf(todo)) }
        rule.awaitMain { viewModel.uiStateFlow.value.todayTodos.any { it.title == "Call the dentist" } }

        viewModel.completeTodo(viewModel.uiStateFlow.value.todayTodos.single())
        rule.awaitMain { viewModel.uiStateFlow.value.todayTodos.isEmpty() }
    }

    /**
     * As the signed-in main screen starts, it schedules the reminders of the user's open todos that
     * are still to come (a past one gets none).
     */
    @Test
    fun mainScreenSchedulesTheUpcomingTodosReminders() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val inAnHour = System.currentTimeMillis() + 3_600_000L
        runBlocking {
            app.todoDao.syncItems(listOf(
                TodoRecord(uid = "user-1", title = "Water the plants", date = Date(inAnHour)),
                TodoRecord(uid = "user-1", title = "Yesterday's call", date = Date(inAnHour - 86_400_000L)),
            ))
        }
        startSignedIn()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        rule.awaitMain { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(listOf(inAnHour), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    /**
     * Each start of the signed-in main screen counts an open of its user, for the rating prompt;
     * the first open's time is kept.
     */
    @Test
    fun mainScreenCountsTheUsersOpens() {
        val main = startSignedIn()
        val store = MediaFiles.getDataStore2(main)
        val opens = intPreferencesKey("${RatingPrefs.OPEN_COUNT}_user-1")
        rule.awaitMain { runBlocking { store.data.first()[opens] } == 1 }
        assertTrue(runBlocking { store.data.first()[longPreferencesKey("${RatingPrefs.FIRST_OPEN_TIME}_user-1")] } != null)
    }

    /**
     * A free user back on the main screen on a later day than the first open is offered the
     * subscription when the server's configuration turns the popups on: the first resume opens the
     * subscription screen from the daily entry point and keeps the day it was offered.
     */
    @Test
    fun mainScreenOffersTheSubscriptionOnALaterDay() {
        val intent = signedInIntent()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        ConfigManager.getInstance(app).configsLazy.value.value = listOf(AppConfig("show_free_user_subscription", "true"))
        val firstOpen = longPreferencesKey("${RatingPrefs.FIRST_OPEN_TIME}_user-1")
        writePreferences { it[firstOpen] = System.currentTimeMillis() - 2 * 86_400_000L }

        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        rule.awaitMain { shadowOf(main).peekNextStartedActivity() != null }
        val billing = shadowOf(main).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, billing.component?.className)
        assertEquals("no_firstday", billing.getStringExtra("entryPoint"))
        assertTrue(runBlocking { SubscriptionPreferences.getNonFirstDayDailySubscriptionPopupTime(app, "user-1").first() } != null)
    }

    /**
     * On the day of the first open, the subscription is offered once five minutes have passed
     * since the first-day count began, and the first popup is kept as shown.
     */
    @Test
    fun mainScreenOffersTheSubscriptionFiveMinutesIntoTheFirstDay() {
        val intent = signedInIntent()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        ConfigManager.getInstance(app).configsLazy.value.value = listOf(AppConfig("show_free_user_subscription", "true"))
        val now = System.currentTimeMillis()
        writePreferences {
            it[longPreferencesKey("${RatingPrefs.FIRST_OPEN_TIME}_user-1")] = now
            it[longPreferencesKey("FIRST_DAY_SUBSCRIPTION_START_TIME_user-1")] = now - 600_000L
        }

        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        rule.awaitMain { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("over_5min", shadowOf(main).nextStartedActivity.getStringExtra("entryPoint"))
        assertEquals(true, runBlocking { SubscriptionPreferences.getFirstDayFirstPopupShown(app, "user-1").first() })
    }

    /**
     * The main screen's root page (MainRootViewModel) is kept in its saved state: a scheduled-task
     * chat open when the process ends comes back as that chat in the recreated screen.
     */
    @Test
    fun mainScreenRestoresItsRootPage() {
        val intent = signedInIntent()
        val controller = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup()
        controller.get().listViewModel.openChat(" ", AskTaskType.NormalTask.INSTANCE)
        assertEquals(ChatScreenState.ActiveSession(2L, null, AskTaskType.NormalTask.INSTANCE), controller.get().listViewModel.getRoot())
        controller.get().listViewModel.openChat("session-7", AskTaskType.ScheduledTask.INSTANCE)
        val saved = Bundle()
        controller.saveInstanceState(saved)

        val restored = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup(saved).get()
        assertEquals(
            ChatScreenState.ActiveSession(1L, "session-7", AskTaskType.ScheduledTask.INSTANCE),
            restored.listViewModel.getRoot(),
        )
    }

    /**
     * The main screen's sidebar (SidebarViewModel, made by the view model component) lists the
     * user's chats: the server's sessions merged with those stored here, newest first; a stored
     * chat newer than the server's list stays (not on the server yet), an older one the server no
     * longer lists goes; a running chat shows its status.
     */
    @Test
    fun mainScreenSidebarListsTheUsersChats() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val serverChat = post("/prirelia/agent/chat/stream", """{"query": "Plan the trip"}""")
                .substringAfter("\"session_id\": \"").substringBefore("\"")
            post("/prirelia/agent/sessions/pin", """{"session_id": "$serverChat", "pin": true}""")
            val main = startSignedIn()
            val component = (main.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val now = System.currentTimeMillis()
            runBlocking {
                component.sessionProvider.get().agentDao.saveSession(
                    AgentSessionRecord(id = "made-here", uid = "user-1", title = "Draft offline", state = 1, lastActiveTime = now + 60_000))
                component.sessionProvider.get().agentDao.saveSession(
                    AgentSessionRecord(id = "gone", uid = "user-1", title = "Old chat", lastActiveTime = 1_000))
            }
            val sidebar = ViewModelProvider(main)[SidebarViewModel::class.java]
            rule.awaitMain { sidebar.getChatRows().value.map { it.id } == listOf("made-here", "gone") }

            sidebar.refreshChats(force = true)
            rule.awaitMain { sidebar.getChatRows().value.size == 2 && sidebar.getChatRows().value[1].id == serverChat }
            assertEquals(
                listOf(SidebarChatRow("made-here", "Draft offline", ChatStatus.RUNNING), SidebarChatRow(serverChat, "Plan the trip", ChatStatus.NONE)),
                sidebar.getChatRows().value,
            )
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    /**
     * The sidebar renames a chat on the server (a blank name is refused) and shows the new name;
     * deleting it hides it at once and the server forgets it.
     */
    @Test
    fun mainScreenSidebarRenamesAndDeletesAChat() {
        val server = AppStart.startLocalServer(AppStart.appUrlPort())
        try {
            val chat = post("/prirelia/agent/chat/stream", """{"query": "Plan the trip"}""")
                .substringAfter("\"session_id\": \"").substringBefore("\"")
            val sidebar = ViewModelProvider(startSignedIn())[SidebarViewModel::class.java]
            sidebar.refreshChats(force = true)
            rule.awaitMain { sidebar.getChatRows().value.map { it.title } == listOf("Plan the trip") }

            assertFalse(runBlocking { sidebar.renameChat(chat, "   ") })
            assertTrue(runBlocking { sidebar.renameChat(chat, " Trip plans ") })
            rule.awaitMain { sidebar.getChatRows().value.map { it.title } == listOf("Trip plans") }
            assertTrue(post("/prirelia/agent/sessions/list", "{}").contains("\"title\": \"Trip plans\""))

            assertTrue(runBlocking { sidebar.deleteChat(chat) })
            rule.awaitMain { sidebar.getChatRows().value.isEmpty() }
            assertFalse(post("/prirelia/agent/sessions/list", "{}").contains(chat))
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    /**
     * A push of a long message, broadcast to the receiver as the push service delivers it, shows
     * its notification; a tap opens the launcher on the message's link, which the launcher hands to
     * the signed-in main screen, which opens the message's detail page.
     */
    @Test
    fun aTappedPushMessageOpensItsDetailPage() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        signedInIntent()
        app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName)
            .putExtra("type", "notification").putExtra("notificationId", 7).putExtra("notificationTitle", "Weekly summary")
            .putExtra("notificationExtras", """{"truncated":"1","message_id":"m-7"}"""))
        ShadowLooper.idleMainLooper()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Weekly summary", shown.extras.getString(Notification.EXTRA_TITLE))

        shown.contentIntent.send()
        ShadowLooper.idleMainLooper()
        val link = shadowOf(app).nextStartedActivity
        val toMain = shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()).nextStartedActivity
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, toMain).setup().get()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PushMessageDetailActivity::class.java.name, opened?.component?.className)
        assertEquals("m-7", opened?.getStringExtra("messageId"))
    }

    /** A push message link with a blank message id opens nothing. */
    @Test
    fun aBlankPushMessageIdOpensNothing() {
        val intent = signedInIntent().putExtra("go_push_message_detail", " ")
        val main = Robolectric.buildActivity(SignedInMainActivity::class.java, intent).setup().get()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    private fun post(path: String, body: String): String {
        val connection = URL("http://127.0.0.1:${AppStart.appUrlPort()}$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Writes the app's preferences off the main thread, which runs meanwhile: an edit that the
     * app's start has in flight (the locale sync on resume) may wait on the main looper, holding
     * the store until it runs.
     */
    private fun writePreferences(change: (MutablePreferences) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val written = CoroutineScope(Dispatchers.IO).launch { MediaFiles.getDataStore2(app).edit { change(it) } }
        rule.awaitMain { written.isCompleted }
    }

    private fun startSignedIn(): SignedInMainActivity =
        Robolectric.buildActivity(SignedInMainActivity::class.java, signedInIntent()).setup().get()

    private fun signedInIntent(): Intent {
        ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val session = ConfigManager.getInstance(ApplicationProvider.getApplicationContext())
        session.accessToken = "token-1"
        session.uid = "user-1"
        session.setProfile(UserProfile(uid = "user-1"))
        return shadowOf(AppStart.launchLauncherActivity()).nextStartedActivity
    }

}
