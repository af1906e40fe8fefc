/*
 * Serializes a ByteArray into a RustBuffer as a 4-byte length followed by the raw bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr
    }

    /**
     * A 3-byte array needs 4 + 3 = 7 bytes.
     */
    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}
