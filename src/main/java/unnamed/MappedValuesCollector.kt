/*
 * Turns each emitted map into a list of its RingDevice values and forwards that list downstream.
 */
package unnamed

internal class MappedValuesCollector<T>(
	private val downstream: FlowCollector3<List<RingDevice>>,
) : FlowCollector3<T> {
	override suspend fun emit(value: T) {
		val mapped = (value as Map<*, RingDevice>).values.toList()
		downstream.emit(mapped)
	}
}
