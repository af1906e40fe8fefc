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
        // Kind 0 passes the overlay through hideHandler and returns the FloatRect it stores (it waits:
        // its TextActionModeCallback, StatusOverlayContent and FloatRect are out, SelectionEvent
        // stands nowhere); any other kind opens the summary editor (the long audio page's summary
        // tap).
        when (kind) {
            0 -> {
//w             val callback = first as TextActionModeCallback
//w             val event = second as SelectionEvent
//w             val hideAction = callback.hideMenuAction
//w             val overlay = StatusOverlayContent(callback, event)
//w             val ref = Ref.ObjectRef<FloatRect>()
//w             callback.hideHandler.schedule("positioner", hideAction, StoreResultAction(ref, overlay))
//w             val result = ref.element
//w             // If nothing was stored by the time schedule returns, this throws.
//w             if (result == null) {
//w                 Intrinsics.throwUninitializedPropertyAccessException("result")
//w             }
//w             return result as FloatRect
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
        return null
    }
}
