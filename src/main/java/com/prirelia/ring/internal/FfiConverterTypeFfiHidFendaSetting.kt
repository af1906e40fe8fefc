/*
 * Converts FfiHidFendaSetting, four UBytes sh, xh, dxz and nyn, to and from a ByteBuffer in that
 * order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiHidFendaSetting : FfiConverterRustBuffer<FfiHidFendaSetting> {
    /**
     * All four fields share a type, so only their order tells them apart. Reading them in a
     * different order from write would swap values without any error.
     */
    override fun read(buf: ByteBuffer): FfiHidFendaSetting {
        return FfiHidFendaSetting(
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FfiHidFendaSetting) = (
        FfiConverterUByte.allocationSize(value.sh) +
        FfiConverterUByte.allocationSize(value.xh) +
        FfiConverterUByte.allocationSize(value.dxz) +
        FfiConverterUByte.allocationSize(value.nyn)
    )

    override fun write(value: FfiHidFendaSetting, buf: ByteBuffer) {
        FfiConverterUByte.write(value.sh, buf)
        FfiConverterUByte.write(value.xh, buf)
        FfiConverterUByte.write(value.dxz, buf)
        FfiConverterUByte.write(value.nyn, buf)
    }
}
