/*
 * Carries a fixed set of timing durations plus a time source, and compares, hashes and prints them
 * by value.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class TimeoutOptions {

    val initialTimeout: Duration
    val additionalTime: Duration
    val idleTimeout: Duration
    val timeSource: AlgorithmRegistrar

    /**
     * Takes no parameters, so every instance shares the same three durations: 45 seconds, then 5
     * and 5.
     */
    init {
        initialTimeout = 45.seconds
        additionalTime = 5.seconds
        idleTimeout = 5.seconds
        // Read once per instance from the provider, so two instances are equal exactly when these
        // time sources are equal.
        timeSource = TimeSourceProvider.instance.timeSource
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeoutOptions) return false

        if (initialTimeout != other.initialTimeout) return false
        if (additionalTime != other.additionalTime) return false
        if (idleTimeout != other.idleTimeout) return false
        if (timeSource != other.timeSource) return false

        return true
    }

    /**
     * Mixes the fields in the same order equals checks them, which keeps equal instances' hashes
     * equal.
     */
    override fun hashCode(): Int {
        var result = initialTimeout.hashCode()
        result = 31 * result + additionalTime.hashCode()
        result = 31 * result + idleTimeout.hashCode()
        result = 31 * result + timeSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeoutOptions(initialTimeout=$initialTimeout, additionalTime=$additionalTime, idleTimeout=$idleTimeout, timeSource=$timeSource)"
    }

}
