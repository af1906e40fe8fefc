/*
 * Serializes a nullable ByteArray as a tag byte, 0 for null and 1 otherwise, followed for non-null
 * values by the length-prefixed bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalByteArray : FfiConverterRustBuffer<ByteArray?> {
    override fun read(buf: ByteBuffer): ByteArray? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterByteArray.read(buf)
    }

    override fun allocationSize(value: ByteArray?): ULong {
        if (value == null) {
            return 1UL
        }
        // This is the tag plus 4 + size, so an empty array takes 5 bytes and null takes 1.
        return 1UL + FfiConverterByteArray.allocationSize(value)
    }

    override fun write(value: ByteArray?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterByteArray.write(value, buf)
        }
    }
}
