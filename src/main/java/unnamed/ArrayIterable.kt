/*
 * Wraps an array so it can be looped over as an Iterable.
 */
package unnamed

class ArrayIterable(val values: Array<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return this.values.iterator()
    }
}
