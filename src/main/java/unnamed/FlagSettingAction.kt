/*
 * Consumes a pointer change and sets the shared flag when the tracker matches the change's
 * position against the target record.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlagSettingAction(tracker: SessionStore, event: ChatRecord, consumed: Ref.BooleanRef) : Function1<Any?, Any?> {
    val tracker: SessionStore = tracker
    val target: ChatRecord = event
    val handled: Ref.BooleanRef = consumed

    override operator fun invoke(change: Any?): Any? {
        val pointer = change as PointerChange
        val position = pointer.position
        val matched = this.tracker.matches(position, this.target)
        if (matched) {
            pointer.consume()
            // Nothing here resets the flag, so once set it stays true across later changes.
            this.handled.element = true
        }
        return Unit
    }
}
