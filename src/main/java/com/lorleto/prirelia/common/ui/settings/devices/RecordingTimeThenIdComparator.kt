/*
 * Breaks ties left by RecordingTimeComparator using timeText. compareValues puts null below any
 * value, so in this reversed order a null timeText sorts last.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import java.util.Comparator
import unnamed.RingRecordingRow

class RecordingTimeThenIdComparator(private val byTime: RecordingTimeComparator) : Comparator<RingRecordingRow> {

    override fun compare(a: RingRecordingRow, b: RingRecordingRow): Int {
        // Timestamp descending first, then timeText descending.
        val t = byTime.compare(a, b)
        if (t != 0) return t
        return compareValues(b.timeText, a.timeText)
    }

}
