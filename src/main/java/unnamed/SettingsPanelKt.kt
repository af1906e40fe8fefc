/*
 * Composable building blocks for a settings screen: a full-screen card with either a plain title
 * bar or a toolbar with back and action buttons, switch and checkbox-style rows, an error line
 * that retries on tap, and a section that edits a draft of calendar settings. showConfirmDialog
 * wraps showCard in its toolbar form, routes system back presses through its own handler, and runs
 * onSave in a coroutine. The dialog closes through onCancel only when onSave returns without
 * throwing. showSettingsSection reads the draft from a ChangeTrackingState, falling back to the
 * saved settings, and writes each change back as a copied draft.
 */
@file:JvmName("SettingsPanelKt")

package unnamed

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Renders nothing while errorMessage holds null. Otherwise it shows the error joined to a
 * localized suffix by a middle dot, and tapping the line calls state.refresh unless a change is in
 * progress.
 */
@Composable
fun showRefreshStatus(state: CalendarDeviceSettingsState) {
    val context = LocalContext.current
    val error = state.errorMessage.value
    if (error != null) {
        val message = error + " · " + context.getLocalizedString(2132017801)
        Text(
            text = message,
            color = colorResource(2131099922),
            modifier = Modifier.fillMaxWidth().clickable(enabled = !state.getChanging(), onClick = state::refresh)
                .padding(8.dp)
        )
    }
}

/**
 * Wraps a single SwitchItem in a ContentContainer and passes all four arguments through unchanged.
 */
@Composable
fun showSwitchRow(title: String, checked: Boolean, enabled: Boolean, onValueChange: (Boolean) -> Unit) {
    ContentContainer {
        SwitchItem(title, checked, enabled, onValueChange)
    }
}

@Composable
fun showConfirmDialog(
    title: String,
    enabled: Boolean,
    canSave: Boolean,
    onCancel: () -> Unit,
    onSave: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // showGuide is true from the moment a save is launched until that save's finally block runs.
    var showGuide by remember { mutableStateOf(value = false) }
    // showMenu records a back press made while a save was running. The finally block clears it, so
    // back can close the dialog again afterwards.
    var showMenu by remember { mutableStateOf(value = false) }
    // Back during a running save does not leave the dialog; it sets showMenu, and while showMenu is
    // set, back does not call onCancel.
    val handleBack: () -> Unit = {
        if (enabled && showGuide) {
            showMenu = true
        } else if (!showMenu) {
            onCancel()
        }
    }
    // BackHandler is registered with its default enabled flag, so while this dialog is composed
    // every system back press goes to handleBack instead of the default back behavior.
    BackHandler { handleBack() }
    // The save action stays disabled while a save is running.
    val runOnClick = enabled && canSave && !showGuide
    val onConfirm: () -> Unit = {
        if (enabled && canSave) {
            showGuide = true
            scope.launch {
                try {
                    onSave(true)
                    // onCancel runs only after onSave returns normally. If onSave throws, the
                    // dialog stays open and the exception message appears in a short toast.
                    onCancel()
                } catch (e: Exception) {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                } finally {
                    showGuide = false
                    showMenu = false
                }
            }
        }
    }
    // Always uses the toolbar variant, so the save button is shown, wired to onConfirm and enabled
    // by runOnClick.
    showCard(title, handleBack, true, onConfirm, runOnClick, content)
}

/**
 * Fills the screen below the status bar inset. When showToolbar is true, showIconRow draws the
 * header with the optional action. Otherwise TitleBar draws it with only the back callback, and
 * onClick and enabled are ignored.
 */
@Composable
fun showCard(
    title: String,
    onBack: () -> Unit,
    showToolbar: Boolean = false,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(2131099768)).statusBarsPadding()
    ) {
        if (showToolbar) {
            showIconRow(title, onBack, onClick, enabled)
        } else {
            TitleBar(title, onBack)
        }
        // The content scrolls vertically in the remaining space, with 20dp padding, 20dp between
        // children, and the navigation bar inset applied.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navigationBarsPadding()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            content()
        }
    }
}

/**
 * A title-only SettingsRow with no divider and a transparent background.
 */
@Composable
fun showTextItem(title: String) {
    SettingsRow(title = title, showDivider = false, backgroundColor = Color.Transparent)
}

/**
 * Lays out a back button on the left, then a title centered in the weighted middle box and clipped
 * to one ellipsized line, then an action slot on the right.
 */
@Composable
fun showIconRow(title: String, onBack: () -> Unit, onAction: (() -> Unit)?, actionEnabled: Boolean) {
    val primary = colorResource(2131099795)
    // Shared circular background behind both toolbar buttons.
    val buttonModifier = Modifier.drawBehind { drawCircle(color = primary) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconActionButton(2131231182, onBack, buttonModifier, LocalContext.current.getLocalizedString(2132018139))
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(
                text = title,
                color = colorResource(2131099920),
                fontSize = dimens.bodyTextSize,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // With no action, a 40dp spacer fills the action slot instead of a button.
        if (onAction != null) {
            // When actionEnabled is false, the button is disabled and its tint also switches to a
            // different color resource.
            IconActionButton(
                2131231223,
                onAction,
                buttonModifier,
                LocalContext.current.getLocalizedString(2132019915),
                enabled = actionEnabled,
                tint = colorResource(if (!actionEnabled) 2131099923 else 2131099920)
            )
        } else {
            Spacer(Modifier.size(40.dp))
        }
    }
}

/**
 * The whole row is a single toggleable with the checkbox role, so a tap anywhere calls
 * onValueChange with the opposite of isChecked. The icon swaps between two drawables by isChecked
 * and has no content description, so the title text describes the row.
 */
@Composable
fun showToggleWithIcon(title: String, tint: Color, isChecked: Boolean, enabled: Boolean, onValueChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .toggleable(value = isChecked, enabled = enabled, role = Role.Checkbox, onValueChange = onValueChange)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(if (isChecked) 2131231350 else 2131231357),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(2131099920),
            fontSize = dimens.bodyTextSize
        )
    }
}

@Composable
fun showSettingsSection(state: CalendarDeviceSettingsState, drafts: ChangeTrackingState<CalendarSettings>) {
    val context = LocalContext.current
    // Falls back to the saved settings while no draft exists.
    val draft = drafts.draftState.value ?: state.settings.value
    // Edits need a loaded state, no change in progress and an existing draft. While the row shows
    // the saved settings as a fallback, it is visible but disabled.
    val canDraft = state.isLoaded() && !state.getChanging() && drafts.draftState.value != null
    // Each toggle stores a copy of the current draft with only showEnabled changed, so the other
    // fields keep their values.
    showSwitchRow(
        title = context.getLocalizedString(2132018055),
        checked = draft.showEnabled,
        enabled = canDraft
    ) { checked ->
        drafts.setDraft(draft.copy(showEnabled = checked))
    }
    Column {
        SectionTitle(context.getLocalizedString(2132017669))
        ContentContainer {
            // ProgressBannerAction gets the same draft and edit flag as the switch above it, plus
            // the drafts holder itself.
            ProgressBannerAction(context, draft, canDraft, drafts)
        }
    }
}
