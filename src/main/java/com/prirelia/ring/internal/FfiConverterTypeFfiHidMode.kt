/*
 * Converts FfiHidMode, three UBytes touch, gesture and system, to and from a ByteBuffer in that
 * order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiHidMode : FfiConverterRustBuffer<FfiHidMode> {
    /**
     * The three reads are the same type, so position alone decides which field each value fills;
     * write must match.
     */
    override fun read(buf: ByteBuffer): FfiHidMode {
        return FfiHidMode(
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FfiHidMode) = (
        FfiConverterUByte.allocationSize(value.touch) +
        FfiConverterUByte.allocationSize(value.gesture) +
        FfiConverterUByte.allocationSize(value.system)
    )

    override fun write(value: FfiHidMode, buf: ByteBuffer) {
        FfiConverterUByte.write(value.touch, buf)
        FfiConverterUByte.write(value.gesture, buf)
        FfiConverterUByte.write(value.system, buf)
    }
}
