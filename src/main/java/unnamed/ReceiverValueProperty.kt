/*
 * A no-argument property reference whose get returns its receiver's value, read as a BooleanState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverValueProperty(receiver: Any?, ownerType: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0Impl(receiver, ownerType, name, signature, flags) {

    override fun get(): Any {
        // The cast throws if the receiver is not a BooleanState.
        return (receiver as BooleanState).value
    }

}
