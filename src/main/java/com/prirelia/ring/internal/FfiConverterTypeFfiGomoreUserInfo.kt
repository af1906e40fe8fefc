/*
 * Converts FfiGomoreUserInfo to and from a ByteBuffer as seven small integer fields. These are
 * four UBytes (age, sex, height and weight), a Short maximumHeartRate, and two Bytes,
 * normalHeartRate and maximalOxygenUptake. read, write and allocationSize keep that order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGomoreUserInfo : FfiConverterRustBuffer<FfiGomoreUserInfo> {
    /**
     * The Short is the only field wider than one byte. Reading it in the wrong slot would shift
     * every field after it.
     */
    override fun read(buf: ByteBuffer): FfiGomoreUserInfo {
        return FfiGomoreUserInfo(
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterShort.read(buf),
            FfiConverterByte.read(buf),
            FfiConverterByte.read(buf),
        )
    }

    /**
     * Every field has a fixed-width type, so the total does not vary with the values.
     */
    override fun allocationSize(value: FfiGomoreUserInfo) = (
        FfiConverterUByte.allocationSize(value.age) +
        FfiConverterUByte.allocationSize(value.sex) +
        FfiConverterUByte.allocationSize(value.height) +
        FfiConverterUByte.allocationSize(value.weight) +
        FfiConverterShort.allocationSize(value.maximumHeartRate) +
        FfiConverterByte.allocationSize(value.normalHeartRate) +
        FfiConverterByte.allocationSize(value.maximalOxygenUptake)
    )

    override fun write(value: FfiGomoreUserInfo, buf: ByteBuffer) {
        FfiConverterUByte.write(value.age, buf)
        FfiConverterUByte.write(value.sex, buf)
        FfiConverterUByte.write(value.height, buf)
        FfiConverterUByte.write(value.weight, buf)
        FfiConverterShort.write(value.maximumHeartRate, buf)
        FfiConverterByte.write(value.normalHeartRate, buf)
        FfiConverterByte.write(value.maximalOxygenUptake, buf)
    }
}
