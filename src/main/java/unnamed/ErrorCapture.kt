/*
 * Function object that stores each error it receives in a shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ErrorCapture(
    val errorRef: Ref.ObjectRef<Throwable?>,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        errorRef.element = error
    }
}
