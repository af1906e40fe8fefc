/*
 * Turns devicesFlow into a flow of device lists by passing each emission through
 * MappedValuesCollector.
 */
package unnamed

internal class DeviceListFlow(
	private val devicesFlow: JobScope,
) : Flow<List<RingDevice>> {
	override suspend fun collect(collector: FlowCollector3<List<RingDevice>>) {
		devicesFlow.collect(MappedValuesCollector(collector))
	}
}
