/*
 * Function reference bound to the view model as receiver: on each invocation it checks busyFlag
 * and, only while that flag is true, sets isRebinding and switches the connection state to
 * MULTIPLE_DEVICES_FOUND.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class RevealMultipleDevicesFunction(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = receiver as SettingsRingIntroViewModel
        // When busyFlag is false the call changes nothing and simply returns Unit.
        if (viewModel.busyFlag.value as Boolean) {
            viewModel.isRebinding = true
            viewModel.setConnectionState(ViewConnectionState.MULTIPLE_DEVICES_FOUND)
        }
        return Unit
    }
}
