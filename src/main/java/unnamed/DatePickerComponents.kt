/*
 * Builds a full-screen editor with a top bar and a body below it. The body shows the note page,
 * the date editor, or a two-page pager that holds both. Every composable reads from one shared
 * NoteEditorState2, and user actions go out through lambdas supplied by the caller. TabRow and the
 * HorizontalPager share one PagerState, so a tapped tab animates the pager and the pager's current
 * page moves the highlight. The bar's save button picks one of two save callbacks from the same
 * page rule that chooses the body.
 */
package unnamed

import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * A labelled row with a trailing switch.
 */
@Composable
fun LabeledSwitch(text: String, enabled: Boolean, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The switch keeps no state of its own, so onCheckedChange must update whatever supplies
    // checked, or the switch will not move.
    SurfaceFactory.LabeledAction(
        text = text,
        action = {
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        },
    )
}

/**
 * Two-tab selector bound to the pager; [onShapesChange] receives the tapped tab index.
 */
@Composable
fun TabRow(state: PagerState, shapes: Boolean, onShapesChange: (Int) -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .width(184.dp)
            .height(44.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.card_bg))
            .padding(4.dp)
            .semantics { selectableGroup() },
    ) {
        // Label index 0 and 1 line up with pager pages 0 and 1, because each tap passes its index
        // straight to onShapesChange.
        listOf(
            StringUtils2.get(context, R.string.shape),
            StringUtils2.get(context, R.string.one_button),
        ).forEachIndexed { index, label ->
            val selected = state.currentPage == index
            // The highlight comes from state.currentPage rather than from the tap, so it follows
            // the pager during a swipe or animation; shapes only blocks clicks and does not change
            // the highlight.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(if (selected) colorResource(2131099768) else Color.Transparent)
                    .selectable(
                        selected = selected,
                        enabled = shapes,
                        role = Role.Tab,
                        onClick = { onShapesChange(index) },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The selected label goes from 14sp to 15sp and from Medium to SemiBold.
                Text(
                    text = label,
                    color = colorResource(R.color.black_text),
                    fontSize = if (selected) 15.sp else 14.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * Scrollable note editor; shows a delete action when an existing entry is edited.
 */
@Composable
fun Header(state: NoteEditorState2, collapse: () -> Unit) {
    val context = LocalContext.current
    val accent = colorResource(R.color.black_text)
    val neutral = colorResource(2131099923)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 20.dp)
            .padding(top = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SurfaceFactory.Section {
            // The note text is shown read-only here; blank or whitespace-only text uses the
            // neutral colour.
            val text = state.noteText.value.text
            Text(text = text, color = if (text.isBlank()) neutral else accent)
        }
        SurfaceFactory.Section {
            // A null date shows nothing; otherwise the date is formatted with the device's
            // locale-dependent short date format.
            state.date.value?.let { Text(text = DateFormat.getDateFormat(context).format(it)) }
        }
        // Each keystroke writes straight into state.title, and the field is disabled while
        // isSaving is true.
        SettingsDropdown.TextInput(
            state.title.value,
            { state.title.value = it },
            stringResource(2132017287),
            !state.isSaving.value,
            autoFocus = true,
        )
        // This clickable row appears only when an existing item is being edited and is disabled
        // during saving; DatePickerScreen passes resolveGridState as collapse.
        if (state.editedItem.value != null) {
            Text(
                text = stringResource(2132018508),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(R.color.card_bg))
                    .clickable(enabled = !state.isSaving.value, onClick = collapse)
                    .padding(vertical = 16.dp),
                color = colorResource(2131099816),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Full-screen editor with a close button, a tab selector or title, a save button,
 * an optional status line and the page content below.
 */
@Composable
fun DatePickerScreen(
    state: NoteEditorState2,
    editor: CalendarRepository,
    calendarPagerState: () -> Unit,
    selectedChange: () -> Unit,
    updateSetSelectedMonths: () -> Unit,
    resolveGridState: () -> Unit,
    mergeSortedDates: () -> Unit,
    mergeSortedListsInPlace: (() -> Unit)?,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current
    // The keyboard counts as visible whenever the IME bottom inset is above zero pixels; the value
    // is recomputed as the inset changes.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0
    // Back first dismisses the keyboard, then closes the screen.
    BackHandler {
        if (imeVisible) {
            focusManager.clearFocus()
            keyboardController?.hide()
        } else {
            // With no keyboard showing, back calls the same lambda as the close button in the top
            // bar.
            calendarPagerState()
        }
    }
    // When resetKey changes, everything remembered inside this block is discarded, so the pager
    // restarts at initialTab and the coroutine scope is recreated.
    key(state.resetKey.value) {
        // The page count is fixed at 2, so initialTab's ordinal must be 0 or 1.
        val pagerState = rememberPagerState(initialPage = state.initialTab.value.ordinal) { 2 }
        val isEditing = state.editedItem.value != null
        val hasDateToShow = state.dateEditor.isOpen()
        val scope = rememberCoroutineScope()
        val pageFocusManager = LocalFocusManager.current
        val pageKeyboard = LocalSoftwareKeyboardController.current
        // This runs on first composition and on every change of settled page, so a field on a page
        // that has scrolled away does not keep focus or the keyboard.
        LaunchedEffect(pagerState.settledPage) {
            pageFocusManager.clearFocus()
            pageKeyboard?.hide()
        }
        // Saving works on the note text when editing an entry or on the note page; otherwise on the date editor.
        val notePage = isEditing || (!hasDateToShow && pagerState.currentPage == 1)
        val buttonBackground = colorResource(R.color.card_bg)
        // drawCircle with no radius fills a circle with a diameter equal to the button's smaller
        // side, centred behind it.
        val buttonModifier = Modifier.drawBehind { drawCircle(color = buttonBackground) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(2131099768))
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The close button is disabled while saving.
                IconControls.CircleIconButton(
                    2131231182,
                    calendarPagerState,
                    buttonModifier,
                    stringResource(2132018139),
                    !state.isSaving.value,
                )
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // The tabs appear only when the pager is the body; while editing or while the
                    // date editor is open, a fixed title is shown instead.
                    if (!isEditing && !hasDateToShow) {
                        // A tab tap drops focus and the keyboard first, then animates in a scope
                        // that outlives the click.
                        TabRow(pagerState, !state.isSaving.value) { index ->
                            pageFocusManager.clearFocus()
                            pageKeyboard?.hide()
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                    } else {
                        Text(
                            text = stringResource(2132018600),
                            color = colorResource(R.color.black_text),
                            fontSize = AppDimens.text.title,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                // The tint uses the same checks as saveEnabled except isScrollInProgress, so
                // during a swipe the tint can stay dark while clicks are off.
                val saveTint = colorResource(
                    if (!state.isSaving.value && state.pendingSave == null &&
                        (if (notePage) state.noteText.value.text.isNotBlank() else state.dateEditor.canSave())
                    ) R.color.black_text else 2131099923
                )
                // The label is passed to the button as its description and changes while a save is
                // running.
                val saveLabel = if (state.isSaving.value) {
                    StringUtils2.get(context, 2132020282)
                } else {
                    StringUtils2.get(context, 2132019915)
                }
                // For example, on the note page with text "  ", isNotBlank() is false, so save
                // stays disabled. On the date page, the state comes from dateEditor.canSave().
                val saveEnabled = !state.isSaving.value && state.pendingSave == null &&
                    !pagerState.isScrollInProgress &&
                    (if (notePage) state.noteText.value.text.isNotBlank() else state.dateEditor.canSave())
                IconControls.CircleIconButton(
                    2131231223,
                    {
                        // Focus and the keyboard are cleared before either save callback runs.
                        pageFocusManager.clearFocus()
                        pageKeyboard?.hide()
                        if (notePage) selectedChange() else updateSetSelectedMonths()
                    },
                    buttonModifier,
                    saveLabel,
                    saveEnabled,
                    tint = saveTint,
                )
            }
            // The status line appears only when statusText is non-null.
            val status = state.statusText.value
            if (status != null) {
                // When mergeSortedListsInPlace is given, a middle dot and a second string are
                // added, and the line becomes clickable to call it.
                val text = if (mergeSortedListsInPlace != null) {
                    status + " \u00b7 " + StringUtils2.get(context, 2132018259)
                } else {
                    status
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .clickable(enabled = mergeSortedListsInPlace != null) { mergeSortedListsInPlace?.invoke() }
                        .padding(16.dp),
                    color = colorResource(2131099816),
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // Editing takes priority over an open date editor; the pager is shown only when
                // neither applies.
                if (isEditing) {
                    Header(state, resolveGridState)
                } else if (hasDateToShow) {
                    // The fourth argument is true while saving, while a prompt or dialog is open,
                    // or while a save is pending. The last argument is true only when none of
                    // saving, prompt or dialog applies.
                    SettingsDropdown.DateEditor(
                        state.dateEditor,
                        editor,
                        true,
                        state.isSaving.value || state.dateEditor.prompt.value != null ||
                            state.dateEditor.dialog.value != null || state.pendingSave != null,
                        mergeSortedDates,
                        !state.isSaving.value && state.dateEditor.prompt.value == null &&
                            state.dateEditor.dialog.value == null,
                    )
                } else {
                    // One page beyond the viewport stays composed, so both pages remain alive.
                    // Swiping is off during saving, and each page is keyed by its index.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        beyondViewportPageCount = 1,
                        userScrollEnabled = !state.isSaving.value,
                        key = { it },
                    ) { page ->
                        if (page == 1) {
                            // Page 1 is the note page and page 0 is the date editor, matching the
                            // order of TabRow's labels.
                            Header(state, resolveGridState)
                        } else {
                            SettingsDropdown.DateEditor(
                                state.dateEditor,
                                editor,
                                true,
                                state.isSaving.value || state.dateEditor.prompt.value != null ||
                                    state.dateEditor.dialog.value != null || state.pendingSave != null,
                                mergeSortedDates,
                                !state.isSaving.value && state.dateEditor.prompt.value == null &&
                                    state.dateEditor.dialog.value == null,
                            )
                        }
                    }
                }
            }
        }
    }
}
