/*
 * When invoked, runs the block and writes its result into the shared reference holder, replacing
 * any earlier value.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StoreResultAction<T>(
    private val resultRef: Ref.ObjectRef<T?>,
    private val block: () -> T
) : () -> Unit {
    override fun invoke() {
        resultRef.element = block()
    }
}
