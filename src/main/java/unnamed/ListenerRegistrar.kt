/*
 * When invoked, wraps source and onChange in a LifecycleCallbackObserver, registers it in owner's
 * registry, and returns a ListenerDisposable holding the owner and the observer.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListenerRegistrar(
    private val owner: EventOwner,
    private val source: EventSource,
    private val onChange: Function1<Any?, Unit>,
) : Function1<CompositionScope, ListenerDisposable> {
    override fun invoke(composable: CompositionScope): ListenerDisposable {
        // This empty ref is handed to both the observer and the disposable, so a value one stores
        // is visible to the other.
        val ref = Ref.ObjectRef<Any>()
        val observer = LifecycleCallbackObserver(source, ref, onChange)
        owner.registry().register(observer)
        return ListenerDisposable(owner, observer, ref)
    }
}
