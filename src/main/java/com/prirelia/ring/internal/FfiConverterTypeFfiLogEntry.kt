/*
 * Converts a four-field log record to and from a byte buffer: level, event, a list of argument
 * strings and message. The fields always go in that order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiLogEntry : FfiConverterRustBuffer<FfiLogEntry> {
    /**
     * Fields are read by position, so the constructor argument order must match the order write
     * emits. Swapping the first two strings would not fail; level and event would quietly change
     * places.
     */
    override fun read(buf: ByteBuffer): FfiLogEntry {
        return FfiLogEntry(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FfiLogEntry) = (
        FfiConverterString.allocationSize(value.level) +
        FfiConverterString.allocationSize(value.event) +
        FfiConverterSequenceString.allocationSize(value.args) +
        FfiConverterString.allocationSize(value.message)
    )

    override fun write(value: FfiLogEntry, buf: ByteBuffer) {
        FfiConverterString.write(value.level, buf)
        FfiConverterString.write(value.event, buf)
        FfiConverterSequenceString.write(value.args, buf)
        FfiConverterString.write(value.message, buf)
    }
}
