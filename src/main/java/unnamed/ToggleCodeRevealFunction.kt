/*
 * Function reference bound to the view model that flips errorVisible, but only while errorFlow
 * holds a failure; with no failure nothing changes.
 */
package unnamed

import android.app.Application
import java.util.Collections
import kotlin.jvm.internal.FunctionReferenceImpl

class ToggleCodeRevealFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val owner = receiver as SettingsRingIntroViewModel
        val flow = owner.errorFlow
        val visible = owner.errorVisible
        val failure = flow.value as RingConnectionFailure?
        if (failure != null) {
            // Only the previous value is kept: for example, false becomes true and logs the
            // failure's error code under the key "value", while true becomes false with no log.
            val booleanValue = visible.value as Boolean
            visible.value = !booleanValue
            // Only logged when the code becomes visible
            if (!booleanValue) {
                val analytics = Analytics3.instance
                val application: Application = owner.application
                val map = Collections.singletonMap("value", failure.error.code)
                analytics.logEvent(application, "connect_failure_code_revealed", map)
            }
        }
        return Unit
    }
}
