/*
 * Composables for a remark action sheet. RemarkActionSheet follows the toolbar state's visibility,
 * dismisses through a remembered DismissAction, and fills the sheet with CardContentLambda using a
 * remembered coroutine scope and the current context. RemarkActionSheetWithContent wraps the
 * remark content in a full-width, clipped box whose click runs CloseAction, built from a
 * remembered AutoSaveWorker and the ambient dismiss state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.R

@Composable
fun RemarkActionSheet(
    toolbarState: ToolbarStateHolder,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val isVisible by toolbarState.isVisible

    FlatActionSheet(
        isVisible = isVisible,
        dismissOnContent = true,
        onDismiss = remember { DismissAction(toolbarState, 1) },
    ) {
        CardContentLambda(toolbarState, coroutineScope, context)
    }
}

@Composable
fun RemarkActionSheetWithContent(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textFieldRes: Int = R.string.gb,
    titleRes: Int = R.string.gc,
    buttonRes: Int = R.string.cg,
    isNotice: Boolean = true,
) {
    val scope = LocalImageScope.current
    val saveManager = remember { AutoSaveWorker() }
    val dismissState = LocalDismissable.current

    // Keyed on dismissState, so the close action is rebuilt whenever the ambient dismiss state
    // changes, while saveManager stays the same instance across recompositions.
    val handleDismiss = remember(dismissState) {
        CloseAction(saveManager, dismissState)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ColorPalette.shapes.sheet)
            .clickable(onClick = handleDismiss)
    ) {
        ContentContainer {
            RemarkSheetContent(saveManager, scope, value, onValueChange, isNotice, textFieldRes, titleRes, buttonRes)
        }
    }
}
