/*
 * Serializes a List<FfiAlarmClockRecord> as a 4-byte count followed by the records back to back,
 * each in FfiConverterTypeFfiAlarmClockRecord's format.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceTypeFfiAlarmClockRecord : FfiConverterRustBuffer<List<FfiAlarmClockRecord>> {
    override fun read(buf: ByteBuffer): List<FfiAlarmClockRecord> {
        val len = buf.getInt()
        // The records have no separators, so each read must consume exactly what write produced
        // for that record.
        return List<FfiAlarmClockRecord>(len) { FfiConverterTypeFfiAlarmClockRecord.read(buf) }
    }

    override fun allocationSize(value: List<FfiAlarmClockRecord>): ULong {
        val sizeForLength = 4UL
        // The total is 4 plus the sum of each record's size.
        val sizeForItems = value.map { FfiConverterTypeFfiAlarmClockRecord.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FfiAlarmClockRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeFfiAlarmClockRecord.write(it, buf)
        }
    }
}
