/*
 * Runs the USB folder availability check on the IO dispatcher and writes its result back to the
 * Boolean state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class UsbRecorderRefresh(
    private val refreshedState: MutableState<Boolean>, private val connectedState: Context
) {
    suspend fun refresh() {
        refreshedState.value = withContext(Dispatchers.IO) {
            UsbFolderAvailabilityCheck.check(connectedState)
        }
    }
}
