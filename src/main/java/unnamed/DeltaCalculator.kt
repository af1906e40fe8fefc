package unnamed

/** Differences between two readings of a counter or clock, for the process samplers. */
object DeltaCalculator {
    /** current - previous, or null when either reading is missing or the counter went back. */
    @JvmStatic
    fun delta(previous: Long?, current: Long?): Long? {
        if (previous == null || current == null) return null
        return (current - previous).takeIf { it >= 0L }
    }

    /** The milliseconds from start to end, or null when the clock went back. */
    @JvmStatic
    fun elapsedBetween(startMs: Long, endMs: Long): Long? = delta(startMs, endMs)

    /** A runtime stat's text as a number, or null when the runtime gave none or no number. */
    @JvmStatic
    fun parseStat(value: String?): Long? = value?.trim()?.toLongOrNull()
}
