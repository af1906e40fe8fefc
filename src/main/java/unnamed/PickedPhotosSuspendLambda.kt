/*
 * Imports picked photo Uris while a loading flag is shown, reading capture dates on the IO
 * dispatcher and passing them to onResult. A toast with both counts appears only when the result's
 * second value is above zero.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import unnamed.MarkerPhotoImportRequest
import unnamed.MediaUtils
import com.lorleto.prirelia.common.utils.PhotoImportResult
import com.lorleto.prirelia.common.utils.ToastHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importPickedPhotos(
    loadingState: MutableState<Boolean>,
    uris: List<Uri>,
    context: Context,
    onResult: suspend (List<MarkerPhotoImportRequest>) -> PhotoImportResult,
) {
    loadingState.value = true
    val resultRange = try {
        withContext(Dispatchers.IO) {
            readPhotoImportRequests(uris, onResult, context)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so a cancelled import stops rather than counting as failed.
        throw e
    } catch (e: Exception) {
        // Any other failure falls back to MediaUtils.toRange(uris.size, 0) instead of propagating.
        MediaUtils.toRange(uris.size, 0)
    } finally {
        // Clears the flag on success, failure and cancellation alike.
        loadingState.value = false
    }
    if (resultRange.second > 0) {
        ToastHelper.showCustomToast(
            context,
            context.getString(
                com.lorleto.prirelia.shared.R.string.media_import_toast,
                resultRange.first,
                resultRange.second,
            ),
        )
    }
}
