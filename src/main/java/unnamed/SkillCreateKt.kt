/*
 * Renders the create-or-edit screen for a skill. It shows a toolbar with save, plus a delete menu
 * when editing, then name, description and instruction fields; while loading or after a failed
 * load it shows a spinner or failure text instead. All data comes from SkillCreateUiState and
 * every change goes out through the caller's callbacks, so the page keeps only local UI state such
 * as the leave dialog and the menu's expanded flag. System back and the toolbar's back button
 * share one routine that asks for confirmation when uiState.hasChanges is true and otherwise calls
 * onBack directly. While uiState.isSubmitting is true, fields are read-only and save, delete and
 * back are blocked.
 */
@file:JvmName("SkillCreateKt")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch

/**
 * Titled text field whose text is owned by the caller: each keystroke goes to onValueChange, and
 * the shown text changes only when the caller passes a new value back in. The height is fixed by
 * the caller rather than by the content. When the field gains focus and already holds text, it
 * asks its scrolling parent to bring it into view; an empty field makes no such request.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SkillCreateField(
    title: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    height: Dp,
    singleLine: Boolean = false,
    readOnly: Boolean,
) {
    Column {
        SectionTitle(title)
        ContentContainer {
            val scope = rememberCoroutineScope()
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // bringIntoView is suspending, so it runs in a coroutine tied to this
                            // field's composition; the value it checks is the one captured by the
                            // composition that installed this focus callback.
                            scope.launch {
                                // Keep a filled field visible once it gains focus
                                if (value.isNotEmpty()) {
                                    bringIntoViewRequester.bringIntoView()
                                }
                            }
                        }
                    },
                readOnly = readOnly,
                placeholder = { Text(placeholder) },
                singleLine = singleLine,
            )
        }
    }
}

@Composable
fun SkillCreatePage(
    uiState: SkillCreateUiState,
    onBack: () -> Unit,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onInstructionsChange: (String) -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit,
) {
    // The same remembered instance is read by requestBack, by the BackHandler's enabled flag and
    // by CommonContentDialog at the end.
    val dialogState = remember { CommonContentDialogState() }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val dialogIcon = painterResource(R.drawable.skill_create_leave_icon)
    val dialogIconTint = Color(0xFFFF1A00)
    val dismissText = stringResource(R.string.skill_create_keep_editing)
    val isEditing = uiState.isEditing
    val isLoading = uiState.isLoading
    // Texts are resolved here because stringResource can only be called during composition, not
    // later inside requestBack.
    val dialogTitle = if (isEditing) stringResource(R.string.skill_edit_leave_title) else stringResource(R.string.skill_create_leave_title)
    val dialogMessage = if (uiState.isEditing) stringResource(R.string.skill_edit_leave_message) else stringResource(R.string.skill_create_leave_message)
    val confirmText = stringResource(R.string.skill_create_leave_confirm)

    // Asks for confirmation before leaving while there are unsaved changes
    fun requestBack() {
        // Back is ignored while a save is in flight or while the dialog is already up, so repeated
        // presses cannot stack dialogs.
        if (!uiState.isSubmitting && !dialogState.visible.value) {
            if (uiState.hasChanges) {
                // Focus is cleared before the dialog opens so the keyboard does not stay over it;
                // false means focus is not forced off an element that refuses to release it.
                focusManager.clearFocus(false)
                scope.launch {
                    dialogState.show(
                        title = dialogTitle,
                        confirmText = confirmText,
                        message = dialogMessage,
                        dismissText = dismissText,
                        icon = dialogIcon,
                        iconTint = dialogIconTint,
                        onConfirm = onBack,
                    )
                }
                // Once the dialog is shown, onBack runs only if the user confirms; returning here
                // keeps the direct onBack call below from firing as well.
                return
            }
            onBack()
        }
    }

    // The handler is off while the dialog is visible, so it does not intercept back presses then;
    // otherwise every system back goes through requestBack.
    BackHandler(enabled = !dialogState.visible.value, onBack = ::requestBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background))
            .statusBarsPadding(),
    ) {
        // The toolbar's back button uses the same requestBack as system back, so both paths get
        // the unsaved-changes check.
        CreateToolBarSection(
            title = if (uiState.isEditing) stringResource(R.string.skill_edit_title) else stringResource(R.string.skill_create_title),
            onLeftClick = ::requestBack,
            horizontalPadding = 12.dp,
            actions = {
                if (uiState.isEditing) {
                    // Delete is offered only for an existing skill; both it and save are disabled
                    // during submission.
                    SkillMoreMenuButton(enabled = !uiState.isSubmitting, onDelete = onDelete)
                }
                IconButton(onClick = onSave, enabled = !uiState.isSubmitting) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            },
        )

        // The form appears only once loading has finished without failure; otherwise the same
        // weighted area shows a spinner or the failure text.
        if (!isLoading && !uiState.loadFailed) {
            // weight(1f) gives the form the space below the toolbar, and navigation bar padding is
            // applied before verticalScroll so the inset stays outside the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .navigationBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                // Name is single-line at 52dp, while description at 104dp and instructions at
                // 272dp accept multiple lines; all three become read-only while isSubmitting is
                // true.
                SkillCreateField(
                    title = stringResource(R.string.skill_create_name_title),
                    placeholder = stringResource(R.string.skill_create_name_placeholder),
                    value = uiState.name,
                    onValueChange = onNameChange,
                    height = 52.dp,
                    singleLine = true,
                    readOnly = uiState.isSubmitting,
                )
                Spacer(Modifier.height(24.dp))
                SkillCreateField(
                    title = stringResource(R.string.skill_create_description_title),
                    placeholder = stringResource(R.string.skill_create_description_placeholder),
                    value = uiState.description,
                    onValueChange = onDescriptionChange,
                    height = 104.dp,
                    readOnly = uiState.isSubmitting,
                )
                Spacer(Modifier.height(24.dp))
                SkillCreateField(
                    title = stringResource(R.string.skill_create_instructions_title),
                    placeholder = stringResource(R.string.skill_create_instructions_placeholder),
                    value = uiState.instruction,
                    onValueChange = onInstructionsChange,
                    height = 272.dp,
                    readOnly = uiState.isSubmitting,
                )
                Text(
                    text = stringResource(R.string.skill_create_hint),
                    modifier = Modifier.padding(8.dp),
                    color = colorResource(R.color.text_secondary),
                    fontSize = 13.sp,
                )
                Spacer(Modifier.height(36.dp))
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // isLoading wins over loadFailed, so the failure text shows only after loading has
                // stopped.
                if (isLoading) {
                    CircularProgressIndicator(color = colorResource(R.color.text_primary))
                } else {
                    Text(
                        text = stringResource(R.string.skill_create_load_failed),
                        color = colorResource(R.color.text_secondary),
                    )
                }
            }
        }
    }
    // Hosts the leave dialog driven by dialogState; requestBack fills it in and shows it.
    CommonContentDialog(dialogState)
}

/**
 * Overflow button whose only menu entry deletes the skill. Tapping the circle opens the menu;
 * dismissing it or choosing delete closes it, and delete also calls onDelete. With enabled false
 * the click is ignored, so the menu cannot open.
 */
@Composable
fun SkillMoreMenuButton(
    enabled: Boolean,
    onDelete: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    val moreLabel = stringResource(R.string.skill_more)
    Box {
        // sizeIn keeps a touch target of at least 48dp, clipping before clickable keeps the ripple
        // circular, and semantics supplies the label because the glyph text has no description.
        Box(
            modifier = Modifier
                .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                .clip(CircleShape)
                .clickable(enabled = enabled) { expanded = true }
                .semantics { contentDescription = moreLabel },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "\u22ee",
                color = colorResource(R.color.text_primary),
                fontSize = 24.sp,
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // The menu is closed before onDelete runs, so it does not stay open if the caller
            // navigates away.
            DropdownMenuItem(
                text = { Icon(Icons.Default.Delete, contentDescription = null) },
                onClick = {
                    expanded = false
                    onDelete()
                },
            )
        }
    }
}
