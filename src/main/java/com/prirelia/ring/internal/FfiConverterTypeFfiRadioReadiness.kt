/*
 * Encodes readiness as a 4-byte tag. Tag 1 is Ready with no payload; tags 2 (PermissionDenied), 3
 * (RadioOff) and 4 (Unsupported) are each followed by a reason string.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioReadiness : FfiConverterRustBuffer<FfiRadioReadiness> {
    override fun read(buf: ByteBuffer): FfiRadioReadiness {
        // The tag alone picks the case. Ready consumes only those 4 bytes, while cases 2 to 4 go
        // on to read one string from the current buffer position.
        return when (buf.getInt()) {
            1 -> FfiRadioReadiness.Ready
            2 -> FfiRadioReadiness.PermissionDenied(
                FfiConverterString.read(buf),
            )
            3 -> FfiRadioReadiness.RadioOff(
                FfiConverterString.read(buf),
            )
            4 -> FfiRadioReadiness.Unsupported(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Ready is exactly 4 bytes. The three string cases take 4 bytes for the tag plus the encoded
     * size of the reason.
     */
    override fun allocationSize(value: FfiRadioReadiness): ULong = when (value) {
        is FfiRadioReadiness.Ready -> 4UL
        is FfiRadioReadiness.PermissionDenied -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiRadioReadiness.RadioOff -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiRadioReadiness.Unsupported -> 4UL + FfiConverterString.allocationSize(value.reason)
    }

    /**
     * The tags written here must match the read branches one to one. Otherwise the receiving side
     * would decode a different case.
     */
    override fun write(value: FfiRadioReadiness, buf: ByteBuffer) {
        when (value) {
            is FfiRadioReadiness.Ready -> {
                buf.putInt(1)
            }
            is FfiRadioReadiness.PermissionDenied -> {
                buf.putInt(2)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiRadioReadiness.RadioOff -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiRadioReadiness.Unsupported -> {
                buf.putInt(4)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}
