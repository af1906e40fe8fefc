/*
 * Serializes an optional FfiRingCommunicationProtocolVersion as a presence tag byte, followed when
 * non-null by the version's own encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion : FfiConverterRustBuffer<FfiRingCommunicationProtocolVersion?> {
    override fun read(buf: ByteBuffer): FfiRingCommunicationProtocolVersion? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFfiRingCommunicationProtocolVersion.read(buf)
    }

    override fun allocationSize(value: FfiRingCommunicationProtocolVersion?): ULong {
        if (value == null) {
            return 1UL
        }
        // The size is the one tag byte plus the nested size, and null costs one byte.
        return 1UL + FfiConverterTypeFfiRingCommunicationProtocolVersion.allocationSize(value)
    }

    override fun write(value: FfiRingCommunicationProtocolVersion?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            // The tag goes first, so read can decide before touching the version's bytes.
            FfiConverterTypeFfiRingCommunicationProtocolVersion.write(value, buf)
        }
    }
}
