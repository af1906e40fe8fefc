/*
 * Wraps the given Android Context in a new AppContextWrapper on every call.
 */
package unnamed

import android.content.Context

/**
 * Constructor reference for [AppContextWrapper].
 */
object ContextFactory : (Context) -> AppContextWrapper {
    override fun invoke(context: Context): AppContextWrapper {
        return AppContextWrapper(context)
    }
}
