/*
 * Exposes the ContextHolder constructor as a static function field that takes a Context.
 */
package unnamed

import android.content.Context

object ContextConstructorReference {
    @JvmField
    val contextFactory: (Context) -> ContextHolder = ::ContextHolder
}
