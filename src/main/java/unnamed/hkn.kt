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

/**
 * Callable with the composer and a change mask. The isNewNote parameter is kept as a property so
 * the scaffold can be told whether the note already exists.
 */
class NoteEditorContent2(val activity: NoteEditorActivity, val noteTitle: String, val noteContent: String?, val contentState: MutableState<TextFieldValue?>, val fromShortcut: Boolean, isNewNote: Boolean): (Composer, Int) -> Unit {
    val isNewNote =
        isNewNote

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.m(changed and 1, (changed and 3) != 2)) {
            val empty = Composer.Empty
            var scopeSlot = composer.p()
            if (scopeSlot === empty) {
                scopeSlot = kmx.a(composer.F(), composer)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            val inputController = composer.x(u0d.i_3) as j0h
            var colorSlot = composer.p()
            if (colorSlot === empty) {
                colorSlot = uru.h(null)
                composer.G(colorSlot)
            }
            val colorState = colorSlot as MutableState<String?>
            val color = colorState.value
            // A null selected color falls back to the view model's current color.
            val colors = ShareUtils2.noteColors(activity, color ?: activity.viewModel.currentColor())
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Both
            // casts fail if the pair does not hold strings.
            val primaryColor = Color.parseColor(colors.first as String)
            val secondaryColor = Color.parseColor(colors.second as String)
            val primary = androidx.compose.ui.graphics.Color(wbc.b(primaryColor))
            val secondary = androidx.compose.ui.graphics.Color(wbc.b(secondaryColor))
            val colorPair = Pair(primary, secondary)
            var timestampSlot = composer.p()
            if (timestampSlot === empty) {
                timestampSlot = uru.h(null)
                composer.G(timestampSlot)
            }
            val timestampState = timestampSlot as MutableState<Long?>
            val loading = activity.viewModel.loading.value as Boolean
            val note = activity.viewModel.note.value as Note2?
            val editable: Boolean
            // Editing needs a loaded note that reports itself editable, and is blocked while
            // loading.
            if (note != null && note.isEditable() && !loading) {
                editable = true
            } else {
                editable = false
            }
            val loadingChanged = composer.i(loading) or composer.q(activity)
            var loadingEffect = composer.p()
            // The effect is rebuilt only when loading or the activity changed, or when nothing is
            // stored yet. Otherwise the stored one is reused.
            if (loadingChanged || loadingEffect === empty) {
                loadingEffect = LoadingEffect(loading, activity)
                composer.G(loadingEffect)
            }
            ygf.a(loading, loadingEffect as LoadingEffect, composer)
            var pageStateSlot = composer.p()
            if (pageStateSlot === empty) {
                pageStateSlot = EditorPageState()
                composer.G(pageStateSlot)
            }
            val pageState = pageStateSlot as EditorPageState
            var noteSourceSlot = composer.p()
            if (noteSourceSlot === empty) {
                noteSourceSlot = LinkedNoteSource(activity.noteRepository)
                composer.G(noteSourceSlot)
            }
            val linkedNoteSource = noteSourceSlot as LinkedNoteSource
            var shareSlot = composer.p()
            if (shareSlot === empty) {
                shareSlot = ShareImageSheetState(activity)
                composer.G(shareSlot)
            }
            val shareImageSheetState = shareSlot as ShareImageSheetState
            // Registers the editor page so it can be shown by key
            (composer.x(LocalPageRegistry) as PageRegistry).pages.put(
                "note_editor_page",
                kic.c(329559162, true, NoteEditorPage(pageState, linkedNoteSource, shareImageSheetState), composer)
            )
            var editorTextSlot = composer.p()
            if (editorTextSlot === empty) {
                editorTextSlot = uru.h("")
                composer.G(editorTextSlot)
            }
            val editorTextState = editorTextSlot as MutableState<String>
            var contentLoadedSlot = composer.p()
            if (contentLoadedSlot === empty) {
                contentLoadedSlot = uru.h(false)
                composer.G(contentLoadedSlot)
            }
            val contentLoadedState = contentLoadedSlot as MutableState<Boolean>
            // The job is rebuilt whenever any of these inputs changes, so a new title, content,
            // state or shortcut flag restarts it.
            val setContentChanged = composer.q(activity) or composer.y(noteTitle) or composer.y(noteContent) or
                composer.y(contentState) or composer.i(fromShortcut) or composer.q(pageState)
            var setContentJob = composer.p()
            if (setContentChanged || setContentJob === empty) {
                setContentJob = SetContentJob(activity, noteTitle, noteContent, editorTextState, contentState, contentLoadedState, fromShortcut, pageState, null)
                composer.G(setContentJob)
            }
            ygf.e(composer, setContentJob as SetContentJob, Unit)
            val density = composer.x(u0d.h_3) as Density
            var editorSlot = composer.p()
            // The stylesheet is built only when the slot is empty, with no change key. Later
            // changes to density, font scale or text color do not reach an editor that already
            // exists.
            if (editorSlot === empty) {
                // Builds the stylesheet applied to the editor's content roots
                val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
                val textColor = activity.getColor(2131099921)
                val red = Color.red(textColor)
                val green = Color.green(textColor)
                val blue = Color.blue(textColor)
                val alpha = Color.alpha(textColor)
                // The alpha channel is scaled from 0..255 to 0..1. For example, opaque black gives
                // "rgba(0,0,0,1.0)" and alpha 128 gives 0.50196….
                val rgba = "rgba($red,$green,$blue,${alpha / 255.0})"
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP. With scaledDensity 3.0, 16.4sp gives 49.2
                // px.
                val fontSize = TypedValue.applyDimension(2, 16.4F, displayMetrics)
                // 14sp is computed by hand from scaledDensity. With scaledDensity 3.0 this is 42.0
                // before ofl.b.
                val scaledSize = ofl.b(displayMetrics.scaledDensity * 14.0F)
                val fontSizePx = density.k0(vow.f(4294967296L, 16.4F))
                val spacing = density.h0(12.0F)
                // One rule block is produced per selector, so both editor roots get the same
                // styling, separated by a newline.
                val css = listOf(".ProseMirror", ".vditor-reset").joinToString(
                    "\n",
                    transform = EditorCssRule(fontSize, spacing, rgba, scaledSize, fontSizePx, displayMetrics)
                )
                editorSlot = NoteEditor(css, false)
                composer.G(editorSlot)
            }
            val noteEditor = editorSlot as NoteEditor
            // This uses the same change keys as the submit and leave actions. All three capture
            // the same states and must be rebuilt together when the editor or content state
            // changes.
            val backChanged = composer.q(activity) or composer.q(noteEditor) or composer.q(inputController) or composer.y(contentState)
            var backAction = composer.p()
            if (backChanged || backAction === empty) {
                val action = DelMarkdownHeader4(activity, noteEditor, inputController, editorTextState, colorState, contentState, contentLoadedState)
                composer.G(action)
                backAction = action
            }
            pz2.a(false, backAction as DelMarkdownHeader4, composer, 0, 1)
            val editing = activity.viewModel.isEditing()
            val analytics = TextEditorAnalytics("append_note", "edit_memo", false)
            // This cast to a non-null gkw fails when the content state holds null.
            val text = (contentState.value as TextFieldValue).a.b
            // The scaffold takes the inverse of isNewNote.
            val existingNote = !isNewNote
            val timestamp = timestampState.value
            val titleChanged = composer.q(activity)
            var titleJob = composer.p()
            if (titleChanged || titleJob === empty) {
                titleJob = GetTitleJob(activity, null)
                composer.G(titleJob)
            }
            val loadContentChanged = composer.q(activity) or composer.y(contentState)
            var loadContentJob = composer.p()
            if (loadContentChanged || loadContentJob === empty) {
                loadContentJob = LoadContentIfNeededJob(contentLoadedState, contentState, activity, editorTextState, null)
                composer.G(loadContentJob)
            }
            val tagListChanged = composer.q(activity)
            var tagListJob = composer.p()
            if (tagListChanged || tagListJob === empty) {
                tagListJob = GetTagListJob(activity, null)
                composer.G(tagListJob)
            }
            val noteListChanged = composer.q(activity)
            var fetchNoteListJob = composer.p()
            if (noteListChanged || fetchNoteListJob === empty) {
                fetchNoteListJob = FetchNoteListJob(activity, null)
                composer.G(fetchNoteListJob)
            }
            // Created once and never rebuilt, because it has no inputs.
            var itemHandler = composer.p()
            if (itemHandler === empty) {
                itemHandler = NoteItemHandler()
                composer.G(itemHandler)
            }
            val colorActionChanged = composer.q(activity)
            var colorAction = composer.p()
            if (colorActionChanged || colorAction === empty) {
                colorAction = ColorSelectionAction(activity, colorState)
                composer.G(colorAction)
            }
            val submitChanged = composer.q(activity) or composer.q(noteEditor) or composer.q(inputController) or composer.y(contentState)
            var submitAction = composer.p()
            if (submitChanged || submitAction === empty) {
                val action = SubmitEditAction(activity, noteEditor, inputController, editorTextState, colorState, contentState, contentLoadedState)
                composer.G(action)
                submitAction = action
            }
            // Keyed only on the content state, because that is the only value this job captures.
            val applyChanged = composer.y(contentState)
            var applyNoteJob = composer.p()
            if (applyChanged || applyNoteJob === empty) {
                applyNoteJob = ApplyNoteJob(contentState, null)
                composer.G(applyNoteJob)
            }
            val leaveChanged = composer.q(activity) or composer.q(noteEditor) or composer.q(inputController) or composer.y(contentState)
            var leaveAction = composer.p()
            if (leaveChanged || leaveAction === empty) {
                val action = LeaveEditAction(activity, noteEditor, inputController, editorTextState, colorState, contentState, contentLoadedState)
                composer.G(action)
                leaveAction = action
            }
            val body = kic.c(
                1393964146,
                true,
                NoteEditorBody(activity, noteTitle, noteContent, editable, contentState, editorTextState, coroutineScope, linkedNoteSource, shareImageSheetState, timestampState, pageState),
                composer
            )
            NoteEditorScaffold(
                analytics, true, editable, false, null, noteEditor, colorPair, emptyList(), text, timestamp,
                existingNote, titleJob as GetTitleJob, loadContentJob as LoadContentIfNeededJob,
                tagListJob as GetTagListJob, fetchNoteListJob as FetchNoteListJob, itemHandler as NoteItemHandler,
                colorAction as ColorSelectionAction, submitAction as SubmitEditAction, applyNoteJob as ApplyNoteJob,
                leaveAction as LeaveEditAction, body, null, null, false, editing, null, composer,
                12607536, 196608, 6, 48234504
            )
        } else {
            composer.f()
        }
    }
}
