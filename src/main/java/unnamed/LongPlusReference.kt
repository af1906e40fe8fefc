/*
 * Adds two Numbers after truncating each to Long; 2.9 plus 1 gives 3.
 */
package unnamed

object LongPlusReference : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return java.lang.Long.valueOf(((p1 as Number).toLong() + (p2 as Number).toLong()))
    }
}
