/*
 * Holds one alarm entry as unsigned fields (a time plus byte-sized settings and a week bitmask)
 * with field-by-field equality and a matching hash.
 */
package com.prirelia.ring.internal

data class FfiAlarmClockRecord(
        var time: UInt,
        var repetitiveType: UByte,
        var vibrationEffect: UByte,
        var onOrOff: UByte,
    var weekBitmask: UByte,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FfiAlarmClockRecord &&
            time == other.time &&
            repetitiveType == other.repetitiveType &&
            vibrationEffect == other.vibrationEffect &&
            onOrOff == other.onOrOff &&
            weekBitmask == other.weekBitmask
    }
    override fun hashCode(): Int {
        // Folds the five fields in the same order equals checks them, multiplying by 31 at each
        // step, so records that are equal always hash alike.
        var value = time.hashCode()
        value = 31 * value + repetitiveType.hashCode()
        value = 31 * value + vibrationEffect.hashCode()
        value = 31 * value + onOrOff.hashCode()
        value = 31 * value + weekBitmask.hashCode()
        return value
    }

    companion object
}
