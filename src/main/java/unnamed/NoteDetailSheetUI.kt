/*
 * Builds sheet dialogs and small styled controls. Each dialog wrapper shows an AnimatedSheet or
 * FlatActionSheet while a flag on its state holder is set, and passes its content a coroutine
 * scope tied to the composition. Its press handler either launches an emitter that pushes a value
 * into that holder's results, where a waiting caller reads it, or hands the scope to a dismiss
 * helper. The other composables style labels, chips and headers, and getCurrentTranslateLanguage
 * maps the stored app locale onto a Language entry.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Date

@Composable
fun ActionCardRecreate26Dialog(state: Recreate26State, translation: TranslationRequestState) {
    val scope = rememberCoroutineScope()

    AnimatedSheet(
        shown = state.visible.value,
        onPress = { scope.launch { Recreate26Emitter(state).run() } }
    ) {
        ActionCardRecreate26DialogContent(state, translation, scope)
    }
}

@Composable
fun ActionCardRecreateDialog(selection: SelectionLoader, translation: TranslationRequestState) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    AnimatedSheet(
        shown = selection.visible.value,
        onPress = { scope.launch { RecreateDialogEmitter(selection).run() } }
    ) {
        ActionCardRecreateDialogContent(context, scope, translation, selection)
    }
}

@Composable
fun DatePickerDialog(controller: ScheduleDateController) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The sheet stays shown while controller.isBusy is true; dismissal goes through
    // dismissDatePicker with this scope instead of an emitter launched here.
    AnimatedSheet(
        shown = controller.isBusy.value,
        onPress = { dismissDatePicker(scope, controller) }
    ) {
        DatePickerDialogContent(controller, context, scope)
    }
}

@Composable
fun ActionCardLabel(text: String, enabled: Boolean) {
    val fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal
    // Enabled draws at full alpha and 20sp, disabled at 0.4 alpha and 16sp; alpha and size animate
    // between those ends while the weight switches at once.
    val alpha by animateFloatAsState(if (enabled) 1.0f else 0.4f)
    val fontSize by animateFloatAsState(if (enabled) 20.0f else 16.0f)

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = LocalColors.current.text.copy(alpha = alpha),
            fontSize = fontSize.sp,
            fontWeight = fontWeight
        )
    }
}

@Composable
fun RowScope.TagChip(text: String, textColor: Color, backgroundColor: Color, onClick: () -> Unit) {
    // Order matters: the clip shapes the background, and clickable sits outside padding, so the
    // 13dp vertical padding is part of the touch area.
    val clicker = Modifier.weight(1.0f)
        .clip(AppTheme.shapes.button)
        .background(backgroundColor, RectangleShape)
        .clickable(onClick = onClick)
        .padding(vertical = 13.0.dp, horizontal = 0.0.dp)

    Text(
        text,
        modifier = clicker,
        color = textColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ActionCardButton(enabled: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current

    // The same onClick serves as the sheet's press action and goes to the content; enabled alone
    // decides whether the sheet is shown.
    AnimatedSheet(shown = enabled, onPress = onClick) {
        ActionCardButtonContent(onClick, context)
    }
}

@Composable
fun RowScope.SelectableOption(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    // weight(1f) splits the row width among weighted siblings; example: three options in a 300dp
    // row get 100dp each, each spanning the full row height.
    val modifier = Modifier.weight(1.0f)
        .fillMaxHeight()
        .clip(SelectableOptionShape)
        .clickable(onClick = onClick)
        .background(backgroundColor, RectangleShape)

    Box(modifier, contentAlignment = Alignment.Center) {
        Text(
            text,
            color = textColor,
            fontSize = AppTheme.fontSizes.body,
            fontWeight = fontWeight
        )
    }
}

@Composable
fun LanguagePickerActionSheet(
    title: String = stringResource(2132019100),
    translation: TranslationRequestState,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val itemState = LocalItemState.current
    val isShown = translation.visible.value

    // Visibility is translation.visible; the lambda launches LanguagePickerEmitter, which emits
    // null into translation.results.
    FlatActionSheet(
        isShown,
        true,
        false,
        0L,
        false,
        { scope.launch { LanguagePickerEmitter(translation).run() } },
        null
    ) {
        LanguagePickerActionSheetContent(content, scope, translation, title, itemState, context)
    }
}

@Composable
fun ToggleSetting(state: ToggleState) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Shown while state.visible is true; dismissal is delegated to dismissToggleSetting with this
    // scope.
    AnimatedSheet(
        shown = state.visible.value,
        onPress = { dismissToggleSetting(scope, state) }
    ) {
        ToggleSettingContent(scope, state)
    }
}

@Composable
fun DateText(text: String, date: Date, color: Color, onClick: () -> Unit) {
    val context = LocalContext.current

    BoxWithConstraints(Modifier.fillMaxWidth()) {
        DateTextContent(onClick, color, text, context, date)
    }
}

/**
 * Multiplies fontScale, 0.006 and size, then applies q1 inside the density scope; example: size
 * 100 at fontScale 1.5 gives 0.9 before q1.
 */
inline fun scaledSize(size: Int, density: Density, fontScale: Float) =
    with(density) { (fontScale * 0.006f * size).q1() }

@Composable
fun SectionHeader(text: String, color: Color = colorResource(2131099920), onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text,
            Modifier.padding(horizontal = 20.0.dp, vertical = 12.0.dp),
            color = color,
            fontSize = AppTheme.fontSizes.body
        )
    }
}

@Composable
fun ActionCardContainer(
    enabled: Boolean,
    onClick: () -> Unit,
    checked: Boolean,
    onPress: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ActionCardSurface { ActionCardContent(onDismiss) }
        Spacer(Modifier.height(16.0.dp))
    }
}

fun getCurrentTranslateLanguage(context: Context): Language {
    val migratedKey: Preferences.Key<Boolean> = appLocaleMigratedKey
    // runBlocking on Dispatchers.IO holds the calling thread until the first locale value is read
    // from the datastore, so callers get the answer synchronously.
    val userLocale = runBlocking(Dispatchers.IO) {
        LocaleFlow(LocalePreferenceFlow(MediaFiles.getDataStore2(context).data)).first()
    }

    // Chinese variants are settled first because both share the language code zh, which the later
    // search cannot tell apart.
    if (userLocale.isSimplifiedChinese()) return Language.SIMPLIFIED_CHINESE
    if (userLocale.isTraditionalChinese()) return Language.TRADITIONAL_CHINESE

    // Matches on the language part only, ignoring case and country; example: a stored fr-CA locale
    // picks the first entry whose locale language is fr, and no match yields ENGLISH.
    return Language.entries.find {
        it.locale.language.equals(userLocale.language, ignoreCase = true)
    } ?: Language.ENGLISH
}
