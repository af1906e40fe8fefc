/*
 * A function object whose invocation wraps the block in a LifecycleScopeObserver, registers it
 * with the source's registry and returns a handle over the source, observer and a shared reference
 * cell.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class EffectFactory(
    private val source: EffectSource,
    private val owner: EffectViewModel,
    private val block: (ComposableSlot2) -> Unit,
) : (ComposableSlot2) -> EffectHandle {
    override fun invoke(scope: ComposableSlot2): EffectHandle {
        // The same cell goes to both the observer and the handle, so they share one slot.
        val obj = Ref.ObjectRef<Any?>()
        val disposer = LifecycleScopeObserver(owner, obj, block)
        source.registry().register(disposer)
        return EffectHandle(source, disposer, obj)
    }
}
