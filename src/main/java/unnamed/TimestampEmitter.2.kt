package unnamed

class TimestampEmitter(private val note: Note2, private val lastUpdated: f4m<Long>) : owg {
    override fun emit(o: Any?, continuation: zcd<*>?): Any? {
        // Only an ID equal to note.id records the current wall-clock millis. The cast throws on a
        // non-String value.
        if (o as String == note.id) {
            val currentTimeMillis = System.currentTimeMillis()
            val l: Long = currentTimeMillis
            lastUpdated.setValue(l)
        }
        return jvx.a
    }
}
