/*
 * Sends one request built from the stored fields, with filePath passed as subContent. It emits
 * Internal on the view model only when the returned value is true.
 */
package unnamed

//提交请求并在成功后发送 Internal 事件。
class SaveAndEmitInternalCoroutine(
    private val queue: RequestQueue,
    private val title: String,
    private val content: String,
    private val fileName: String,
    private val filePath: String,
    private val viewModel: ViewModel2
) {
    suspend operator fun invoke() {
        val saved = queue.submitRequest(
            title = title,
            content = content,
            fileName = fileName,
            subContent = filePath
        ) as Boolean
        if (saved) {
            viewModel.eventSender.emit(ItemKind.Internal)
        }
    }
}
