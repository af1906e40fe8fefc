/*
 * Shows a full-screen dialog for editing a note's title and content while appState.state is true.
 * Opening it copies the stored content into the NoteEditor. Closing it, whether by dismissing the
 * dialog or through ColumnWrapper's onClose, trims and writes back the title and the text. It then
 * hides the dialog and runs onClose in a coroutine. Theme colors come from appState.dataFlow and
 * are parsed into Compose colors.
 */
package unnamed

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import unnamed.LoadingStateHolder3
import unnamed.NoteEditor
import unnamed.TextEditorAnalytics
import unnamed.getTonalColorsForSystemTheme

@Composable
fun RecordingMemoEditor(
    titleState: MutableState<String>,
    contentState: MutableState<TextFieldValue>,
    appState: AddAudioAddNoteState,
    loadingHolder: LoadingStateHolder3,
    analytics: TextEditorAnalytics,
    fetchSegments: suspend (String) -> List<String>,
    isNew: Boolean = false,
    onClose: suspend () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // remember keeps one NoteEditor across recompositions, so its markdown and draft survive
    // redraws.
    val customEditor = remember { NoteEditor() }

    val themeState = appState.dataFlow.collectAsState()
    // Keyed on the theme value, so both colors are parsed again only when the theme changes;
    // parseColor throws IllegalArgumentException for a string it cannot read.
    val tonalColors =
        remember(themeState.value) {
            val colors = getTonalColorsForSystemTheme(context, themeState.value)

            val onColor = androidx.compose.ui.graphics.Color(Color.parseColor(colors.first))
            val surfaceVariantColor = androidx.compose.ui.graphics.Color(Color.parseColor(colors.second))
            onColor to surfaceVariantColor
        }

    // Reruns whenever the visibility flag flips. Only the switch to true seeds both editor fields
    // from contentState, so each opening starts from the last stored text.
    LaunchedEffect(appState.state.value) {
        if (appState.state.value) {
            customEditor.markdown.value = contentState.value.text
            customEditor.draftText.value = contentState.value.text
        }
    }

    // Stores the trimmed title and content, hides the editor and runs onClose.
    fun close(finalAction: String) {
        val trimmedTitle = titleState.value.trim()
        // The content comes from the passed text, not from contentState, so whatever the caller
        // hands in becomes the stored content.
        val trimmedContent = finalAction.trim()

        titleState.value = trimmedTitle
        contentState.value = TextFieldValue(trimmedContent)

        // Flipping the flag removes the Dialog on the next recomposition; onClose runs afterwards,
        // when title and content are already updated.
        appState.state.value = false
        scope.launch {
            onClose.invoke()
        }
    }

    if (appState.state.value) {
        Dialog(
            onDismissRequest = { close(customEditor.markdown.value) },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            ColumnWrapper(
                titleProvider = { titleState.value },
                contentProvider = { contentState.value.text },
                onUpdate = { newText ->
                    if (appState.state.value) {
                        contentState.value = TextFieldValue(newText)
                    }
                },
                onClose = ::close,
                singleMode = isNew,
                onValidateFormat = fetchSegments,
                appState = appState,
                customEditor = customEditor,
                tonalColors = tonalColors,
                themeState = themeState,
                analytics = analytics,
            )
        }
    }
}
