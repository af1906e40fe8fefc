/*
 * Holds the skill editor's shared pieces: the top bar, the rounded card that wraps each field, and
 * a confirmation dialog. The dialog is split into a state holder and a composable. A screen keeps
 * one CommonContentDialogState, calls show() to fill and open it, and places CommonContentDialog
 * once so that it draws whatever the state currently holds. Both the confirm and dismiss buttons
 * go back through dismiss().
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

/** The name the skill editor sets its content by; it is BaseActivity's setContentWrapper. */
fun SkillCreateActivityBase.setComposeContent(content: @Composable () -> Unit) = setContentWrapper(content)

/** The skill editor's top bar: back, the title, and the page's actions at the end. */
@Composable
fun CreateToolBarSection(title: String, onLeftClick: () -> Unit, horizontalPadding: Dp, actions: @Composable RowScope.() -> Unit) {
    // The horizontal padding is applied to the whole row, so the back button, the title and the
    // actions all share the same inset.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onLeftClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // The title's weight(1f) takes up all the width the icon and actions leave free, which
        // pushes the actions to the row's end edge and makes a long title shrink before they do.
        Text(title, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        actions()
    }
}

/** A rounded card that holds one field of the skill editor. */
@Composable
fun ContentContainer(content: @Composable ColumnScope.() -> Unit) {
    // The Int overload of RoundedCornerShape takes a percent of the shape's shorter side, so a 300
    // by 100 dp card gets 12 dp corners. Clipping comes before the background so the fill stays
    // inside the rounded edge.
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12)).background(colorResource(R.color.dialog_background)), content = content)
}

/** The content of the editor's confirmation dialog, shown by show() until it is answered. */
class CommonContentDialogState {
    val visible = mutableStateOf(false)
    val request = mutableStateOf<Request?>(null)

    /**
     * The field order here differs from show(), which takes confirmText before message; show()
     * reorders its arguments into this constructor.
     */
    class Request(val title: String, val message: String, val confirmText: String, val dismissText: String,
                  val icon: Painter, val iconTint: Color, val onConfirm: () -> Unit)

    /**
     * The request is written before visibility, so the dialog never becomes visible with no
     * request or with the previous one.
     */
    fun show(title: String, confirmText: String, message: String, dismissText: String, icon: Painter, iconTint: Color, onConfirm: () -> Unit) {
        request.value = Request(title, message, confirmText, dismissText, icon, iconTint, onConfirm)
        visible.value = true
    }

    /**
     * Only hides the dialog. The last request stays stored until the next show() replaces it.
     */
    fun dismiss() {
        visible.value = false
    }
}

/** The dialog of a CommonContentDialogState: its icon, title and message; confirm runs its action. */
@Composable
fun CommonContentDialog(state: CommonContentDialogState) {
    // Draws nothing until show() has run at least once, and nothing while hidden.
    val request = state.request.value ?: return
    if (!state.visible.value) return
    // Confirm dismisses before running onConfirm, so an onConfirm that calls show() again leaves
    // the new dialog visible.
    AlertDialog(
        onDismissRequest = state::dismiss,
        icon = { Icon(request.icon, contentDescription = null, tint = request.iconTint) },
        title = { Text(request.title) },
        text = { Text(request.message) },
        confirmButton = { TextButton(onClick = { state.dismiss(); request.onConfirm() }) { Text(request.confirmText) } },
        dismissButton = { TextButton(onClick = state::dismiss) { Text(request.dismissText) } },
    )
}
