/*
 * Sorts recording rows newest first: b is compared with a, and a null timestamp counts as
 * Long.MIN_VALUE, so such rows come last.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import java.util.Comparator
import unnamed.RingRecordingRow

class RecordingTimeComparator : Comparator<RingRecordingRow> {

    override fun compare(a: RingRecordingRow, b: RingRecordingRow): Int {
        return (b.timestamp ?: Long.MIN_VALUE).compareTo(a.timestamp ?: Long.MIN_VALUE)
    }

}
