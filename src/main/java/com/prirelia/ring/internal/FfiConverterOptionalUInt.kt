/*
 * Serializes a nullable UInt as a 0/1 tag byte followed, only when present, by FfiConverterUInt's
 * encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalUInt : FfiConverterRustBuffer<UInt?> {
    override fun read(buf: ByteBuffer): UInt? {
        // Any nonzero tag counts as present, though write only emits 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUInt.read(buf)
    }

    override fun allocationSize(value: UInt?): ULong {
        if (value == null) {
            return 1UL
        }
        return 1UL + FfiConverterUInt.allocationSize(value)
    }

    override fun write(value: UInt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUInt.write(value, buf)
        }
    }
}
