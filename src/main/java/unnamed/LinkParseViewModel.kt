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
    val repository: NoteRepository2
) : ApplicationViewModel(app) {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
    )
    /**
     * Must be assigned before parseLink runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkParseProcessor: LinkParseProcessor

    // 加载状态
    private val _isLoading = mutableStateOf(false)

    // 错误消息
    private val _errorMessage = mutableStateOf<String?>(null)

//w    /**
//w     * 在链接解析处理器的作用域内异步解析链接
//w     *
//w     * @param url 要解析的链接
//w     * @param originalShareUrl 原始分享内容
//w     * @param userNote 用户备注
//w     * @param onResult 解析完成回调
//w     * @param onError 错误回调
//w     */
//w    fun parseLink(
//w        url: String?,
//w        originalShareUrl: ShareSource?,
//w        userNote: LinkNote,
//w        onResult: LinkParseResultCallback,
//w        onError: LinkParseErrorCallback?,
//w    ) {
//w        // Read once, so the coroutine uses the processor assigned at call time.
//w        val processor = linkParseProcessor
//w        // Launched in the processor's own scope on the IO dispatcher, so the work's lifetime
//w        // follows that scope, not this ViewModel.
//w        processor.launch(Dispatchers.IO) {
//w            processor.fillLinkRecord(
//w                url = url,
//w                originalShareUrl = originalShareUrl,
//w                userNote = userNote,
//w                onResult = onResult,
//w                onError = onError
//w            )
//w        }
//w    }
}
