/*
 * Gates the scanner: scanning is cleared first, then, if enabled, prepareScanner runs on the IO
 * dispatcher and scanning is set only on success.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import com.lorleto.prirelia.R

internal suspend fun ScanStateUpdater(
    enabled: Boolean,
    scanning: MutableState<Boolean>,
    context: Context,
    onDismiss: State<() -> Unit>
) {
    scanning.value = false

    if (!enabled) {
        return
    }

    try {
        withContext(Dispatchers.IO) { prepareScanner(context) }
        scanning.value = true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // If the effect was cancelled while failing, this throws instead of toasting or
        // dismissing.
        coroutineContext.ensureActive()
        ToastHelper.showToastResource(context, R.string.error)
        onDismiss.value()
    }
}

/**
 * Prepares the scanner: the device has a camera, and ML Kit runs with the components the manifest
 * names (its common, vision and barcode registrars).
 */
internal fun prepareScanner(context: Context) {
    // check throws IllegalStateException on a device without a camera, which ScanStateUpdater
    // turns into an error toast and dismissal.
    check(context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) { "no camera" }
    MlKitContext.initializeIfNeeded(context)
}
