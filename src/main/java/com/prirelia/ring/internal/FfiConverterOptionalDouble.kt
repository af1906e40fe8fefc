/*
 * Serializes a nullable Double as a tag byte, with 0 meaning null, and the 8-byte value follows
 * only when the tag is nonzero.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalDouble : FfiConverterRustBuffer<Double?> {
    override fun read(buf: ByteBuffer): Double? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterDouble.read(buf)
    }

    override fun allocationSize(value: Double?): ULong {
        if (value == null) {
            return 1UL
        }
        // A present value takes 1 + 8 = 9 bytes, while null takes only 1.
        return 1UL + FfiConverterDouble.allocationSize(value)
    }

    override fun write(value: Double?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterDouble.write(value, buf)
        }
    }
}
