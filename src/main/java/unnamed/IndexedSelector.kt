/*
 * Casts its argument to SelectionScope and returns selectAt for the fixed index.
 */
package unnamed

class IndexedSelector(private val index: Int) : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? = (it as SelectionScope).selectAt(index)
}
