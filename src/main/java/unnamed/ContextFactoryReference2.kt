/*
 * Holds the ContextView constructor as a function from Context.
 */
package unnamed

import android.content.Context

object ContextFactoryReference2 {
    val instance: (Context) -> ContextView = ::ContextView
}
