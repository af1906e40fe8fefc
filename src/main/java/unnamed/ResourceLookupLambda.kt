/*
 * Defers a lookup of key in the given Context; each invocation repeats the lookup through
 * ResourceLookup.
 */
package unnamed

import android.content.Context

class ResourceLookupLambda(
    private val context: Context,
    private val key: String,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ResourceLookup.lookup(context, key)
    }

}
