/*
 * A filter function that returns true for every FilterItem; INSTANCE is its shared one-argument
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AcceptAllFilter(arity: Int) : Lambda<Boolean>(arity),
    Function1<FilterItem, Boolean> {

    override fun invoke(item: FilterItem): Boolean = true

    companion object {
        @JvmField
        val INSTANCE = AcceptAllFilter(1)
    }
}
