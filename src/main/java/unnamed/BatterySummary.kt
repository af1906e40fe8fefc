/*
 * Value holder for the latest and lowest battery levels plus an optional drain rate, compared
 * field by field.
 */
package unnamed

class BatterySummary(val latest: Int, val lowest: Int, val drainPerHour: Double?) {
    override fun equals(other: Any?): Boolean {
        return this === other
            || other is BatterySummary
            && this.latest == other.latest
            && this.lowest == other.lowest
            && (this.drainPerHour as Any?) == (other.drainPerHour as Any?)
    }

    override fun hashCode(): Int {
        // A null drainPerHour hashes to 0, which matches equals treating two nulls as equal.
        return ((this.latest * 31 + this.lowest) * 31 + this.drainPerHour.hashCode())
    }

    override fun toString(): String {
        return "BatterySummary(latest=${this.latest}, lowest=${this.lowest}, drainPerHour=${this.drainPerHour})"
    }
}
