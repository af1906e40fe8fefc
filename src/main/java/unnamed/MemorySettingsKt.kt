/*
 * Builds the memory settings screen: a search field, a swipe-to-delete list of memory entries, an
 * add/edit dialog and a clear-all action, plus a separate on/off switch for memory.
 * MemorySettingsScreen owns the search text, a shared TextEditorState and the overflow-menu flag,
 * refreshes the view model once, and filters its recordings by the trimmed search text. Tapping an
 * entry or the add button fills the editor state and shows MemoryEditDialog. Its save callback
 * adds when no entry is set and updates the given entry otherwise, and the dialog closes only on
 * success. Deleting one entry or clearing all first asks for confirmation in a Material alert
 * dialog, and a failed add, update, delete or clear shows a toast.
 */
@file:JvmName("MemorySettingsKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorleto.prirelia.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Card for one memory entry, despite its name: shows the entry's content on a rounded
 * dialog-coloured surface, and the whole card is the tap target.
 */
@Composable
fun EmptyMemoryState(recording: AgentMemoryResponse, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.large)
            .background(colorResource(R.color.dialog_background))
            .clickable { onClick() }
            .padding(16.dp)
    ) {
        Text(
            recording.content,
            color = colorResource(R.color.text_primary),
            fontSize = 16.sp,
            lineHeight = 21.sp
        )
    }
}

/**
 * Fixed-height pill button with centred bold text; the caller's modifier is applied first, so its
 * padding sits outside the clip and background.
 */
