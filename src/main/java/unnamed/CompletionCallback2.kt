/*
 * Forwards a completion outcome to a listener: a cancellation marks it cancelled, any other
 * throwable becomes its exception, and a null throwable passes on the source's result.
 */
package unnamed

import java.util.concurrent.CancellationException

class CompletionCallback2(
    val completer: FutureListeners.Listener<Any>,
    val source: RetainedListener<Any>
) : Function1<Throwable?, Any> {
    override fun invoke(e: Throwable?): Any {
        if (e != null) {
            if (e is CancellationException) {
                this.completer.setCancelled()
            } else {
                this.completer.setException(e)
            }
        } else {
            this.completer.set(this.source.getResult())
        }

        return Unit
    }
}
