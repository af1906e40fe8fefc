/*
 * Function object that wraps the given Context in a new ContextHolder on each call.
 */
package unnamed

import android.content.Context

object ContextHolderConstructorRef : (Context) -> ContextHolder {
    override fun invoke(p1: Context): ContextHolder = ContextHolder(p1)
}
