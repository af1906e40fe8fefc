/*
 * Applies a favorite change and reports the outcome with a toast.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import com.lorleto.prirelia.R

suspend fun setFavorite(
    audioFile: AudioFile,
    device: DeviceInfo,
    nextFavorite: Boolean,
    context: Context
) {
    val success = try {
        audioFile.setFavorite(device, nextFavorite)
        true
    } catch (e: Exception) {
        // Cancellation is rethrown, so a cancelled scope stops instead of logging and showing the
        // failure toast.
        if (e is CancellationException) throw e
        LogUtils.logError("FavTargetMenuItem setFavorite failed: ", e.message, "OnPrireLia")
        false
    }
    // Failure wins over direction; otherwise the message names removal or addition.
    val messageRes = when {
        !success -> R.string.browser_favorite_action_failed
        !nextFavorite -> R.string.browser_remove_favorite_success
        else -> R.string.browser_add_favorite_success
    }
    ToastHelper.showToastResource(context, messageRes)
}
