/*
 * Robolectric tests render the QuickOpenWidget composable directly, inside an anonymous
 * GlanceAppWidget, so no receiver, database or saved setting is involved. Each QuickOpenModel is
 * built by hand, and the widget id is always 7. The RemoteViews are applied into a FrameLayout,
 * read as TextView texts and tapped through their click listeners, and the started intent is read
 * from the application's shadow. One test checks the tap targets and their extras; the other
 * checks which hint each state gets and the layout below 220 dp high.
 */
package com.lorleto.prirelia.common.glance

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.provideContent
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.QuickOpenModel
import unnamed.QuickOpenTarget
import unnamed.QuickOpenType
import unnamed.QuickOpenWidget

/**
 * The quick-open widget's face (QuickOpenWidget): what it shows for a state, and where its taps go.
 */
@RunWith(RobolectricTestRunner::class)
class QuickOpenWidgetFaceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The size defaults to 250 by 250 dp; the second test passes a lower height to get the compact
     * layout.
     */
    private fun show(state: QuickOpenModel, size: DpSize = DpSize(250.dp, 250.dp)): ViewGroup {
        val widget = object : GlanceAppWidget() {
            // provideContent gives the composable the fixed state and widget id 7 on every render.
            override suspend fun provideGlance(context: Context, id: GlanceId) = provideContent { QuickOpenWidget(state, 7) }
        }
        val views = runBlocking { widget.compose(context, size = size) }
        return FrameLayout(context).apply { addView(views.apply(context, this)) }
    }

    private fun ViewGroup.tap(text: String): Intent {
        // A ViewGroup yields its TextView texts, a TextView yields its own text, and any other
        // view yields nothing.
        fun View.texts(): List<String> = if (this is ViewGroup) find(TextView::class.java).map { it.text.toString() } else listOfNotNull((this as? TextView)?.text?.toString())
        // The last clickable view holding the text is tapped, so Edit reaches its own button and
        // not an earlier clickable view.
        find(View::class.java).last { it.hasOnClickListeners() && text in it.texts() }.performClick()
        // nextStartedActivity removes the intent it returns, so each tap sees only its own launch.
        return shadowOf(this@QuickOpenWidgetFaceTest.context).nextStartedActivity
    }

    @Test
    fun showsTheTargetAndOpensItOrItsSettings() {
        val work = QuickOpenTarget(QuickOpenType.FOLDER, "f1", "Work")
        val notes = listOf(QuickOpenTarget(QuickOpenType.FOLDER, "n1", "Plan"), QuickOpenTarget(QuickOpenType.FOLDER, "n2", "Draft"))
        val root = show(QuickOpenModel("user", QuickOpenType.FOLDER, work, 0, notes, true))
        // The header (the notes stand in a list whose rows the host fills) and the settings button.
        assertEquals(listOf("Work", "Edit"), root.find(TextView::class.java).map { it.text.toString() })

        val target = root.tap("Work")
        assertEquals(LauncherActivity::class.java.name, target.component!!.className)
        assertTrue(target.getBooleanExtra("quick_open_widget", false))
        assertEquals("user", target.getStringExtra("quick_open_owner"))
        assertEquals("FOLDER", target.getStringExtra("quick_open_type"))
        assertEquals("Work", target.getStringExtra("quick_open_target"))
        // No note is chosen, so the note extra is absent and getStringExtra returns null.
        assertEquals(null, target.getStringExtra("quick_open_note"))
        assertEquals(7, target.getIntExtra("quick_open_widget_id", -1))

        val settings = root.tap("Edit")
        assertEquals("com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity", settings.component!!.className)
        // appWidgetId is the string value of AppWidgetManager.EXTRA_APPWIDGET_ID.
        assertEquals(7, settings.getIntExtra("appWidgetId", -1))
    }

    @Test
    fun theHintSaysWhyNothingOpensAndALowWidgetOpensTheTargetWherever() {
        val work = QuickOpenTarget(QuickOpenType.TOPIC, "t1", "Work")
        // The hint is the last text on the face other than Edit.
        fun hint(state: QuickOpenModel) = show(state).find(TextView::class.java).map { it.text.toString() }.last { it != "Edit" }
        // base is an available topic with no items and nothing else to report, so base alone gets
        // the last hint in the order.
        val base = QuickOpenModel("user", QuickOpenType.TOPIC, work, 0, emptyList(), true)
        // First match wins: signed out, then a target gone, hidden topics, no target, no notes.
        assertEquals("Sign in to open your notes", hint(base.copy(uid = null, isUnavailable = true)))
        assertEquals("This item is no longer available", hint(base.copy(isUnavailable = true, isTopicAvailable = false)))
        assertEquals("Topics are hidden in the sidebar", hint(base.copy(isTopicAvailable = false, target = null)))
        assertEquals("Choose a folder, tag or topic to open", hint(base.copy(target = null)))
        assertEquals("No notes here yet", hint(base))

        // Below 220dp high the whole widget opens the target; the settings button is not shown. A
        // topic without its emoji shows a puzzle piece.
        val low = show(base, DpSize(250.dp, 110.dp))
        assertEquals(listOf("\ud83e\udde9", "Work", "No notes here yet"), low.find(TextView::class.java).map { it.text.toString() })
        val clickable = low.find(View::class.java).filter { it.hasOnClickListeners() }
        // Exactly one clickable view means the whole face is the tap target and there is no Edit
        // button.
        assertEquals(1, clickable.size)
        clickable.single().performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, opened.component!!.className)
        // The tap in the compact layout carries the topic type, just as the header tap does in the
        // full layout.
        assertEquals("TOPIC", opened.getStringExtra("quick_open_type"))
    }
}
