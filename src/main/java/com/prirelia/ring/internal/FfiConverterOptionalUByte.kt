/*
 * Serializes a nullable UByte as a presence tag byte, 0 for null and 1 otherwise, followed when
 * present by FfiConverterUByte's encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalUByte : FfiConverterRustBuffer<UByte?> {
    override fun read(buf: ByteBuffer): UByte? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUByte.read(buf)
    }

    override fun allocationSize(value: UByte?): ULong {
        if (value == null) {
            return 1UL
        }
        // A present value costs one tag byte more than FfiConverterUByte's own size.
        return 1UL + FfiConverterUByte.allocationSize(value)
    }

    override fun write(value: UByte?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUByte.write(value, buf)
        }
    }
}
