/*
 * Maps the communication protocol version enum to a 4-byte tag of ordinal plus one, so the first
 * entry travels as 1.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRingCommunicationProtocolVersion : FfiConverterRustBuffer<FfiRingCommunicationProtocolVersion> {
    /**
     * Tags outside 1 to entries.size throw RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        FfiRingCommunicationProtocolVersion.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiRingCommunicationProtocolVersion) = 4UL

    override fun write(value: FfiRingCommunicationProtocolVersion, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
