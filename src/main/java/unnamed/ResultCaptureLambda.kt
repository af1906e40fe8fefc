/*
 * When invoked, builds an event bus from the resource and an empty state and stores it in the
 * shared ObjectRef for the caller to read.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResultCaptureLambda(
    private val result: Ref.ObjectRef<LinkedEventBus<*>?>,
    private val resource: EncoderContext<*>,
) : () -> Unit {
    override fun invoke() {
        result.element = LinkedEventBusFactory.create(resource, EmptyStateHolder.EmptyValueState)
    }
}
