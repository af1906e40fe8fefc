/*
 * Builds the note editor screen as a composable body. On each run it reads or creates a fixed
 * sequence of remembered slots: scope, color and timestamp states, page and sheet state, editor
 * text and loaded flags, the styled NoteEditor, and a set of jobs and actions. It derives the
 * note's colors and whether the note is editable from the activity's view model, then hands
 * everything to NoteEditorScaffold with NoteEditorBody as its content. Slots are matched by
 * position, so the order of rememberedValue and changed calls must stay the same on every run.
 */
package unnamed

import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity.ApplyNoteJob
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity.FetchNoteListJob
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity.GetTagListJob
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity.GetTitleJob
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity.LoadContentIfNeededJob
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity.SetContentJob
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager

/**
 * Called through invoke with a composer and change flags. noteTitle, noteContent, contentState and
 * fromShortcut serve as change keys for the jobs below.
 */
class NoteEditorContent2(val activity: NoteEditorActivity, val noteTitle: String, val noteContent: String?, val contentState: MutableState<TextFieldValue?>, val fromShortcut: Boolean, isNewNote: Boolean): (Composer, Int) -> Unit {
    val isNewNote =
        isNewNote

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. Otherwise every slot below is read again in the same order.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val empty = Composer.Empty
            var scopeSlot = composer.rememberedValue()
            // Composer.Empty marks a slot not yet written at this position, so the value is
            // created on the first run and reused afterwards.
            if (scopeSlot === empty) {
                scopeSlot = kmx.a(composer.applyCoroutineContext, composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            val inputController = composer.consume(u0d.i_3) as FocusManager
            var colorSlot = composer.rememberedValue()
            if (colorSlot === empty) {
                colorSlot = mutableStateOf(null)
                composer.updateRememberedValue(colorSlot)
            }
            // The color state starts as null, meaning no color has been chosen on this screen.
            // ColorSelectionAction and the three edit actions all hold this same state object.
            val colorState = colorSlot as MutableState<String?>
            val color = colorState.value
            // A null chosen color falls back to the view model's current color. Both parts of the
            // returned pair must be strings that Color.parseColor accepts; otherwise the cast or
            // the parse throws.
            val colors = ShareUtils2.noteColors(activity, color ?: activity.viewModel.currentColor())
            val primaryColor = Color.parseColor(colors.first as String)
            val secondaryColor = Color.parseColor(colors.second as String)
            val primary = androidx.compose.ui.graphics.Color(wbc.b(primaryColor))
            val secondary = androidx.compose.ui.graphics.Color(wbc.b(secondaryColor))
            val colorPair = Pair(primary, secondary)
            var timestampSlot = composer.rememberedValue()
            if (timestampSlot === empty) {
                timestampSlot = mutableStateOf(null)
                composer.updateRememberedValue(timestampSlot)
            }
            val timestampState = timestampSlot as MutableState<Long?>
            // editable is true only when a note is present, isEditable() holds and loading is
            // false. For example, an editable note still yields false while loading is true.
            val loading = activity.viewModel.loading.value as Boolean
            val note = activity.viewModel.note.value as Note2?
            val editable: Boolean
            if (note != null && note.isEditable() && !loading) {
                editable = true
            } else {
                editable = false
            }
            // `or` is used instead of `||` so that both changed calls always run. Each call reads
            // and writes its own slot, and skipping one would shift every later slot.
            val loadingChanged = composer.changed(loading) or composer.changedInstance(activity)
            var loadingEffect = composer.rememberedValue()
            // Rebuilt when loading flips or the activity instance differs, so the effect always
            // captures the current loading value.
            if (loadingChanged || loadingEffect === empty) {
                loadingEffect = LoadingEffect(loading, activity)
                composer.updateRememberedValue(loadingEffect)
            }
            ygf.a(loading, loadingEffect as LoadingEffect, composer)
            // EditorPageState, LinkedNoteSource and ShareImageSheetState have no keys, so each is
            // created once. LinkedNoteSource keeps the first activity's noteRepository even if the
            // activity instance later changes.
            var pageStateSlot = composer.rememberedValue()
            if (pageStateSlot === empty) {
                pageStateSlot = EditorPageState()
                composer.updateRememberedValue(pageStateSlot)
            }
            val pageState = pageStateSlot as EditorPageState
            var noteSourceSlot = composer.rememberedValue()
            if (noteSourceSlot === empty) {
                noteSourceSlot = LinkedNoteSource(activity.noteRepository)
                composer.updateRememberedValue(noteSourceSlot)
            }
            val linkedNoteSource = noteSourceSlot as LinkedNoteSource
            var shareSlot = composer.rememberedValue()
            if (shareSlot === empty) {
                shareSlot = ShareImageSheetState(activity)
                composer.updateRememberedValue(shareSlot)
            }
            val shareImageSheetState = shareSlot as ShareImageSheetState
            // Registers the editor page so it can be shown by key
            (composer.consume(LocalPageRegistry) as PageRegistry).pages.put(
                "note_editor_page",
                kic.c(329559162, true, NoteEditorPage(pageState, linkedNoteSource, shareImageSheetState), composer)
            )
            // The editor text starts as "" and the loaded flag as false. Both are created once, so
            // SetContentJob, LoadContentIfNeededJob and all three edit actions share the same two
            // objects.
            var editorTextSlot = composer.rememberedValue()
            if (editorTextSlot === empty) {
                editorTextSlot = mutableStateOf("")
                composer.updateRememberedValue(editorTextSlot)
            }
            val editorTextState = editorTextSlot as MutableState<String>
            var contentLoadedSlot = composer.rememberedValue()
            if (contentLoadedSlot === empty) {
                contentLoadedSlot = mutableStateOf(false)
                composer.updateRememberedValue(contentLoadedSlot)
            }
            val contentLoadedState = contentLoadedSlot as MutableState<Boolean>
            // The job is rebuilt when any of its constructor inputs, or the pageState instance,
            // changes. The same non-short-circuit `or` keeps the slot count fixed.
            val setContentChanged = composer.changedInstance(activity) or composer.changed(noteTitle) or composer.changed(noteContent) or
                composer.changed(contentState) or composer.changed(fromShortcut) or composer.changedInstance(pageState)
            var setContentJob = composer.rememberedValue()
            if (setContentChanged || setContentJob === empty) {
                setContentJob = SetContentJob(activity, noteTitle, noteContent, editorTextState, contentState, contentLoadedState, fromShortcut, pageState, null)
                composer.updateRememberedValue(setContentJob)
            }
            ygf.e(composer, setContentJob as SetContentJob, Unit)
            val density = composer.consume(u0d.h_3) as Density
            // The stylesheet and NoteEditor are built only when this slot is empty. Later changes
            // to density, display metrics or the text color do not rebuild them while the slot
            // lives.
            var editorSlot = composer.rememberedValue()
            if (editorSlot === empty) {
                // Builds the stylesheet applied to the editor's content roots
                val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
                val textColor = activity.getColor(2131099921)
                val red = Color.red(textColor)
                val green = Color.green(textColor)
                val blue = Color.blue(textColor)
                val alpha = Color.alpha(textColor)
                // alpha is scaled from 0–255 to a fraction. For example, black with alpha 128
                // gives "rgba(0,0,0,0.5019607843137255)", and an opaque color ends in 1.0.
                val rgba = "rgba($red,$green,$blue,${alpha / 255.0})"
                // Converts 16.4 from the unit given by the first argument into pixels for these
                // display metrics.
                val fontSize = TypedValue.applyDimension(2, 16.4F, displayMetrics)
                // The input is scaledDensity times 14, for example 28.0 when scaledDensity is 2.0.
                val scaledSize = ofl.b(displayMetrics.scaledDensity * 14.0F)
                val fontSizePx = density.k0(vow.f(4294967296L, 16.4F))
                val spacing = density.h0(12.0F)
                // EditorCssRule runs once per selector, .ProseMirror first, and the two rules are
                // joined by a newline, so both editor roots get the same sizes and color.
                val css = listOf(".ProseMirror", ".vditor-reset").joinToString(
                    "\n",
                    transform = EditorCssRule(fontSize, spacing, rgba, scaledSize, fontSizePx, displayMetrics)
                )
                // Because this instance is created once, its identity stays fixed and it is a key
                // for the back, submit and leave actions.
                editorSlot = NoteEditor(css, false)
                composer.updateRememberedValue(editorSlot)
            }
            val noteEditor = editorSlot as NoteEditor
            // Keys are the activity, noteEditor, inputController and contentState. The text, color
            // and loaded states are remembered once and never change identity, so they are not
            // keys.
            val backChanged = composer.changedInstance(activity) or composer.changedInstance(noteEditor) or composer.changedInstance(inputController) or composer.changed(contentState)
            var backAction = composer.rememberedValue()
            if (backChanged || backAction === empty) {
                val action = DelMarkdownHeader4(activity, noteEditor, inputController, editorTextState, colorState, contentState, contentLoadedState)
                composer.updateRememberedValue(action)
                backAction = action
            }
            pz2.a(false, backAction as DelMarkdownHeader4, composer, 0, 1)
            // Both are computed on every run without a slot; analytics is rebuilt each time with
            // fixed literal values.
            val editing = activity.viewModel.isEditing()
            val analytics = TextEditorAnalytics("append_note", "edit_memo", false)
            // contentState.value must be non-null at this point, because a null value fails the
            // cast.
            val text = (contentState.value as TextFieldValue).a.b
            // Inverts the constructor flag, so a new note is passed as not existing.
            val existingNote = !isNewNote
            val timestamp = timestampState.value
            // GetTitleJob, GetTagListJob and FetchNoteListJob depend only on the activity instance
            // and are rebuilt only when it changes.
            val titleChanged = composer.changedInstance(activity)
            var titleJob = composer.rememberedValue()
            if (titleChanged || titleJob === empty) {
                titleJob = GetTitleJob(activity, null)
                composer.updateRememberedValue(titleJob)
            }
            // Rebuilt when the activity or the contentState object changes; it shares the loaded
            // flag and editor text with SetContentJob.
            val loadContentChanged = composer.changedInstance(activity) or composer.changed(contentState)
            var loadContentJob = composer.rememberedValue()
            if (loadContentChanged || loadContentJob === empty) {
                loadContentJob = LoadContentIfNeededJob(contentLoadedState, contentState, activity, editorTextState, null)
                composer.updateRememberedValue(loadContentJob)
            }
            val tagListChanged = composer.changedInstance(activity)
            var tagListJob = composer.rememberedValue()
            if (tagListChanged || tagListJob === empty) {
                tagListJob = GetTagListJob(activity, null)
                composer.updateRememberedValue(tagListJob)
            }
            val noteListChanged = composer.changedInstance(activity)
            var fetchNoteListJob = composer.rememberedValue()
            if (noteListChanged || fetchNoteListJob === empty) {
                fetchNoteListJob = FetchNoteListJob(activity, null)
                composer.updateRememberedValue(fetchNoteListJob)
            }
            // Created once with no keys and reused for the whole life of this slot.
            var itemHandler = composer.rememberedValue()
            if (itemHandler === empty) {
                itemHandler = NoteItemHandler()
                composer.updateRememberedValue(itemHandler)
            }
            val colorActionChanged = composer.changedInstance(activity)
            var colorAction = composer.rememberedValue()
            if (colorActionChanged || colorAction === empty) {
                colorAction = ColorSelectionAction(activity, colorState)
                composer.updateRememberedValue(colorAction)
            }
            // Same keys and captured state as the back action, so all three edit actions are
            // rebuilt together.
            val submitChanged = composer.changedInstance(activity) or composer.changedInstance(noteEditor) or composer.changedInstance(inputController) or composer.changed(contentState)
            var submitAction = composer.rememberedValue()
            if (submitChanged || submitAction === empty) {
                val action = SubmitEditAction(activity, noteEditor, inputController, editorTextState, colorState, contentState, contentLoadedState)
                composer.updateRememberedValue(action)
                submitAction = action
            }
            // Depends only on contentState.
            val applyChanged = composer.changed(contentState)
            var applyNoteJob = composer.rememberedValue()
            if (applyChanged || applyNoteJob === empty) {
                applyNoteJob = ApplyNoteJob(contentState, null)
                composer.updateRememberedValue(applyNoteJob)
            }
            val leaveChanged = composer.changedInstance(activity) or composer.changedInstance(noteEditor) or composer.changedInstance(inputController) or composer.changed(contentState)
            var leaveAction = composer.rememberedValue()
            if (leaveChanged || leaveAction === empty) {
                val action = LeaveEditAction(activity, noteEditor, inputController, editorTextState, colorState, contentState, contentLoadedState)
                composer.updateRememberedValue(action)
                leaveAction = action
            }
            // The body is recreated on each run so that it captures the current editable value and
            // the shared state holders. timestampState is handed only to this body here, so the
            // timestamp stays null until something inside it sets the value.
            val body = kic.c(
                1393964146,
                true,
                NoteEditorBody(activity, noteTitle, noteContent, editable, contentState, editorTextState, coroutineScope, linkedNoteSource, shareImageSheetState, timestampState, pageState),
                composer
            )
            // colorPair comes from the colors parsed above, and text from the current content. The
            // tagged literal arguments at the end are passed unchanged.
            NoteEditorScaffold(
                analytics, true, editable, false, null, noteEditor, colorPair, emptyList(), text, timestamp,
                existingNote, titleJob as GetTitleJob, loadContentJob as LoadContentIfNeededJob,
                tagListJob as GetTagListJob, fetchNoteListJob as FetchNoteListJob, itemHandler as NoteItemHandler,
                colorAction as ColorSelectionAction, submitAction as SubmitEditAction, applyNoteJob as ApplyNoteJob,
                leaveAction as LeaveEditAction, body, null, null, false, editing, null, composer,
                12607536, 196608, 6, 48234504
            )
        } else {
            // Leaves every slot untouched and keeps the previously emitted output.
            composer.skipToGroupEnd()
        }
    }
}
