package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity

val primaryColors = ColorToken(
    ColorValue.lightSurface, 
    ColorUtils.colorOf(4279045389L)
)
val secondaryColors = ColorToken(
    ColorUtils.colorOf(4280427042L), 
    ColorUtils.colorOf(4294243572L)
)
val tertiaryColors = ColorToken(
    ColorUtils.colorOf(4288059030L), 
    ColorUtils.colorOf(4287795858L)
)
val folderColors = ColorToken(
    ColorUtils.colorOf(4280518911L), 
    ColorUtils.colorOf(4282423807L)
)
val accentColors = ColorToken(
    ColorUtils.colorOf(4293585642L), 
    ColorUtils.colorOf(4281348144L)
)

@Composable
fun QuickOpenWidget(state: QuickOpenUiState, widgetId: Int) {
    val context = DefaultProviders.localContext.current
    val size = DefaultProviders.defaultSize.current
    val height = SizeValue.height(size.value)
    // Heights below 220 give the compact layout. The wide flag is set only when the layout is not
    // compact and the width is at least 300.
    val compact = DimensionCompare.compare(height, 220f) < 0
    
    val tight = if (!compact) {
        val size2 = DefaultProviders.defaultSize.current
        val width = SizeValue.width(size2.value)
        DimensionCompare.compare(width, 300f) >= 0
    } else false
    
    var fontScale = context.resources.configuration.fontScale
    // The font scale is clamped to at least 1, so chips never shrink below their base sizes.
    if (fontScale < 1.0f) fontScale = 1.0f
    
    // For example, scale 2.0 gives max(40, 52) = 52, while scale 1.0 gives the floor of 40.
    val chipHeight = Math.max(40.0f, (fontScale * 26.0f))
    // At scale 1 the wide width is 40 and the other is 34; at scale 1.5 they are 52 and 45.
    val tagWidth = if (tight) {
        Math.max(40.0f, (fontScale * 24.0f + 16.0f))
    } else {
        Math.max(34.0f, (fontScale * 22.0f + 12.0f))
    }

    val openIntent = QuickOpenIntents.create(context, state.title, state.type, state.target?.name, null, widgetId)
    val openAction = IntentWrapperFactory.create(openIntent)
    
    // The action and data include widgetId because PendingIntents match on action and data, not
    // extras. Without them, every widget instance would share one config intent.
    val configIntent = Intent(context, QuickOpenWidgetConfigActivity::class.java)
        .setAction("${context.packageName}.QUICK_OPEN_CONFIG.$widgetId")
        .setData(Uri.parse("prirelia-widget://quick-open/config/$widgetId"))
        .putExtra("appWidgetId", widgetId)
    val configAction = IntentWrapperFactory.create(configIntent)

    val modifier: ModifierChain = ModifierChain
    val modifierChain2 = DimensionHelper.fillMax(modifier)
    val modWithAccent = OffsetHelper.background(modifierChain2, primaryColors)
    val modWithWidth = SizeHelper.cornerRadius(modWithAccent, 22.0f)
    
    // In the compact layout the whole widget opens the target
    val modWithLaunch = if (compact) {
        val mod2 = ModifierHelper.clickable(modifier, openAction)
        Modifier2.padding(mod2, 12.0f)
    } else {
        modifier
    }
    // The background and corner radius apply in every layout, while the click and padding apply
    // only when compact.
    WidgetBox(modWithWidth.then(modWithLaunch)) {
        QuickOpenWidgetBody(compact, state, chipHeight, openAction, context, widgetId, tagWidth, tight, configAction)
    }
}

@Composable
fun QuickOpenHint(state: QuickOpenUiState) {
    val context = DefaultProviders.localContext.current
    // The first matching case wins, so a missing title outranks unavailability, topic state and a
    // missing target.
    val string = if (state.title == null) {
        context.getString(2132020511)
    } else if (state.isUnavailable) {
        context.getString(2132020510)
    } else if (state.type == QuickOpenType.TOPIC && !state.isTopicAvailable) {
        context.getString(2132020516)
    } else if (state.target == null) {
        context.getString(2132020514)
    } else {
        context.getString(2132020509)
    }
    WidgetText(
        string,
        style = WidgetTextStyle(color = tertiaryColors, fontSize = Color2(TextUnits.spOf(12))),
        maxLines = 3
    )
}

@Composable
fun TagChip(item: QuickOpenItem, height: Float, isCompact: Boolean, action: IntentWrapper) {
    val context = DefaultProviders.localContext.current
    val rowModifier = Modifier2.paddingAxes(
        ModifierHelper.clickable(DimensionHelper.height(DimensionHelper.fillWidth(ModifierChain), height), action),
        12.0f,
        0.0f
    )
    WidgetRow(rowModifier, verticalAlignment = 1) {
        TagChipContent(isCompact, item, context)
    }
}

@Composable
fun QuickOpenActionButton(action: IntentWrapper) {
    val context = DefaultProviders.localContext.current
    val buttonModifier = ModifierHelper.clickable(DimensionHelper.sized(40.0f), action)
    WidgetContainer(buttonModifier, AlignmentValues.center) {
        QuickOpenActionIcon(context)
    }
}

@Composable
fun TargetIcon(type: QuickOpenType, emoji: String?) {
    if (type == QuickOpenType.TOPIC) {
        // A missing or blank emoji falls back to a fixed character.
        val label = emoji?.takeIf { !it.isBlank() } ?: "\ud83e\udde9"
        WidgetText(
            label,
            style = WidgetTextStyle(fontSize = Color2(TextUnits.spOf(22))),
            maxLines = 1
        )
    } else {
        // Folders get their own icon and folderColors tint; every other non-topic type shares one
        // icon with the tertiary tint.
        val iconRes = if (type == QuickOpenType.FOLDER) 2131231545 else 2131231381
        val image = ResourceImage(iconRes)
        val iconModifier = DimensionHelper.sized(28.0f)
        val tint = if (type == QuickOpenType.FOLDER) folderColors else tertiaryColors
        WidgetImage(image, null, iconModifier, colorFilter = TintFilter(ColorTintParams(tint)))
    }
}
