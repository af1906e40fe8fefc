/*
 * Handles the dialog click: it sets the shared flag to confirmed and resumes the waiting coroutine
 * with true, whatever value `which` holds.
 */
package unnamed

import android.content.DialogInterface
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class ConfirmDialogClickListener(
    private val confirmed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        confirmed.element = true
        continuation.resume(true)
    }
}
