/*
 * Stores each emitted element in the holder, then throws StopCollection to abort the collection.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ElementCapture(val holder: Ref.ObjectRef<Any?>) : Emitter<Any?> {
    override suspend fun emit(element: Any?) {
        holder.element = element
        throw StopCollection(this)
    }
}
