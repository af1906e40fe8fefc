/*
 * Exposes the ContextHolder3 constructor as a reusable function value.
 */
package unnamed

import android.content.Context

val ContextConstructorRef: (Context) -> ContextHolder3 = ::ContextHolder3
