package unnamed

import android.content.Context
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

/**
 * Suspend lambda for NoteDetailColumn: saves the current note while a loading dialog
 * is shown, then passes the outcome ("success", "over_1h", "network_error", the API
 * error code or "unknown_error") to [onResult].
 * [appContext] hosts the loading dialog, [resContext] is used for resource lookups.
 */
class NoteDetailSaveLambda(
    private val appContext: Context,
    private val resContext: Context,
    private val onResult: AiProcessClickLogger,
    private val viewModel: NoteDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Filled by ActivityErrorAction when saving fails and read only after withLoading returns.
        val errorHolder = Ref.ObjectRef<Throwable>()
        val saveResult = DialogUtils.withLoading(
            appContext,
            resContext.getString(R.string.text_saving),
        ) {
            // With no loaded note, no error is recorded, so this reports unknown_error.
            val noteRecord = viewModel.noteState.value ?: return@withLoading false
            viewModel.noteRepository.saveNote(noteRecord, ActivityErrorAction(errorHolder, 0))
        }
        val error = errorHolder.element
        // Order matters: CODE_14 must precede the generic ApiException branch. An IOException
        // wrapped one level deep also counts as network_error.
        val analyticsResult = when {
            saveResult == true -> "success"
            error is ApiException && error.code == StatusCode.CODE_14.code -> "over_1h"
            error is IOException || error?.cause is IOException -> "network_error"
            error is ApiException -> error.code.toString()
            else -> "unknown_error"
        }
        onResult.invoke(analyticsResult)
        return
    }
}
