/*
 * Takes a sensor reading and reads its values array into a local.
 */
package unnamed

object FloatArrayReceiver: Function1<SensorReading, Unit> {
    override fun invoke(event: SensorReading) {
        val floatArray = event.values
    }
}
