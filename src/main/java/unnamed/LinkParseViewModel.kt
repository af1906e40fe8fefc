package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 链接解析ViewModel
 */
class LinkParseViewModel(
    private val app: Application,
    private val repository: NoteRepository2
) : ApplicationViewModel(app) {
    /**
     * Must be assigned before parseLink runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkParseProcessor: LinkParseProcessor

    // 加载状态
    private val _isLoading = mutableStateOf(false)

    // 错误消息
    private val _errorMessage = mutableStateOf<String?>(null)

    /**
     * 在链接解析处理器的作用域内异步解析链接
     *
     * @param url 要解析的链接
     * @param originalShareUrl 原始分享内容
     * @param userNote 用户备注
     * @param onResult 解析完成回调
     * @param onError 错误回调
     */
    fun parseLink(
        url: String?,
        originalShareUrl: ShareSource?,
        userNote: LinkNote,
        onResult: LinkParseResultCallback,
        onError: LinkParseErrorCallback?,
    ) {
        // Read once, so the coroutine uses the processor assigned at call time.
        val processor = linkParseProcessor
        // Launched in the processor's own scope on the IO dispatcher, so the work's lifetime
        // follows that scope, not this ViewModel.
        processor.launch(Dispatchers.IO) {
            processor.fillLinkRecord(
                url = url,
                originalShareUrl = originalShareUrl,
                userNote = userNote,
                onResult = onResult,
                onError = onError
            )
        }
    }
}
