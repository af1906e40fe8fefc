/*
 * Only while the owner is enabled, hands a NoteUpdateJob for the received rect and the owner's
 * coroutine scope to ow3.c.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoteUpdateObserver(val owner: DragController) : Lambda<Unit>(1), (FloatRect) -> Unit {
    override fun invoke(rect: FloatRect) {
        if (owner.enabled) {
            ow3.c(owner.coroutineScope(), null, null, NoteUpdateJob(owner, rect, null), 3)
        }
    }
}
