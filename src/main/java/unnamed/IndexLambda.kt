/*
 * A one-argument function returning itemAt(index) from an IndexedItems argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IndexLambda(
    private val index: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as IndexedItems)
            .itemAt(index)
    }
}
