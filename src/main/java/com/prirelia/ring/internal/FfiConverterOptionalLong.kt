/*
 * Writes a nullable Long as a one-byte presence tag followed, when present, by its 8-byte value.
 * read treats any nonzero tag as present.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalLong : FfiConverterRustBuffer<Long?> {
    override fun read(buf: ByteBuffer): Long? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterLong.read(buf)
    }

    override fun allocationSize(value: Long?): ULong {
        if (value == null) {
            return 1UL
        }
        // A non-null Long therefore takes 9 bytes.
        return 1UL + FfiConverterLong.allocationSize(value)
    }

    override fun write(value: Long?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterLong.write(value, buf)
        }
    }
}
