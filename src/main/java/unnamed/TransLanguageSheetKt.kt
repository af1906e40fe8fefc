/*
 * Builds the language picker bottom sheet and stores its choices in DataStore.
 * TransLanguageModalSheet reads the active request from the runner and falls back to the last
 * request, so the content still has data when no request is active. It collects the stored default
 * for the request's language key and renders TransLanguageSheet, which holds only the in-progress
 * selection and the set-as-default tick. Confirming launches SaveLanguageCoroutine, which updates
 * the latest_language_key_ and default_language_key_ entries for that key. When the sheet content
 * leaves composition, LanguageSheetDisposable sends the listener a null result.
 */
@file:JvmName("TransLanguageSheetKt")

package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.lorleto.prirelia.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Every enum entry in declaration order, built once on first access. Both the All section and
 * findLanguageByValue read this list.
 */
val languages: List<LanguageOption> by lazy {
    LanguageOption.entries.toList()
}

/**
 * getDefaultLanguage returns this value, which is always AUTO.
 */
private val defaultLanguageOption: LanguageOption by lazy {
    LanguageOption.AUTO
}

/**
 * Clipping comes before the background, so the surface colour is drawn inside the card's shape and
 * not as a full rectangle.
 */
@Composable
fun SheetContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
    ) {
        content()
    }
}


/**
 * Keeps storage out of the UI. It tracks the local selection and tick, calls onSelect on every row
 * click, and hands both values to onConfirm. Saving and closing are left to the caller.
 */
@Composable
fun TransLanguageSheet(
    modifier: Modifier,
    currentLanguage: String,
    defaultCode: String?,
    canShowSetDefault: Boolean,
    recentLanguages: List<String>,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    onConfirm: (String, Boolean) -> Unit,
) {
    // Seeded only once because remember has no key. Later changes to currentLanguage are ignored
    // while this sheet stays in composition.
    val selectedState = remember { mutableStateOf(currentLanguage) }
    // Recreated when the selection or the stored default changes, so the tick resets to whether
    // the selection equals the default. For example, with default "en", picking "en" ticks it and
    // picking "fr" clears it. A manual toggle lasts only until the next such change.
    val setAsDefault = remember(selectedState.value, defaultCode) {
        mutableStateOf(selectedState.value == defaultCode)
    }
    // Codes with no matching option are dropped, and repeated codes keep their first occurrence.
    // For example, ["fr", "xx", "fr"] gives only the fr option.
    val recentOptions = remember(recentLanguages) {
        recentLanguages.mapNotNull { findLanguageByValue(it) }.distinctBy { it.value }
    }

    // The caller's modifier comes first, so any size it sets bounds the sheet. The page background
    // is clipped to the sheet shape.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.sheet)
            .background(colorResource(R.color.page_background), RectangleShape)
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle; a tap on it dismisses the sheet
        Box(
            modifier = Modifier
                .width(72.dp)
                .height(32.dp)
                .pointerInput(Unit) {
                    // The whole 72x32 dp area responds to a tap, which is a larger target than the
                    // 36x5 dp bar drawn inside it.
                    detectTapGestures(onTap = { onDismiss() })
                },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.trans_language_handle), RectangleShape)
            )
        }

        // The weight gives the scrolling lists whatever height is left. This keeps the set-default
        // row and confirm button below them and out of the scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(AppTheme.shapes.card)
                .verticalScroll(rememberScrollState())
        ) {
            // The title and tip appear only when a default can be set.
            if (canShowSetDefault) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.trans_language_title),
                        color = colorResource(R.color.text_primary),
                        fontSize = AppTheme.fontSizes.title,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.trans_language_tip),
                        color = colorResource(R.color.text_secondary),
                        fontSize = AppTheme.fontSizes.body,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The Recent section is left out entirely when no stored code matches a known option.
            if (recentOptions.isNotEmpty()) {
                SheetSectionTitle(stringResource(R.string.template_tab_recent))
                SheetContainer {
                    // A language can appear in both Recent and All. Selection compares by value,
                    // so both rows then show the tick.
                    recentOptions.forEachIndexed { index, language ->
                        LanguageItem(
                            language = language,
                            selected = selectedState.value == language.value,
                            showDivider = index < recentOptions.lastIndex,
                            onClick = {
                                selectedState.value = language.value
                                onSelect(language.value)
                            }
                        )
                    }
                }
            }

            // The All section lists every option, whether or not it is recent.
            SheetSectionTitle(stringResource(R.string.trans_language_all))
            SheetContainer {
                languages.forEachIndexed { index, language ->
                    LanguageItem(
                        language = language,
                        selected = selectedState.value == language.value,
                        showDivider = index < languages.lastIndex,
                        onClick = {
                            selectedState.value = language.value
                            onSelect(language.value)
                        }
                    )
                }
            }
        }

        // When defaults cannot be set, only a 12 dp gap is drawn. The tick is still passed to
        // onConfirm, but SaveLanguageCoroutine uses it only when canShowSetDefault is true.
        if (canShowSetDefault) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp)
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 28 dp circle is the only toggle target; the label beside it is not
                // clickable.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .clickable { setAsDefault.value = !setAsDefault.value },
                    contentAlignment = Alignment.Center
                ) {
                    val painter = if (setAsDefault.value) {
                        painterResource(R.drawable.ic_settings_check)
                    } else {
                        painterResource(R.drawable.ic_language_unchecked)
                    }
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        tint = colorResource(R.color.text_primary)
                    )
                }
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.trans_language_set_default),
                    color = colorResource(R.color.text_secondary)
                )
            }
        } else {
            Spacer(Modifier.height(12.dp))
        }

        // Confirm passes the current selection and tick, even if the selection was never changed
        // from currentLanguage.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(colorResource(R.color.push_detail_text), RectangleShape)
                .clickable { onConfirm(selectedState.value, setAsDefault.value) }
                .padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.trans_language_confirm),
                color = colorResource(R.color.push_detail_on_button),
                fontSize = AppTheme.fontSizes.body,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * One selectable row: the label, an optional Beta tag, the description, an animated tick and an
 * optional divider.
 */
