/*
 * Handles the result map of a runtime permission request for calendar access. It takes the pending
 * draft and clears it first. The draft is submitted only when the result grants WRITE_CALENDAR and
 * READ_CALENDAR is currently held. Otherwise the code may report a denial, and it always turns
 * calendar sync off and shows a long toast.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.todo.submitTodo
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

/**
 * Handles the result of calendar permission requests.
 *
 * Response to permission grant: submit the pending request.
 * Response to permission denial: show error message.
 */
private class PermissionResultHandler(
    private val context: Context,
    private val state: NoteEditorState,
    private val onDenied: ((String) -> Unit)?,
    private val pendingRequest: MutableState<CalendarEventDraft?>,
    private val scope: CoroutineScope,
    private val onGranted: ((String) -> Unit)?,
    private val repository: CalendarRepository,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        val request = pendingRequest.value
        // The draft is cleared before either branch runs, so a given draft is handled by at most
        // one result, whether granted or denied.
        pendingRequest.value = null
        // READ_CALENDAR is checked against the current grant state, not the result map. A result
        // holding only WRITE_CALENDAR still passes when read access was already held.
        if (request != null &&
            result[Manifest.permission.WRITE_CALENDAR] == true &&
            PermissionHelper.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            submitTodo(
                state,
                scope,
                context,
                onGranted,
                repository,
                onDenied,
                request
            )
        } else {
            // onDenied runs only when a draft was pending, calendar sync is not active and a
            // callback exists. With no pending draft, only the sync flag and the toast change.
            if (request != null && !state.calendarSync.isActive() && onDenied != null) {
                onDenied("permission_denied")
            }
            state.calendarSyncEnabled.value = false
            Toast.makeText(
                context,
                ResourceStrings.getString(context, R.string.permission_denied),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
