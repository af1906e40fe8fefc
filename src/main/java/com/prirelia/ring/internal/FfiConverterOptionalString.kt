/*
 * Serializes a nullable String as a presence tag followed, when non-null, by the 4-byte length and
 * UTF-8 bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        }
        // This is an upper bound, e.g. 1 + 4 + 3 * 2 = 11 for a two-character string. write uses
        // only what the encoding needs.
        return 1UL + FfiConverterString.allocationSize(value)
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
