/*
 * Serializes a nullable list of FfiAlarmClockRecord behind a tag byte, keeping null distinct from
 * empty. Null is a single 0 byte, while an empty list is a 1 followed by a zero count.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalSequenceTypeFfiAlarmClockRecord : FfiConverterRustBuffer<List<FfiAlarmClockRecord>?> {
    override fun read(buf: ByteBuffer): List<FfiAlarmClockRecord>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeFfiAlarmClockRecord.read(buf)
    }

    override fun allocationSize(value: List<FfiAlarmClockRecord>?): ULong {
        if (value == null) {
            return 1UL
        }
        // An empty list takes 1 + 4 = 5 bytes, and each record adds its own size.
        return 1UL + FfiConverterSequenceTypeFfiAlarmClockRecord.allocationSize(value)
    }

    override fun write(value: List<FfiAlarmClockRecord>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeFfiAlarmClockRecord.write(value, buf)
        }
    }
}
