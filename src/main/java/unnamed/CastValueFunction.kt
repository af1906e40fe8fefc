/*
 * Casts its argument to nullable CastValue; other types throw ClassCastException.
 */
package unnamed

class CastValueFunction : Function1<Any?, CastValue?> {
    override fun invoke(p1: Any?): CastValue? = p1 as CastValue?
}
