/*
 * Encodes and decodes FfiClientOptions as a flat run of fields in a ByteBuffer. read, write and
 * allocationSize each walk the same thirteen fields in the same order: two Booleans, a String, two
 * UInts, then eight optional UInts. allocationSize gives the byte count that write fills, and read
 * consumes the fields in the order write produced them.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiClientOptions : FfiConverterRustBuffer<FfiClientOptions> {
    override fun read(buf: ByteBuffer): FfiClientOptions {
        // The arguments are positional, so their order must match both the FfiClientOptions
        // constructor and the order write emits. Swapping two reads of the same type would still
        // compile but would exchange the two values.
        return FfiClientOptions(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
        )
    }

    /**
     * Each field's size comes from the same converter that write uses for it, so the total matches
     * what write emits. A field added to write but not here would leave the buffer short.
     */
    override fun allocationSize(value: FfiClientOptions) = (
        FfiConverterBoolean.allocationSize(value.debug) +
        FfiConverterBoolean.allocationSize(value.reconnect) +
        FfiConverterString.allocationSize(value.hidDeviceName) +
        FfiConverterUInt.allocationSize(value.hidWidth) +
        FfiConverterUInt.allocationSize(value.hidHeight) +
        FfiConverterOptionalUInt.allocationSize(value.connectTimeoutMs) +
        FfiConverterOptionalUInt.allocationSize(value.connectMaxAttempts) +
        FfiConverterOptionalUInt.allocationSize(value.connectRetryBackoffMs) +
        FfiConverterOptionalUInt.allocationSize(value.discoverDelayMs) +
        FfiConverterOptionalUInt.allocationSize(value.commandTimeoutMs) +
        FfiConverterOptionalUInt.allocationSize(value.downloadIdleReleaseMs) +
        FfiConverterOptionalUInt.allocationSize(value.audioFirstSeq) +
        FfiConverterOptionalUInt.allocationSize(value.audioMaxBuffered)
    )

    /**
     * hidDeviceName sits between the Booleans and the UInts. Because its length varies, it moves
     * the offset of every later field.
     */
    override fun write(value: FfiClientOptions, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.debug, buf)
        FfiConverterBoolean.write(value.reconnect, buf)
        FfiConverterString.write(value.hidDeviceName, buf)
        FfiConverterUInt.write(value.hidWidth, buf)
        FfiConverterUInt.write(value.hidHeight, buf)
        FfiConverterOptionalUInt.write(value.connectTimeoutMs, buf)
        FfiConverterOptionalUInt.write(value.connectMaxAttempts, buf)
        FfiConverterOptionalUInt.write(value.connectRetryBackoffMs, buf)
        FfiConverterOptionalUInt.write(value.discoverDelayMs, buf)
        FfiConverterOptionalUInt.write(value.commandTimeoutMs, buf)
        FfiConverterOptionalUInt.write(value.downloadIdleReleaseMs, buf)
        FfiConverterOptionalUInt.write(value.audioFirstSeq, buf)
        FfiConverterOptionalUInt.write(value.audioMaxBuffered, buf)
    }
}
