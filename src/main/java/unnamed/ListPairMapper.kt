/*
 * Restores saved values: kind 0 rebuilds a PackedPair from a two-entry list, and any other kind
 * unwraps a ValueHolder's value.
 */
package unnamed

class ListPairMapper(
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val array = input as List<*>
                // Each entry is restored through the saver and must not be null
                val first = array[0]?.let { ValueSavers.packedValueSaver.restore.invoke(it) as PackedValue? }!!.packed
                val second = array[1]?.let { ValueSavers.packedValueSaver.restore.invoke(it) as PackedValue? }!!.packed
                PackedPair(first, second)
            }
            else -> {
                (input as ValueHolder).value
            }
        }
    }
}