@Composable
fun LanguageItem(
    language: LanguageOption,
    selected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    // label and desc take a Context, so it is read from the composition.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 12.dp)
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = language.label(context),
                        color = colorResource(R.color.text_primary),
                        fontWeight = FontWeight.Medium
                    )
                    // Beta tag for the automatic option
                    if (language == LanguageOption.AUTO && !isDevelopBuild(context)) {
                        // This branch is skipped in develop builds, so the tag shows only in other
                        // builds.
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = "Beta",
                            color = colorResource(R.color.ring_battery_critical),
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                Spacer(Modifier.height(2.dp))
                Text(
                    text = language.desc(context),
                    color = colorResource(R.color.ring_status_idle),
                    fontSize = AppTheme.fontSizes.caption
                )
            }
            // When selection moves, the tick scales and fades in and out instead of snapping.
            AnimatedVisibility(
                visible = selected,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                SelectedCheckIcon()
            }
        }
        Spacer(Modifier.height(12.dp))
        // Callers pass false for the last row. For example, with three rows only indices 0 and 1
        // get a divider.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

@Composable
fun TransLanguageModalSheet(
    requestRunner: RequestRunner,
) {
    // request alone controls visibility. shownRequest supplies the content and falls back to
    // lastRequest when nothing is active.
    val request = requestRunner.busyState.value
    val shownRequest = requestRunner.busyState.value ?: requestRunner.lastRequest
    val context = LocalContext.current

    // Remembered so the same dismiss lambda is reused across recompositions until the runner or
    // context changes.
    val onDismiss: () -> Unit = remember(requestRunner, context) {
        { requestRunner.dismiss(context) }
    }
//w     if (request != null) {
//w         // Runs only while a request is active.
//w         TransLanguageRequestEffect(request) { result ->
//w             requestRunner.resultListener?.onResult(result)
//w         }
//w     }

    AppBottomSheet(
        request != null,
        true,
        dismissible = true,
        onDismiss = onDismiss,
        content = {
            val scope = rememberCoroutineScope()
            val defaultState = remember(shownRequest.languageKey) { mutableStateOf<String?>(null) }
            LaunchedEffect(shownRequest.languageKey) {
                // Runs while languageKey stays the same. A new key cancels this collection and
                // restarts it against a state freshly reset to null.
                context.defaultLanguageFlow(shownRequest.languageKey).collect { defaultState.value = it }
            }
//w             LaunchedEffect(shownRequest) {
//w                 // Logs once for each distinct request shown.
//w                 RecordLanguageViewEffect(shownRequest, context).run()
//w             }
            DisposableEffect(requestRunner) {
                // The runner's listener receives null when this effect leaves composition or
                // requestRunner changes.
                LanguageSheetDisposable(requestRunner)
            }

            TransLanguageSheet(
                modifier = Modifier.fillMaxWidth(),
                currentLanguage = shownRequest.selectedCode,
                defaultCode = defaultState.value,
                canShowSetDefault = shownRequest.canShowSetDefault,
                recentLanguages = shownRequest.recentLanguages,
                onDismiss = onDismiss,
                onSelect = { },
                onConfirm = { language, setAsDefault ->
                    scope.launch {
                        // Runs in the scope from rememberCoroutineScope, so leaving composition
                        // cancels a save that is still in progress.
                        SaveLanguageCoroutine(
                            context = context,
                            languageKey = shownRequest.languageKey,
                            value = language,
                            request = shownRequest,
                            setAsDefault = setAsDefault,
                            defaultState = defaultState,
                            requestRunner = requestRunner,
                        ).run()
                    }
                }
            )
        }
    )
}

