package com.lorleto.prirelia.common.glance

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteActivity
import unnamed.ConfigManager
import unnamed.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The views of [type] anywhere under this group (a widget's inflated face), for the widget tests. */
internal fun <T : View> ViewGroup.find(type: Class<T>): List<T> =
    (0 until childCount).flatMap { i ->
        val child = getChildAt(i)
        (if (type.isInstance(child)) listOf(type.cast(child)!!) else emptyList()) +
            (if (child is ViewGroup) child.find(type) else emptyList())
    }

@RunWith(RobolectricTestRunner::class)
class ShortcutWidgetsTest {
    /**
     * Activity starts from widget clicks queue on this context's shadow, and each
     * nextStartedActivity call takes one off that queue.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Taps the widget's face (0) or its icon (1), opens the launcher activity with what the tap sent
     * and returns what it hands on to the main screen.
     */
    private fun tap(receiver: GlanceAppWidgetReceiver, target: Int): Intent {
        // compose suspends, hence runBlocking; it renders a one-off RemoteViews at 110×110 dp with
        // no bound widget id.
        val views = runBlocking { receiver.glanceAppWidget.compose(context, size = DpSize(110.dp, 110.dp)) }
        // The RemoteViews are inflated with the FrameLayout as parent and added to it, so find can
        // walk them.
        val root = FrameLayout(context).apply { addView(views.apply(context, this)) }
        // The icon shows (the other image views are the click ripples).
        assertEquals(1, root.find(ImageView::class.java).count { it.drawable is GradientDrawable })
        // Clickable views come in find's depth-first order, so the outer face precedes the icon
        // inside it; an index past their count throws.
        root.find(View::class.java).filter { it.hasOnClickListeners() }[target].performClick()
        // If the click started nothing, this is null and the next line fails on started.component.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(
            ComponentName(context, LauncherActivity::class.java),
            started.component,
        )
        // setup runs create, start and resume with the tapped intent, as if the system had
        // delivered it.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, started).setup().get()
        val forwarded = shadowOf(launcher).nextStartedActivity
        // The launcher only passes through: it forwards to the main screen by class name and
        // finishes itself.
        assertEquals(LauncherActivity.MAIN_SCREEN, forwarded.component!!.className)
        assert(launcher.isFinishing)
        return forwarded
    }

    /** The page that the signed-in main screen, started with [intent], opens. */
    private fun pageOpenedBy(intent: Intent): String? {
        // Storing a uid, token and profile makes MainActivity take its signed-in path.
        ConfigManager.getInstance(context).apply { uid = "user"; accessToken = "token"; setProfile(UserProfile(uid = "user")) }
        // The intent is copied and retargeted at MAIN_SCREEN, so its extras reach MainActivity
        // unchanged; null comes back if the screen starts nothing.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(intent).setComponent(ComponentName(context, LauncherActivity.MAIN_SCREEN))).setup().get()
        return shadowOf(screen).nextStartedActivity?.component?.className
    }

    @Test
    fun eachShortcutWidgetIsRegisteredAndOpensTheAppAtItsShortcut() {
        // getInt yields 0 when the "android.appwidget.provider" entry is absent, so only receivers
        // declared as widget providers remain.
        val providers = context.packageManager
            .queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), PackageManager.GET_META_DATA)
            .filter { it.activityInfo.metaData?.getInt("android.appwidget.provider") != 0 }
            .map { it.activityInfo.name }
        // Each receiver is paired with the from_shortcut value that its icon tap must carry.
        for ((receiver, shortcut) in listOf(
            AskAiWidgetReceiver() to "ask_ai",
            NewRecordWidgetReceiver() to "new_record",
            NewTextWidgetReceiver() to "new_text",
        )) {
            assert(receiver.javaClass.name in providers) { "${receiver.javaClass.name} not in the manifest" }
            // A tap on the face opens the app plainly, with no shortcut extra.
            assertEquals(null, tap(receiver, 0).getStringExtra("from_shortcut"))
            val opened = tap(receiver, 1)
            assertEquals(shortcut, opened.getStringExtra("from_shortcut"))
            // Only new_text is followed into the main screen, which must open AddTextNoteActivity.
            if (shortcut == "new_text") assertEquals(AddTextNoteActivity::class.java.name, pageOpenedBy(opened))
        }
    }

    @Test
    fun newNoteWidgetShowsItsLabelAndOpensTheAppToWriteANote() {
        val views = runBlocking { NewNoteWidgetReceiver().glanceAppWidget.compose(context, size = DpSize(250.dp, 110.dp)) }
        val root = FrameLayout(context).apply { addView(views.apply(context, this)) }
        assertEquals(listOf("Create Note"), root.find(TextView::class.java).map { it.text.toString() })
        // single throws unless exactly one view has a click listener.
        root.find(View::class.java).single { it.hasOnClickListeners() }.performClick()
        // The start is not recorded right after the click, so this polls up to 50 times, idling
        // the main looper and sleeping 20 ms after each miss (about one second).
        var started: Intent? = null
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            started = shadowOf(context).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (started != null) break
        }
        // started!! throws if nothing started within those 50 tries.
        assertEquals("new_text", started!!.getStringExtra("from_shortcut"))
        assertEquals(AddTextNoteActivity::class.java.name, pageOpenedBy(started))
    }
}
