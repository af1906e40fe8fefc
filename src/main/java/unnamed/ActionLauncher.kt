package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.detail.editor.SummaryEditorActivity
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

internal class ActionLauncher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 passes the overlay through hideHandler and returns the FloatRect it stores; any
        // other kind opens the summary editor.
        when (kind) {
            0 -> {
                val callback = first as TextActionModeCallback
                val event = second as SelectionEvent
                val hideAction = callback.hideMenuAction
                val overlay = StatusOverlayContent(callback, event)
                val ref = Ref.ObjectRef<FloatRect>()
                callback.hideHandler.schedule("positioner", hideAction, StoreResultAction(ref, overlay))
                val result = ref.element
                // If nothing was stored by the time schedule returns, this throws.
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return result as FloatRect
            }
            else -> {
                val context = first as Context
                val controller = second as AudioSectionController
                val intent = Intent(context, SummaryEditorActivity::class.java)
                intent.putExtra("noteId", controller.currentTranscript.value?.id)
                // memoId is added only for LongAudioMemoViewModel controllers.
                if (controller is LongAudioMemoViewModel) {
                    intent.putExtra("memoId", controller.memoState.value?.id)
                }
                context.startActivity(intent)
                return Unit
            }
        }
    }
}
