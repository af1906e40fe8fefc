/*
 * Serializes an FfiBatteryChargingState as a 4-byte number, one more than its ordinal.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiBatteryChargingState : FfiConverterRustBuffer<FfiBatteryChargingState> {
    override fun read(buf: ByteBuffer) = try {
        FfiBatteryChargingState.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiBatteryChargingState) = 4UL

    override fun write(value: FfiBatteryChargingState, buf: ByteBuffer) {
        // The first entry is written as 1, the second as 2, and so on. read subtracts one to undo
        // this.
        buf.putInt(value.ordinal + 1)
    }
}
