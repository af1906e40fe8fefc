/*
 * A function object that builds a new MContext from each Context passed to it.
 */
package unnamed

import android.content.Context

object MContextConstructorRef: (Context) -> MContext {
    override fun invoke(context: Context): MContext {
        return MContext(context)
    }
}
