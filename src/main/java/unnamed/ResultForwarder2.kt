/*
 * Appends each Modifier.Listener it is given to the listeners array it was built with, and always
 * returns true.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

class ResultForwarder2(
    val listeners: GrowableArray<Modifier.Listener>
) :
    Lambda<Boolean>(1),
    Function1<Modifier.Listener, Boolean> {

    override fun invoke(listener: Modifier.Listener): Boolean {
        listeners.add(listener)
        return true
    }
}
