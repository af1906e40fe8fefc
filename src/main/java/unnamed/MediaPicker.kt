/*
 * Holds the accepted MIME types and the entry points of the media picking flow.
 * requestMediaWithView picks an input host based on the running platform version and passes it,
 * with all its other arguments, to requestMedia. requestMedia then suspends until its coroutine is
 * cancelled.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

/**
 * 媒体选择器。
 */
object MediaPicker {
    val acceptedMimeTypes = arrayOf("*/*", "image/*", "video/*")

    /** 在协程作用域内运行选择流程，直到被取消。 */
    suspend fun requestMedia(
            host: ResultContractor<kotlin.ByteArray, kotlin.Unit>,
            params: PickerEditor,
            viewMode: MemoryReleasePolicy,
            detector: OffsetComputer,
            traceRecorder: RecolorController,
            permissionFlow: Function1,
            force: Function0,
            inputHost: InputHost,
            callback: SuspendingSink,
            onSuccess: ItemSizing,
            getBytes: Function1,
    ): Nothing =
            coroutineScope {
                // Never returns normally; it ends only by throwing CancellationException when the
                // caller is cancelled.
                awaitCancellation()
            }

    /** 根据系统版本创建输入宿主后进入选择流程 */
    suspend fun requestMediaWithView(
            host: ResultContractor<kotlin.ByteArray, kotlin.Unit>,
            params: PickerEditor,
            viewMode: MemoryReleasePolicy,
            detector: OffsetComputer,
            traceRecorder: RecolorController,
            permissionFlow: Function1,
            force: Function0,
            callback: SuspendingSink,
            onSuccess: ItemSizing,
            getBytes: Function1,
    ): Nothing {
        val viewOrWindow =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    StylusHandwritingHelper(host.view)
                } else {
                    InputHost(host.view)
                }
        requestMedia(
                host,
                params,
                viewMode,
                detector,
                traceRecorder,
                permissionFlow,
                force,
                viewOrWindow,
                callback,
                onSuccess,
                getBytes,
        )
    }
}
