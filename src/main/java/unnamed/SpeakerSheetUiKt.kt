/*
 * Compose UI for the contact editing bottom sheet. The main composable feeds the editor state into
 * `BottomActionSheet` and into a second sheet for the avatar. It finds unsaved changes by
 * comparing `snapshot()` with `snapshotState`. A dismiss request goes through `requestDismiss`,
 * which either emits null at once or clears focus and launches `ConfirmDialogCoroutine`. A field
 * composable draws a label next to a text field, and two helpers normalize names to find
 * duplicates.
 */
@file:JvmName("SpeakerSheetUiKt")

package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun ContactEditionActionSheet(
    state: ContactEditorState,
    onPickAvatar: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmEditMe: (() -> Unit)?,
    validateBeforeSave: (suspend ContactEditorState.() -> Boolean)?,
    onNameChanged: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    // The remembered scope is passed to the dismiss logic and the content, so coroutines they
    // launch are tied to this composable.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The avatar sheet's open flag is remembered local state, and each avatar callback clears it
    // before acting.
    val showAvatarSheet = remember { mutableStateOf(false) }

    val hasNoTarget = state.targetMap.value == null

    // Both snapshots are read on every recomposition. Reading `snapshotState` through `by` makes a
    // change to it trigger recomposition, which recomputes `hasUnsavedChanges`.
    val initialSnapshot = state.snapshot()
    val currentSnapshot by state.snapshotState

    val hasUnsavedChanges = initialSnapshot != currentSnapshot
    val isVisible = state.isVisible.value

    BottomActionSheet(
        visible = isVisible,
        onDismissRequest = {
            requestDismiss(hasUnsavedChanges, focusManager, coroutineScope, state, context)
        }
    ) {
        ContactEditionSheetContent(
            state,
            hasUnsavedChanges,
            coroutineScope,
            focusManager,
            context,
            hasNoTarget,
            validateBeforeSave,
            onConfirmEditMe,
            onNameChanged,
            showAvatarSheet,
            onPickAvatar,
            onDismiss
        )
    }

    SettingsSpeakerAvatarActionSheet(
        visible = showAvatarSheet.value && !state.hasContact(),
        onResetAvatar = {
            showAvatarSheet.value = false
            state.resetAvatar()
        },
        onPickAvatar = {
            showAvatarSheet.value = false
            onPickAvatar()
        },
        onDismiss = { showAvatarSheet.value = false }
    )
}

// Closes the sheet right away when nothing changed, otherwise asks before discarding the edits.
fun requestDismiss(
    hasUnsavedChanges: Boolean,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    state: ContactEditorState,
    context: Context
) {
    // With no changes there is no dialog, and null is emitted from a launched coroutine.
    if (!hasUnsavedChanges) {
        coroutineScope.launch { state.events.emit(null) }
        return
    }
    // Focus is cleared before the dialog is launched, so no field keeps focus behind it.
    focusManager.clearFocus()
    coroutineScope.launch { ConfirmDialogCoroutine(context, state).invoke() }
}

/**
 * Does nothing when the callback is null. Otherwise it launches `EditMeConfirmCoroutine` in the
 * given scope, which calls the callback only after the user confirms.
 */
fun showEditMeConfirmDialog(
    onConfirmEditMe: (() -> Unit)?,
    coroutineScope: CoroutineScope,
    context: Context,
    state: ContactEditorState
) {
    if (onConfirmEditMe == null) {
        return
    }
    coroutineScope.launch { EditMeConfirmCoroutine(context, state, onConfirmEditMe).invoke() }
}

@Composable
fun SettingsSpeakerAvatarActionSheet(
    visible: Boolean,
    onResetAvatar: () -> Unit,
    onPickAvatar: () -> Unit,
    onDismiss: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Keyed on `visible`, so focus is cleared on first composition and again each time the sheet
    // opens or closes.
    LaunchedEffect(visible) {
        focusManager.clearFocus()
    }
    BottomActionSheet(visible = visible, onDismissRequest = onDismiss) {
        AvatarActionSheetContent(onResetAvatar, onPickAvatar, onDismiss)
    }
}

@Composable
fun ContactInfoField(
    label: String,
    placeholder: String,
    keyboardType: KeyboardType,
    value: TextFieldValue,
    editable: Boolean,
    highlighted: Boolean,
    onClick: (() -> Unit)?,
    onValueChange: (TextFieldValue) -> Unit
) {
    // An active field uses the first color for both its label and its text, and an inactive field
    // uses the second.
    val isActive = editable || highlighted
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .fillMaxWidth()
                .clickable(enabled = onClick != null) { onClick?.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val labelColor = if (isActive) colorResource(2131099920) else colorResource(2131099923)
            Text(
                text = label,
                color = labelColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            val textColor = if (isActive) colorResource(2131099920) else colorResource(2131099923)
            val textStyle = TextStyle(color = textColor, fontSize = 17.sp, textAlign = TextAlign.End)
            Box(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val focusManager = LocalFocusManager.current
                    BasicTextField(
                        value = value,
                        onValueChange = {
                            if (editable) {
                                onValueChange(it)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = !editable,
                        textStyle = textStyle,
                        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        decorationBox = { innerTextField ->
                            if (value.text.isEmpty()) {
                                Text(text = placeholder, style = textStyle)
                            }
                            innerTextField()
                        }
                    )
                }
            }
        }
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            ItemDivider()
        }
    }
}

// True when another contact that has an id already uses the same name, ignoring case and spacing.
fun isNameDuplicated(name: String, contacts: List<SpeakerContact>): Boolean {
    // A name that is empty after normalizing never counts as a duplicate, and contacts without a
    // `contactId` are skipped. For example, "  Ann   Lee " and "ann lee" both normalize to "ann
    // lee", so they match.
    val normalized = normalizeName(name)
    if (normalized.isNotEmpty()) {
        return contacts.any { it.contactId != null && normalizeName(it.name) == normalized }
    }
    return false
}

/**
 * Trims the name, collapses each run of whitespace into one space, and lowercases with
 * `Locale.ROOT` so the result does not depend on the device locale.
 */
fun normalizeName(name: String): String {
    return name.trim().replace(Regex("\\s+"), " ").lowercase(Locale.ROOT)
}
