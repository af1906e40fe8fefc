package unnamed

object FloatArrayReceiver: SingleParamCallback<SensorReading, Unit> {
    override fun invoke(event: SensorReading) {
        val floatArray = event.values
    }
}
