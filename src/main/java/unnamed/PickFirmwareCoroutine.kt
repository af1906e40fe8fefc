/*
 * Reads a picked firmware file into memory on IoDispatcher and publishes the bytes, an error
 * message or the end of loading to Compose states.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

private suspend fun pickFirmware(
    context: Context,
    uri: Uri,
    onSuccess: Function0<Unit>,
    fileBytesState: MutableState<ByteArray?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    runCatching {
        withContext(IoDispatcher.instance) {
            context.contentResolver.openInputStream(uri).use { stream ->
                if (stream == null) {
                    CoroutineErrors.report("无法读取固件文件")
                    return@withContext null
                }
                return@withContext StreamUtils.readBytes(stream)
            }
        }
    }.onSuccess { data ->
        fileBytesState.value = data
        onSuccess()
    }.exceptionOrNull()?.let { error ->
        if (error is CancellationException) throw error
        errorState.value = error.message ?: "固件文件读取失败"
    }
    // Loading is cleared after success and after ordinary failure, but not when cancellation is
    // rethrown.
    loadingState.value = false
}
