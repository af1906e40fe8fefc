/*
 * Each call creates a fresh cancel flag and an observer wrapping the handler, adds the observer to
 * the owner's lifecycle, and returns a handle holding the owner and the observer.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref

class ListenerRegistrar2(
    private val owner: ObserverHost,
    private val handler: Function1<Context, Unit>
) : Function1<CompositionScope, DisposableHandle> {
    override operator fun invoke(scope: CompositionScope): ListenerDisposableHandle =
        run {
            val canceled = Ref.BooleanRef()
            val listener = BooleanFlagObserver(handler, canceled)

            owner.lifecycle.addObserver(listener)

            ListenerDisposableHandle(owner = owner, listener = listener)
        }
}
