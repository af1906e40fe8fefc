/*
 * Serializes a nullable UShort as a 0/1 tag byte followed, only when present, by
 * FfiConverterUShort's encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalUShort : FfiConverterRustBuffer<UShort?> {
    override fun read(buf: ByteBuffer): UShort? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUShort.read(buf)
    }

    override fun allocationSize(value: UShort?): ULong {
        if (value == null) {
            return 1UL
        }
        // A present value costs one tag byte more than FfiConverterUShort's own size, while null
        // costs 1.
        return 1UL + FfiConverterUShort.allocationSize(value)
    }

    override fun write(value: UShort?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUShort.write(value, buf)
        }
    }
}
