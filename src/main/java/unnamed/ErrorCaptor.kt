/*
 * Callback that stores the latest throwable, or null, into the shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ErrorCaptor(private val errorRef: Ref.ObjectRef<Throwable?>) : (Throwable?) -> Unit {
    override fun invoke(pError: Throwable?) {
        errorRef.element = pError
    }
}
