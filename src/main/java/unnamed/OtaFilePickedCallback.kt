package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The firmware picker's result: the picked file is read into the screen's state (its name, its
 * bytes, a line saying what was picked); nothing is picked while a run goes on. A new pick clears
 * the last run's result.
 */
class OtaFilePickedCallback(
    private val running: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
    private val reading: MutableState<Boolean>,
    private val fileName: MutableState<String?>,
    private val fileBytes: MutableState<ByteArray?>,
    private val message: MutableState<String?>,
    private val onClearResult: () -> Unit,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null || running) return
        onClearResult()
        reading.value = true
        scope.launch {
            val bytes = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
            }
            val name = uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString()
            fileName.value = name
            fileBytes.value = bytes
            message.value = if (bytes == null) "固件文件读取失败" else "已选择 $name（${bytes.size} 字节）"
            reading.value = false
        }
    }
}
