/*
 * Casts its argument to IntHolder and reads its value, discarding it.
 */
package unnamed

object IntValueExtractor : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val intCapturingHolder = p1 as IntHolder
        val int = intCapturingHolder.value
    }
}
