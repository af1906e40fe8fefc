package com.lorleto.prirelia.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigManager
import unnamed.PushManager

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /** The receiver the manifest registers for JPush's messages. */
    private fun receiver(): PushMessageReceiver {
        val found = app.packageManager.queryBroadcastReceivers(
            Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName), 0,
        )
        return Class.forName(found.single().activityInfo.name).getDeclaredConstructor().newInstance() as PushMessageReceiver
    }

    private fun noteNotification(extras: String) = NotificationMessage().apply {
        notificationId = 7
        notificationTitle = "Your note is ready"
        notificationExtras = extras
    }

    /** A tapped notification of a note's chat opens the launcher on the note's link. */
    @Test
    fun aTappedNoteNotificationOpensTheLauncherOnTheNote() {
        receiver().onNotifyMessageOpened(
            app,
            noteNotification("""{"route":"note/detail","biz_id":"s1","session_id":"s1","note_id":"n1"}"""),
        )

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, opened.component!!.className)
        assertEquals("note", opened.data!!.host)
        assertEquals("/detail", opened.data!!.path)
        assertEquals("n1", opened.data!!.getQueryParameter("id"))
        assertEquals("s1", opened.data!!.getQueryParameter("session_id"))
    }

    /** A note link whose ids disagree is an invalid route: tapping it opens nothing. */
    @Test
    fun aTappedNotificationWithAnInvalidRouteOpensNothing() {
        receiver().onNotifyMessageOpened(
            app,
            noteNotification("""{"route":"note/detail","biz_id":"s1","session_id":"s2","note_id":"n1"}"""),
        )

        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A failed topic subscription is retried at most three times; a success resets the budget. */
    @Test
    fun aFailedTopicSubscriptionIsRetriedAtMostThreeTimes() {
        ConfigManager.getInstance(app).accessToken = "token-1"
        val receiver = receiver()
        val manager = PushManager.getInstance(app)

        repeat(4) { receiver.onTagOperatorResult(app, JPushMessage(1, 6002)) }
        assertEquals(3, manager.topicRetryCount)

        receiver.onTagOperatorResult(app, JPushMessage(1, 0))
        assertEquals(0, manager.topicRetryCount)
    }

    /** A chat's push that the SDK leaves unshown, arriving while the app is in front. */
    private fun unshownChatPushInTheForeground() {
        // The app in front, as the system's process lifecycle reports it (its owner, one per test
        // JVM, follows the first test's application only).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        try {
            receiver().onNotifyMessageUnShow(app, NotificationMessage().apply {
                notificationTitle = "Assistant"
                notificationContent = "Your answer is ready"
                notificationExtras = """{"deeplink":"prirelia://session/detail?id=s1","badge":"2"}"""
            })
        } finally {
            // Back in the background, as the owner reports once the activities stop.
            process.currentState = Lifecycle.State.CREATED
        }
    }

    /** A chat's push that the SDK left unshown while the app is in front: the app posts it itself, tapping opens the chat's link. */
    @Test
    fun anUnshownChatPushInTheForegroundIsPostedByTheApp() {
        unshownChatPushInTheForeground()

        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("server_push_channel"))
        val posted = shadowOf(manager).getNotification("s1", 0)
        assertEquals("Assistant", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your answer is ready", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(2, posted.number)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, opens.component!!.className)
        assertEquals("prirelia://session/detail?id=s1", opens.dataString)
    }

    /** The status center dismissing a chat's session takes the app's notification of it off the tray. */
    @Test
    fun aDismissedSessionsNotificationLeavesTheTray() {
        unshownChatPushInTheForeground()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        assertNotNull(manager.getNotification("s1", 0))

        app.pushStatusCenterRepository.dismissSession("s1")

        val deadline = System.currentTimeMillis() + 5_000
        while (manager.getNotification("s1", 0) != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNull(manager.getNotification("s1", 0))
    }
}
