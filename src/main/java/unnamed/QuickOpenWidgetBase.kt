/*
 * Tracks a deferred flag that trigger-key pointer events set on the Main pass, and chooses which
 * target reaches applyTarget. A type-4 event sets the flag and applies a target once no descendant
 * is deferred. Type 5, deactivation and resume clear the flag and hand off to an ancestor's
 * applyAtRoot, or apply null when there is none.
 */
package unnamed

import kotlin.jvm.internal.Ref

abstract class QuickOpenWidgetBase(
    @JvmField var target: PointerIconType?,
    @JvmField var owner: TouchBoundsExpansion?
) : ModifierNodeImpl(), TreeNode3, PointerHandler, KeyHandler {

    @JvmField
    var deferred = false

    abstract fun isTriggerKey(key: Int): Boolean

    final override fun onInputEvent(event: PointerEventData, pass: MainDispatcher, timeMillis: Long) {
        if (pass != MainDispatcher.Main) return
        if (event.changes.any { isTriggerKey(it.type) }) {
            when {
                event.eventType == 4 -> {
                    deferred = true
                    tryFlush()
                }
                event.eventType == 5 -> flushDeferred()
            }
        }
    }

    /**
     * With an owner, returns 10/40/10/40 converted to pixels and packed into one Long; without an
     * owner, returns PackedBounds.NONE.
     */
    final override fun measureInsets(): Long =
        owner?.let {
            with(TextLayoutHelper.requireLayoutNode(this).density) {
                PackedBounds.pack(toPx(10.0f), toPx(40.0f), toPx(10.0f), toPx(40.0f))
            }
        } ?: PackedBounds.NONE

    final override fun onDeactivated() {
        flushDeferred()
    }

    final override fun onResumed() {
        flushDeferred()
    }

    fun applyAtRoot() {
        val active = Ref.ObjectRef<QuickOpenWidgetBase?>()
        // The last deferred node the traversal visits wins; if there is none, this node's own
        // target is used.
        MediaProber.traverseAncestors(this) { if (it.deferred) active.element = it; TraversalAction.ContinueTraversal }
        applyTarget(active.element?.target ?: this.target)
    }

    abstract fun applyTarget(pointerIcon: PointerIconType?)

    fun tryFlush() {
        val allClear = Ref.BooleanRef().apply { element = true }
        // Stops at the first deferred descendant, so that deeper node decides the target instead.
        MediaProber.traverseDescendants(this) { if (it.deferred) { allClear.element = false; TraversalAction.CancelTraversal } else TraversalAction.ContinueTraversal }
        if (allClear.element) applyAtRoot()
    }

    fun flushDeferred() {
        if (!deferred) return
        deferred = false
        // The flag is cleared even when detached, but no target is applied then.
        if (!isAttached) return
        val inherited = Ref.ObjectRef<QuickOpenWidgetBase?>()
        MediaProber.traverseAncestors(this) { inherited.element = it; TraversalAction.ContinueTraversal }
        inherited.element?.applyAtRoot() ?: applyTarget(null)
    }
}
