/*
 * Saves a calendar event edit behind a loading dialog, taking the event either from the editor
 * form or from a prepared draft, and then reports the outcome. invoke shows the dialog, runs
 * onSave in editor mode, and calls saveEventBody. That method sends the save to a local series
 * edit, a plain save, or an external event update, and pauses the dialog to ask for an edit scope
 * on recurring series. Failures go through handleFailure, which clears cached seriesId and
 * pendingRule values and picks a message. finish always dismisses the dialog and closes the
 * editor.
 */
package com.lorleto.prirelia.common.ui.todo

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.lorleto.prirelia.common.R
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import unnamed.CalendarApiException
import unnamed.CalendarEventDraft
import unnamed.CalendarException
import unnamed.CalendarRepository
import unnamed.DebugLog
import unnamed.DialogUtils
import unnamed.NoteEditorState2
import unnamed.RecurrenceEditException
import unnamed.RecurrenceEventUtils
import unnamed.RecurrenceFilter
import unnamed.UnsupportedEditScopeException
import unnamed.WrappedIOException3
import unnamed.findApplicableEditScopes
import unnamed.getLocalizedString

internal class SaveEventCoroutine(
    private val context: Context,
    private val useEditorState: Boolean,
    private val onSave: suspend () -> Unit,
    private val state: NoteEditorState2,
    private val draft: CalendarEventDraft,
    private val repository: CalendarRepository,
    private val onResult: ((String) -> Unit)?
) {

    suspend operator fun invoke() {
        // Held in a shared ref so saveEventBody can swap the dialog around the scope picker, and
        // finish then dismisses whichever dialog is current.
        val dialogRef = Ref.ObjectRef<Dialog?>()
        var failureMessage: String? = null
        try {
            dialogRef.element = DialogUtils.showLoadingDialog(context, "")
            if (useEditorState) {
                onSave()
            }
            // A false result, meaning no changes, a cancelled scope picker or no external target,
            // emits nothing.
            if (saveEventBody(dialogRef)) {
                state.events.emit(true)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of being reported as a save
            // failure; finish still runs.
            throw e
        } catch (e: Exception) {
            failureMessage = handleFailure(e)
        } finally {
            finish(dialogRef)
        }
        // The failure toast is shown only after the loading dialog is gone
        if (failureMessage != null) {
            Toast.makeText(context, failureMessage, Toast.LENGTH_LONG).show()
        }
    }

    private suspend fun saveEventBody(dialogRef: Ref.ObjectRef<Dialog?>): Boolean {
        // Editor mode with no changes stops before the account is read, so the editor just closes.
        if (useEditorState && !state.form.hasChanges()) return false
        val account = state.tokenResolver.value ?: error("Not signed in")
        val series = state.form.seriesEvent
        val external = state.form.externalEvent
        if (useEditorState) check(series != null || external != null)
        if (state.form.isChanged) error("Calendar event changed while editing")
        val event = if (useEditorState) requireNotNull(state.form.buildValidated()) else draft
        // The RecurrenceFilter is built once and reused on retries, until handleFailure clears it
        // after a RecurrenceEditException or IllegalArgumentException.
        if (series != null && state.form.seriesId.value == null) {
            val occurrence = requireNotNull(state.form.occurrenceEvent)
            var editScope: String? = null
            val recurrenceRule = series.recurrenceRule
            // Recurring series: ask which occurrences the edit applies to
            if (recurrenceRule != null && !recurrenceRule.isBlank()) {
                val key = state.form.occurrenceKey
                val applicableEditScopes = findApplicableEditScopes(event, series, occurrence, key)
                if (applicableEditScopes.isEmpty()) {
                    error("No valid calendar edit scope")
                }
                // The ref is nulled after dismissal, so a cancelled picker returns with no dialog
                // left for finish to dismiss.
                dismissLoading(dialogRef)
                dialogRef.element = null
                editScope = context.showOptionsDialog(applicableEditScopes, R.string.calendar_edit_scope_title) ?: return false
                dialogRef.element = DialogUtils.showLoadingDialog(context, "")
            }
            // A non-recurring series, or one with a blank rule, is stored with a null edit scope.
            state.form.seriesId.value = RecurrenceFilter(event, series.copy(), occurrence.copy(), editScope, state.form.occurrenceKey)
        }
        // Only the local branches can yield true; the external branch always gives false, so no
        // saved toast follows an external update.
        val removeEvent = if (external == null) {
            if (series != null) {
                val value = state.form.seriesId.value
                    ?: throw IllegalArgumentException("Required value was null.")
                repository.applyLocalEdit(account, value)
            } else {
                repository.saveEvent(account, event)
            }
        } else {
            // A target cached from an earlier attempt skips resolution, which may prompt through
            // reminderPendingCoroutine with the loading dialog in place.
            var target = state.form.pendingRule.value
            if (target == null) {
                target = RecurrenceEventUtils.resolveRecurrenceTarget(
                    event,
                    external,
                    state.form.remoteId,
                    { items -> reminderPendingCoroutine(dialogRef, context, items) }
                )
                if (target != null) {
                    state.form.pendingRule.value = target
                }
            }
            // An unresolved target ends the save with false, so neither onResult nor the events
            // emit fires.
            if (target == null) return false
            repository.updateExternalEvent(account, target)
            false
        }
        if (removeEvent) {
            Toast.makeText(context, context.getLocalizedString(R.string.calendar_saved), Toast.LENGTH_LONG).show()
        }
        if (!useEditorState) {
            onResult?.invoke("success")
        }
        return true
    }

    private suspend fun handleFailure(exception: Exception): String {
        if (!useEditorState) {
            onResult?.invoke(errorReason(exception))
        }
        // Code 12014 keeps the cached external target so a retry can reuse it, while the other
        // listed failures drop it.
        if ((exception is CalendarException && exception.code != 12014) || exception is IllegalArgumentException || exception is UnsupportedEditScopeException || exception is WrappedIOException3) {
            state.form.pendingRule.value = null
        }
        if (exception is RecurrenceEditException || exception is IllegalArgumentException) {
            state.form.seriesId.value = null
        }
        // Code 12013 reopens editing and reruns onSave, and if that also fails, the form shows the
        // target-missing error.
        if (exception is CalendarException && exception.code == 12013) {
            state.form.startEditing()
            try {
                onSave()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.form.errorMessage.value = context.getLocalizedString(R.string.calendar_target_missing)
            }
        }
        val target = draft.target
        val message = when {
            exception is UnsupportedEditScopeException -> context.getLocalizedString(R.string.calendar_edit_scope_unsupported)
            exception is CalendarException && exception.code == 12013 -> context.getLocalizedString(R.string.calendar_target_missing)
            exception is CalendarException && exception.code == 12015 -> context.getLocalizedString(R.string.calendar_edit_scope_unavailable)
            // Only draft mode reaches this case, for a target that is null or lacks both prefixes;
            // "google:abc" falls through to the generic failure message.
            !useEditorState && target?.startsWith("google:") != true && target?.startsWith("outlook:") != true -> context.getLocalizedString(R.string.calendar_local_session_unexpected)
            else -> context.getLocalizedString(R.string.calendar_save_failed)
        }
        return message
    }

    /**
     * Builds the reason string for onResult, for example an HttpException with status 404 gives
     * "404".
     */
    private fun errorReason(exception: Exception): String = when (exception) {
        is CalendarApiException -> exception.code.toString()
        is CalendarException -> exception.code.toString()
        is RecurrenceEditException -> exception.code.toString()
        is HttpException -> exception.code().toString()
        is SecurityException -> "permission_denied"
        is IOException -> "io_error"
        else -> "unknown_error"
    }

    private fun finish(dialogRef: Ref.ObjectRef<Dialog?>) {
        dismissLoading(dialogRef)
        state.open.value = false
    }

    /**
     * A dialog whose window is already detached throws IllegalArgumentException on dismiss, which
     * is logged and ignored so cleanup continues.
     */
    private fun dismissLoading(dialogRef: Ref.ObjectRef<Dialog?>) {
        val dialog = dialogRef.element
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                DebugLog.logPrireLia("DialogUtils dismissSafely ignored detached window: " + e.message)
            }
        }
    }
}
