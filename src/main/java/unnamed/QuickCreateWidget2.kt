/*
 * Draws one quick-create home-screen widget with Glance as a rounded card. Tapping the card starts
 * QuickCreateWidgetLaunchActivity with the widget's id and the uid of the snapshot it was drawn
 * for. QuickCreateWidgetBody fills the card and gets a second action, which opens
 * QuickCreateWidgetConfigActivity for this widget.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity
import com.lorleto.prirelia.common.ui.launcher.QuickCreateWidgetLaunchActivity

object QuickCreateWidget2 {
    /**
     * Each ColorProvider pairs a day colour with a night colour, and Glance picks one by the
     * system's dark mode.
     */
    @JvmField
    val lightGradient = ColorProvider(
            Color(4280427042L),
            Color(4294243572L))
    @JvmField
    val darkGradient = ColorProvider(
            Color(4288059030L),
            Color(4287795858L))
    @JvmField
    val accentGradient = ColorProvider(
            Color(4280518911L),
            Color(4282423807L))

    @JvmStatic
    @Composable
    fun WidgetItem(snapshot: QuickCreateSnapshot, widgetId: Int) {
            val context = LocalContext.current
            // Both the action and the data carry widgetId, so two widgets' intents differ under
            // Intent equality and their pending intents are not shared.
            val i = Intent(context, QuickCreateWidgetConfigActivity::class.java).setAction(context.packageName + ".QUICK_CREATE_CONFIG." + widgetId).setData(Uri.parse("prirelia-widget://quick-create/config/" + widgetId))
            val okToClearTop = actionStartActivity(i.putExtra("appWidgetId", widgetId))
            val modifier = GlanceModifier.fillMaxSize()
            val card = modifier.background(ColorProvider(Color.White, Color(4279045389L)))
            val padded = card.cornerRadius(22.dp)
            val owner = snapshot.uid

            val launchIntent = Intent(context, QuickCreateWidgetLaunchActivity::class.java)
            launchIntent.setAction(context.packageName + ".QUICK_CREATE.ROUTE_V3." + widgetId)
            launchIntent.addFlags(335609856)
            launchIntent.putExtra("quick_create_widget_id", widgetId)
            // QuickCreateWidgetHandler.parseQuickCreateIntent reads these two extras. A widget id
            // of 0 or less yields no request, and a tap whose owner differs from the signed-in uid
            // opens nothing.
            launchIntent.putExtra("quick_create_click_owner", owner)
            val clickable = padded.clickable(actionStartActivity(launchIntent))
            val row = clickable.padding(12.dp)

            Column(row) {
                QuickCreateWidgetBody(snapshot, okToClearTop, context)
            }
    }
}
