/*
 * Draws the quick-open home-screen widget with Glance. The widget's size and the font scale choose
 * a compact or full layout and set the chip and tag sizes. Two launch actions are built, one
 * opening the configured target and one opening the configuration screen. The body, hint text, tag
 * chips, action button and target icon are drawn by the composables below, colored through the
 * light/dark providers declared at the top.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity

/**
 * Each provider holds a light-theme color followed by a dark-theme color.
 */
val primaryColors = ColorProvider(
    Color.White, 
    Color(4279045389L)
)
val secondaryColors = ColorProvider(
    Color(4280427042L), 
    Color(4294243572L)
)
val tertiaryColors = ColorProvider(
    Color(4288059030L), 
    Color(4287795858L)
)
val folderColors = ColorProvider(
    Color(4280518911L), 
    Color(4282423807L)
)
val accentColors = ColorProvider(
    Color(4293585642L), 
    Color(4281348144L)
)

@Composable
fun QuickOpenWidget(state: QuickOpenModel, widgetId: Int) {
    val context = LocalContext.current
    val size = LocalSize.current
    val height = size.height
    // Below 220dp of height the widget uses the compact layout, and width is not checked at all.
    val compact = height < 220.dp
    
    val tight = if (!compact) {
        val size2 = LocalSize.current
        val width = size2.width
        // tight holds only when the layout is not compact and the widget is at least 300dp wide.
        width >= 300.dp
    } else false
    
    var fontScale = context.resources.configuration.fontScale
    // Font scales below 1 are raised to 1, so sizes never shrink below their base values.
    if (fontScale < 1.0f) fontScale = 1.0f
    
    // With scale 1.0 the height is max(40, 26) = 40; with scale 2.0 it is max(40, 52) = 52.
    val chipHeight = Math.max(40.0f, (fontScale * 26.0f))
    // At scale 1.0 this gives 40 when tight and 34 otherwise; at scale 1.5 it gives max(40, 52) =
    // 52 when tight and max(34, 45) = 45 otherwise.
    val tagWidth = if (tight) {
        Math.max(40.0f, (fontScale * 24.0f + 16.0f))
    } else {
        Math.max(34.0f, (fontScale * 22.0f + 12.0f))
    }

    // No item id is passed, so this intent opens the target as a whole; a null target passes a
    // null name.
    val openIntent = QuickOpenIntents.create(context, state.uid, state.type, state.target?.name, null, widgetId)
    val openAction = actionStartActivity(openIntent)
    
    // Both the action and the data embed the widget id, so intents for different widgets do not
    // compare equal, which differing extras alone would not achieve.
    val configIntent = Intent(context, QuickOpenWidgetConfigActivity::class.java)
        .setAction("${context.packageName}.QUICK_OPEN_CONFIG.$widgetId")
        .setData(Uri.parse("prirelia-widget://quick-open/config/$widgetId"))
        .putExtra("appWidgetId", widgetId)
    val configAction = actionStartActivity(configIntent)

    val modifier: GlanceModifier = GlanceModifier
    val modifierChain2 = modifier.fillMaxSize()
    val modWithAccent = modifierChain2.background(primaryColors)
    val modWithWidth = modWithAccent.cornerRadius(22.dp)
    
    // In the compact layout the whole widget opens the target
    val modWithLaunch = if (compact) {
        // This is built on the bare modifier and appended after the background and corner radius
        // below; the full layout adds neither a click nor padding here.
        val mod2 = modifier.clickable(openAction)
        mod2.padding(12.dp)
    } else {
        modifier
    }
    Box(modWithWidth.then(modWithLaunch)) {
        QuickOpenWidgetBody(compact, state, chipHeight, openAction, context, widgetId, tagWidth, tight, configAction)
    }
}

@Composable
fun QuickOpenHint(state: QuickOpenModel) {
    val context = LocalContext.current
    // The first matching case wins, so a signed-out user sees the sign-in hint even when the
    // widget is also unavailable or has no target.
    val string = if (state.uid == null) {
        context.getString(R.string.quick_open_widget_sign_in)
    } else if (state.isUnavailable) {
        context.getString(R.string.quick_open_widget_unavailable)
    } else if (state.type == QuickOpenType.TOPIC && !state.isTopicAvailable) {
        context.getString(R.string.quick_open_widget_topics_hidden)
    } else if (state.target == null) {
        context.getString(R.string.quick_open_widget_choose)
    } else {
        context.getString(R.string.quick_open_widget_no_notes)
    }
    Text(
        string,
        style = TextStyle(color = tertiaryColors, fontSize = 12.sp),
        maxLines = 3
    )
}

@Composable
fun TagChip(item: QuickOpenTarget, height: Float, isCompact: Boolean, action: Action) {
    val context = LocalContext.current
    // The height argument becomes the row height in dp. The whole row is clickable, and the
    // padding is applied inside the clickable area.
    val rowModifier = GlanceModifier.fillMaxWidth().height(height.dp).clickable(action).padding(
        horizontal = 12.dp,
        vertical = 0.dp
    )
    Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
        TagChipContent(isCompact, item, context)
    }
}

@Composable
fun QuickOpenActionButton(action: Action) {
    val context = LocalContext.current
    // A fixed 40dp square touch area with the icon centered in it.
    val buttonModifier = GlanceModifier.size(40.dp).clickable(action)
    Box(buttonModifier, Alignment.Center) {
        QuickOpenActionIcon(context)
    }
}

@Composable
fun TargetIcon(type: QuickOpenType, emoji: String?) {
    if (type == QuickOpenType.TOPIC) {
        // A null or blank emoji falls back to a fixed default emoji.
        val label = emoji?.takeIf { !it.isBlank() } ?: "\ud83e\udde9"
        Text(
            label,
            style = TextStyle(fontSize = 22.sp),
            maxLines = 1
        )
    } else {
        // Every non-topic type other than FOLDER gets the tag icon and the tertiary tint.
        val iconRes = if (type == QuickOpenType.FOLDER) R.drawable.quick_open_icon_folder else R.drawable.quick_open_icon_tag
        val image = ImageProvider(iconRes)
        val iconModifier = GlanceModifier.size(28.dp)
        val tint = if (type == QuickOpenType.FOLDER) folderColors else tertiaryColors
        Image(image, null, iconModifier, colorFilter = ColorFilter.tint(tint))
    }
}
