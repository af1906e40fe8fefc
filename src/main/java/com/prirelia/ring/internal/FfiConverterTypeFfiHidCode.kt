/*
 * Converts FfiHidCode to and from a ByteBuffer. It sends a raw byte array, then two optional
 * UBytes (touchBits and gestureBits), then ten optional Booleans: five touch flags and five
 * gesture flags. read, write and allocationSize keep the same thirteen-field order, and each
 * optional field is encoded on its own whether or not it is set.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiHidCode : FfiConverterRustBuffer<FfiHidCode> {
    override fun read(buf: ByteBuffer): FfiHidCode {
        // The ten optional Booleans are read purely by position, and the constructor's parameter
        // order decides which flag each one fills. A new flag must be inserted at the same place
        // here, in write and in allocationSize.
        return FfiHidCode(
            FfiConverterByteArray.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * raw comes first and its length varies, so every later field starts at an offset set by the
     * size of raw.
     */
    override fun allocationSize(value: FfiHidCode) = (
        FfiConverterByteArray.allocationSize(value.raw) +
        FfiConverterOptionalUByte.allocationSize(value.touchBits) +
        FfiConverterOptionalUByte.allocationSize(value.gestureBits) +
        FfiConverterOptionalBoolean.allocationSize(value.touchPhotograph) +
        FfiConverterOptionalBoolean.allocationSize(value.touchShortVideo) +
        FfiConverterOptionalBoolean.allocationSize(value.touchMusic) +
        FfiConverterOptionalBoolean.allocationSize(value.touchPpt) +
        FfiConverterOptionalBoolean.allocationSize(value.touchAudio) +
        FfiConverterOptionalBoolean.allocationSize(value.gesturePhotograph) +
        FfiConverterOptionalBoolean.allocationSize(value.gestureShortVideo) +
        FfiConverterOptionalBoolean.allocationSize(value.gestureMusic) +
        FfiConverterOptionalBoolean.allocationSize(value.gesturePpt) +
        FfiConverterOptionalBoolean.allocationSize(value.gestureSnapFingers)
    )

    /**
     * The two groups are not mirror images: the touch flags end with touchAudio and the gesture
     * flags end with gestureSnapFingers. Keep each flag in its own slot.
     */
    override fun write(value: FfiHidCode, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.raw, buf)
        FfiConverterOptionalUByte.write(value.touchBits, buf)
        FfiConverterOptionalUByte.write(value.gestureBits, buf)
        FfiConverterOptionalBoolean.write(value.touchPhotograph, buf)
        FfiConverterOptionalBoolean.write(value.touchShortVideo, buf)
        FfiConverterOptionalBoolean.write(value.touchMusic, buf)
        FfiConverterOptionalBoolean.write(value.touchPpt, buf)
        FfiConverterOptionalBoolean.write(value.touchAudio, buf)
        FfiConverterOptionalBoolean.write(value.gesturePhotograph, buf)
        FfiConverterOptionalBoolean.write(value.gestureShortVideo, buf)
        FfiConverterOptionalBoolean.write(value.gestureMusic, buf)
        FfiConverterOptionalBoolean.write(value.gesturePpt, buf)
        FfiConverterOptionalBoolean.write(value.gestureSnapFingers, buf)
    }
}
