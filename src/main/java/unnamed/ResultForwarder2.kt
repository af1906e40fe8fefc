package unnamed

import kotlin.jvm.internal.Lambda

class ResultForwarder2(
    val listeners: GrowableArray<Modifier4.Listener>
) :
    Lambda<Boolean>(1),
    Function1<Modifier4.Listener, Boolean> {

    /**
     * Appends every listener to listeners and always reports true.
     */
    override fun invoke(listener: Modifier4.Listener): Boolean {
        listeners.add(listener)
        return true
    }
}
