/*
 * Converts FfiGestureRecordingSessionOptions to and from a ByteBuffer. The mode goes through the
 * FfiGestureRecordingMode converter, then come a Long startKeyCode and four Doubles:
 * startTimeoutMs, doubleTapDedupMs, finishTailMs and idleTimeoutMs.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGestureRecordingSessionOptions : FfiConverterRustBuffer<FfiGestureRecordingSessionOptions> {
    override fun read(buf: ByteBuffer): FfiGestureRecordingSessionOptions {
        // mode is read through the enum converter, so a wire value outside 1 to the entry count
        // throws before any later field is read.
        return FfiGestureRecordingSessionOptions(
            FfiConverterTypeFfiGestureRecordingMode.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: FfiGestureRecordingSessionOptions) = (
        FfiConverterTypeFfiGestureRecordingMode.allocationSize(value.mode) +
        FfiConverterLong.allocationSize(value.startKeyCode) +
        FfiConverterDouble.allocationSize(value.startTimeoutMs) +
        FfiConverterDouble.allocationSize(value.doubleTapDedupMs) +
        FfiConverterDouble.allocationSize(value.finishTailMs) +
        FfiConverterDouble.allocationSize(value.idleTimeoutMs)
    )

    /**
     * The four Doubles share a type, so writing them in a different order than read uses would
     * swap values without any error. For example, startTimeoutMs and idleTimeoutMs could trade
     * places.
     */
    override fun write(value: FfiGestureRecordingSessionOptions, buf: ByteBuffer) {
        FfiConverterTypeFfiGestureRecordingMode.write(value.mode, buf)
        FfiConverterLong.write(value.startKeyCode, buf)
        FfiConverterDouble.write(value.startTimeoutMs, buf)
        FfiConverterDouble.write(value.doubleTapDedupMs, buf)
        FfiConverterDouble.write(value.finishTailMs, buf)
        FfiConverterDouble.write(value.idleTimeoutMs, buf)
    }
}