@Composable
fun MemoryTextItem(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier
            .height(48.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The dialog keeps no state of its own: visibility, text and the entry being edited all live in
 * the TextEditorState. onSave gets that entry, or null for a new one, plus the raw text, and its
 * Boolean result decides whether the dialog closes.
 */
@Composable
fun MemoryEditDialog(
    editor: TextEditorState,
    onSave: suspend (AgentMemoryResponse?, String) -> Boolean
) {
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Give the dialog time to appear before focusing the input
    LaunchedEffect(editor.visible.value) {
        // The effect is keyed on visibility, so it restarts on every open and close; focus is only
        // requested on the transition to visible.
        if (editor.visible.value) {
            delay(250L)
            focusRequester.requestFocus()
        }
    }
    // Dismissing by tapping outside only hides the dialog; the text and entry stay in the editor
    // state until the next open overwrites them.
    CenterDialog(
        visible = editor.visible.value,
        onDismissRequest = { editor.visible.value = false }
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            TextField(
                value = editor.text.value,
                onValueChange = { editor.text.value = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    scope.launch {
                        // The keyboard Done action and the check button run the same save path. A
                        // false result, such as blank text or a failed write, keeps the dialog
                        // open with the text intact.
                        if (onSave(editor.memory.value, editor.text.value.text)) {
                            editor.visible.value = false
                        }
                    }
                })
            )
            IconButton(onClick = {
                scope.launch {
                    if (onSave(editor.memory.value, editor.text.value.text)) {
                        editor.visible.value = false
                    }
                }
            }) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}

/**
 * The text argument is the trimmed search query. An empty query means the list itself is empty;
 * otherwise it means no entry matched the search.
 */
@Composable
fun MemoryEmptyHint(text: String) {
    Box(
        Modifier.fillMaxWidth().padding(top = 72.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            if (text.isEmpty()) stringResource(R.string.memory_empty) else stringResource(R.string.memory_search_empty),
            color = colorResource(R.color.text_secondary),
            fontSize = 16.sp
        )
    }
}

/**
 * Pill-shaped single-line search field with a leading search icon. The caller holds the value, so
 * this composable only forwards edits.
 */
@Composable
fun MemoryTextField(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    Box(
        modifier
            .clip(CircleShape)
            .background(colorResource(R.color.ring_button_disabled))
            .padding(horizontal = 10.dp, vertical = 6.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Search, null, Modifier.size(24.dp), tint = colorResource(R.color.text_secondary))
            Spacer(Modifier.width(8.dp))
            val textStyle = TextStyle(color = colorResource(R.color.text_secondary), fontSize = 16.sp)
            // The decoration box wraps the inner field with no placeholder or label, so an empty
            // field shows only the cursor.
            BasicTextField(
                value,
                onValueChange,
                Modifier.weight(1f),
                textStyle = textStyle,
                maxLines = 1,
                cursorBrush = SolidColor(textStyle.color),
                decorationBox = { innerTextField ->
                    Box { innerTextField() }
                }
            )
        }
    }
}

/**
 * Round icon button that accepts clicks only while checked; when unchecked it still draws but
 * ignores taps.
 */
@Composable
fun MemoryIconToggle(
    icon: ImageVector,
    backgroundColor: Color,
    checked: Boolean,
    onClick: () -> Unit
) {
    // The background colour comes from the caller, while the icon tint is always the on-primary
    // colour.
    Box(
        Modifier
            .size(50.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(enabled = checked) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, null, Modifier.size(24.dp), tint = colorResource(R.color.text_on_primary))
    }
}

/**
 * Pair of round icon buttons that are dimmed to half opacity and disabled together whenever
 * checked is false.
 */
@Composable
fun MemorySwitchSection(checked: Boolean, onToggle: () -> Unit, onDetails: () -> Unit) {
    Row(
        Modifier
            .padding(start = 12.dp)
            .graphicsLayer { alpha = if (checked) 1f else 0.5f },
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        MemoryIconToggle(Icons.Filled.Done, colorResource(R.color.ring_intro_accent), checked, onToggle)
        MemoryIconToggle(Icons.Filled.Info, colorResource(R.color.status_error), checked, onDetails)
    }
}

/**
 * Standalone switch bound to the MEMORY_SWITCH setting, with an explanatory tip under the card.
 */
@Composable
fun MemorySwitchEntry() {
    val context = LocalContext.current
    // Collecting the settings flow makes this composable recompose whenever any setting changes.
    // The initial value is taken from ConfigManager's current snapshot, so the first frame does
    // not wait for an emission.
    val settings by AppContainer.get(context).settingsFlow
        .collectAsState(ConfigManager.getInstance(context).settingsFlow.value)
    // The flag is re-read from ConfigManager each time the settings object changes, and defaults
    // to true when it has never been set.
    val memoryEnabled = remember(settings) {
        ConfigManager.getInstance(context).getBoolean(SettingKey.MEMORY_SWITCH, true)
    }
    Column(Modifier.fillMaxWidth()) {
        // Toggling writes "true" or "false" as a string and does not update local state. The
        // switch moves only after the settings flow emits the new value and memoryEnabled is
        // recomputed.
        SettingsCard {
            Switch(
                checked = memoryEnabled,
                onCheckedChange = {
                    ConfigManager.getInstance(context).setSetting(SettingKey.MEMORY_SWITCH, it.toString())
                }
            )
        }
        Text(
            stringResource(R.string.memory_switch_tip),
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorResource(R.color.text_secondary),
            fontSize = 14.sp
        )
    }
}

/**
 * Top bar, despite its name. onEdit drives the back arrow, onDelete the add icon, and onCopy opens
 * the overflow menu. checked is the menu's expanded flag, onShare dismisses the menu, and onClose
 * is the single delete item inside it. MemorySettingsScreen passes its lambdas in exactly this
 * order.
 */
@Composable
fun MemoryOptionsSheet(
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onCopy: () -> Unit,
    checked: Boolean,
    onShare: () -> Unit,
    onClose: () -> Unit
) {
    // onEdit is passed both as the bar's own callback and as the leading icon's click handler.
    SettingsTopBar(
        stringResource(R.string.settings_memory),
        onEdit,
        Modifier.padding(horizontal = 16.dp),
        0.dp,
        {
            IconButton(onClick = onEdit) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        {
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
            Box {
                IconButton(onClick = onCopy) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                // The menu is anchored in the same Box as the overflow button, so it opens next to
                // it.
                DropdownMenu(expanded = checked, onDismissRequest = onShare) {
                    DropdownMenuItem(
                        text = { Icon(Icons.Filled.Delete, contentDescription = null) },
                        onClick = onClose
                    )
                }
            }
        }
    )
}

/**
 * Composes the whole screen and routes every action to the view model. All user-visible results
 * come back as list changes or toasts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemorySettingsScreen(viewModel: RecordingListViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Search state stays local to the screen; it is not saved across process death because it uses
    // remember, not rememberSaveable.
    var searchValue by remember { mutableStateOf(TextFieldValue("")) }
    val editor = remember { TextEditorState() }
    var menuExpanded by remember { mutableStateOf(false) }
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // The derived state re-filters when searchValue changes. With an empty keyword, contains("")
    // is true for every entry, so all entries are shown. A search of "  tea " is trimmed to "tea"
    // and matches "Green Tea" regardless of case.
    val filteredMemories = remember {
        derivedStateOf {
            val keyword = searchValue.text.trim()
            viewModel.recordings.filter { it.content.contains(keyword, ignoreCase = true) }
        }
    }
    val query = searchValue.text.trim()
    // Strings are resolved here because stringResource can only be called during composition. The
    // click and dialog callbacks below run outside composition and use these captured values.
    val deleteLabel = stringResource(R.string.sidebar_delete_confirm)
    val cancelLabel = stringResource(R.string.cancel)
    val failedMessage = stringResource(R.string.add_preview_save_failed)
    val clearTitle = stringResource(R.string.memory_clear_title)
    val clearMessage = stringResource(R.string.memory_clear_message)
    val deleteMessage = stringResource(R.string.memory_delete_message)
    val emptyContentMessage = stringResource(R.string.memory_empty_content)

    Box(Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
        Column(Modifier.fillMaxSize()) {
            Spacer(Modifier.height(12.dp))
            // Add clears the editor's entry and text before showing it, so saving goes down the
            // add path rather than updating the last edited entry.
            MemoryOptionsSheet(
                onBack,
                {
                    editor.memory.value = null
                    editor.text.value = TextFieldValue("")
                    editor.visible.value = true
                },
                { menuExpanded = true },
                menuExpanded,
                { menuExpanded = false },
                {
                    menuExpanded = false
                    // The menu is closed before the confirmation dialog opens. Clearing happens
                    // only on the positive button; cancel passes no listener and does nothing.
                    MaterialAlertDialogBuilder(context, 2132083360)
                        .setTitle(clearTitle)
                        .setMessage(clearMessage)
                        .setPositiveButton(deleteLabel) { _, _ ->
                            scope.launch {
                                // clearAllRecordings reports success as a Boolean; only a false
                                // result produces the failure toast.
                                if (!viewModel.clearAllRecordings()) {
                                    ToastHelper.show(context, failedMessage)
                                }
                            }
                        }
                        .setNegativeButton(cancelLabel, null)
                        .show()
                }
            )
            Spacer(Modifier.height(16.dp))
            MemoryTextField(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                searchValue,
                { searchValue = it }
            )
            Spacer(Modifier.height(12.dp))
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp)
            ) {
                val memories = filteredMemories.value
                // With no matches, the list holds a single hint item whose text depends on whether
                // a query is active.
                if (memories.isEmpty()) {
                    item { MemoryEmptyHint(query) }
                } else {
                    items(memories) { memory ->
                        val swipeState = rememberSwipeToDismissBoxState()
                        // Only end-to-start swipes are enabled; they reveal the delete pill in the
                        // background rather than removing the entry directly.
                        SwipeToDismissBox(
                            state = swipeState,
                            enableDismissFromStartToEnd = false,
                            backgroundContent = {
                                Row(
                                    Modifier.fillMaxSize(),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    MemoryTextItem(
                                        Modifier.padding(horizontal = 8.dp),
                                        deleteLabel,
                                        MaterialTheme.colorScheme.error,
                                        MaterialTheme.colorScheme.onError,
                                        onClick = {
                                            scope.launch {
                                                // The swipe is reset before asking, so the row
                                                // slides back whether or not the user confirms the
                                                // delete.
                                                swipeState.reset()
                                                // Wait for the user's answer in the confirmation dialog
                                                val confirmed = suspendCoroutine<Boolean> { continuation ->
                                                    var resumed = false
                                                    // suspendCoroutine turns the callback-based dialog
                                                    // into a Boolean result. A button press also
                                                    // dismisses the dialog and fires the dismiss
                                                    // listener, so the resumed flag ensures the
                                                    // continuation is resumed only once; a second resume
                                                    // would throw.
                                                    MaterialAlertDialogBuilder(context, 2132083360)
                                                        .setTitle(deleteLabel)
                                                        .setMessage(deleteMessage)
                                                        .setPositiveButton(deleteLabel) { _, _ ->
                                                            if (!resumed) {
                                                                resumed = true
                                                                continuation.resume(true)
                                                            }
                                                        }
                                                        .setNegativeButton(cancelLabel) { _, _ ->
                                                            if (!resumed) {
                                                                resumed = true
                                                                continuation.resume(false)
                                                            }
                                                        }
                                                        .setOnDismissListener {
                                                            // Back press or tapping outside the dialog reaches
                                                            // only this listener and counts as a cancel.
                                                            if (!resumed) {
                                                                resumed = true
                                                                continuation.resume(false)
                                                            }
                                                        }
                                                        .show()
                                                }
                                                // A cancelled dialog ends the coroutine here without
                                                // touching the view model.
                                                if (!confirmed) {
                                                    return@launch
                                                }
                                                // confirmRecording is the call made on a confirmed
                                                // delete; a false result shows the failure toast.
                                                if (!viewModel.confirmRecording(memory)) {
                                                    ToastHelper.show(context, failedMessage)
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        ) {
                            // Tapping a card snaps any half-open swipe back and opens the editor.
                            // The editor is prefilled with this entry and its content, so saving
                            // updates this entry.
                            EmptyMemoryState(memory) {
                                scope.launch { swipeState.reset() }
                                editor.memory.value = memory
                                editor.text.value = TextFieldValue(memory.content)
                                editor.visible.value = true
                            }
                        }
                    }
                }
            }
        }
        // Blank or whitespace-only content is rejected with a toast before any view model call,
        // and the dialog stays open.
        MemoryEditDialog(editor) { memory, content ->
            if (content.isBlank()) {
                ToastHelper.show(context, emptyContentMessage)
                false
            } else {
                // A null entry means the dialog was opened from the add button, so the text is
                // added as a new record; otherwise the existing entry is updated with the new
                // content.
                val success = if (memory == null) {
                    viewModel.addRecordByName(content)
                } else {
                    viewModel.upsertRecording(memory, content)
                }
                // The same Boolean both triggers the failure toast and tells the dialog whether to
                // close.
                if (!success) {
                    ToastHelper.show(context, failedMessage)
                }
                success
            }
        }
    }
}
