/*
 * Converts FfiJmCollectionState, three UBytes night, morning and afternoon, to and from a
 * ByteBuffer in that order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiJmCollectionState : FfiConverterRustBuffer<FfiJmCollectionState> {
    /**
     * The three fields share a type, so reordering these reads against write would swap values
     * silently.
     */
    override fun read(buf: ByteBuffer): FfiJmCollectionState {
        return FfiJmCollectionState(
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FfiJmCollectionState) = (
        FfiConverterUByte.allocationSize(value.night) +
        FfiConverterUByte.allocationSize(value.morning) +
        FfiConverterUByte.allocationSize(value.afternoon)
    )

    override fun write(value: FfiJmCollectionState, buf: ByteBuffer) {
        FfiConverterUByte.write(value.night, buf)
        FfiConverterUByte.write(value.morning, buf)
        FfiConverterUByte.write(value.afternoon, buf)
    }
}