/**
 * Linear search over every option. Both null and unknown codes return null.
 */
fun findLanguageByValue(value: String?): LanguageOption? {
    if (value == null) return null
    return languages.find { it.value == value }
}

@Composable
private fun SheetSectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
        color = colorResource(R.color.ring_status_idle),
        fontSize = AppTheme.fontSizes.caption
    )
}

/**
 * Moves the chosen code to the front of this key's recent list. The list is read once, changed in
 * memory, and written back in a separate edit.
 */
suspend fun updateRecentLanguages(
    context: Context,
    languageKey: String,
    selectedLanguage: String
) {
    // This prefix gives each language key its own recent list; the default is stored under
    // default_language_key_.
    val latestKey = "latest_language_key_$languageKey"
    // A missing entry reads as empty, so the first choice starts the list.
    val currentSet = MediaFiles.getDataStore2(context).data
        .map { settings -> settings[stringSetPreferencesKey(latestKey)] ?: emptySet() }
        .first()
        .toMutableList()

    // Removing the code before inserting it keeps it from appearing twice. For example, [en, fr,
    // de] with fr selected becomes [fr, en, de].
    if (currentSet.contains(selectedLanguage)) currentSet.remove(selectedLanguage)
    currentSet.add(0, selectedLanguage)

    // The list is converted back to a set for storage.
    MediaFiles.getDataStore2(context).edit { settings ->
        settings[stringSetPreferencesKey(latestKey)] = currentSet.toSet()
    }
}

/**
 * Emits the stored default for this key, or null if none is saved. It emits again on every
 * DataStore change.
 */
fun Context.defaultLanguageFlow(key: String): Flow<String?> {
    val preferenceKey = stringPreferencesKey("default_language_key_$key")
    return MediaFiles.getDataStore2(this).data.map { settings ->
        settings[preferenceKey]
    }
}

/**
 * Always returns AUTO.
 */
fun getDefaultLanguage(): LanguageOption {
    return defaultLanguageOption
}

/** The tick beside the chosen language. */
@Composable
fun SelectedCheckIcon() {
    Icon(painter = painterResource(R.drawable.ic_settings_check), contentDescription = null, tint = colorResource(R.color.text_primary))
}
