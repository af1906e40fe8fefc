package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

/** Bound reference to the `value` property of a [ValueHolder]. */
class ValueProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * Reads the current value from the receiver, which must be a ValueHolder.
     */
    override fun get(): Any? = (receiver as ValueHolder<*>).value
}
