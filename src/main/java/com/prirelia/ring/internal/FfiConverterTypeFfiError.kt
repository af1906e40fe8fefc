/*
 * Converts FfiException subclasses to and from a ByteBuffer as a 4-byte tag followed by the
 * variant's reason string. The tags run from 1 for Timeout to 13 for Other. read, allocationSize
 * and write must each map the same tag to the same variant, so the three when blocks have to
 * change together. Every variant here carries exactly one String, so an encoded error is always a
 * tag plus one string.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiError : FfiConverterRustBuffer<FfiException> {
    override fun read(buf: ByteBuffer): FfiException {
        // The tag is read first and decides which subclass is built. The reason string follows it
        // in the buffer and is read inside the chosen branch.
        return when (buf.getInt()) {
            1 -> FfiException.Timeout(
                FfiConverterString.read(buf),
            )
            2 -> FfiException.Cancelled(
                FfiConverterString.read(buf),
            )
            3 -> FfiException.StateConflict(
                FfiConverterString.read(buf),
            )
            // For example, a buffer starting with the int 4 yields ProtocolMismatch, whose reason
            // is the string that follows.
            4 -> FfiException.ProtocolMismatch(
                FfiConverterString.read(buf),
            )
            5 -> FfiException.DeviceFailure(
                FfiConverterString.read(buf),
            )
            6 -> FfiException.InvalidArgument(
                FfiConverterString.read(buf),
            )
            7 -> FfiException.DataIntegrity(
                FfiConverterString.read(buf),
            )
            8 -> FfiException.Internal(
                FfiConverterString.read(buf),
            )
            9 -> FfiException.PermissionDenied(
                FfiConverterString.read(buf),
            )
            10 -> FfiException.RadioOff(
                FfiConverterString.read(buf),
            )
            11 -> FfiException.SessionInvalid(
                FfiConverterString.read(buf),
            )
            12 -> FfiException.GattTransient(
                FfiConverterString.read(buf),
            )
            // 13 is the highest tag accepted. Any other value, including 0 or a negative number,
            // falls through to the else branch, which throws without reading the string.
            13 -> FfiException.Other(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch adds the same 4 bytes for the tag written by putInt in write, plus the size of
     * the reason string.
     */
    override fun allocationSize(value: FfiException): ULong = when (value) {
        is FfiException.Timeout -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.Cancelled -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.StateConflict -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.ProtocolMismatch -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.DeviceFailure -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.InvalidArgument -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.DataIntegrity -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.Internal -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.PermissionDenied -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.RadioOff -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.SessionInvalid -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.GattTransient -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiException.Other -> 4UL + FfiConverterString.allocationSize(value.reason)
    }

    /**
     * Each branch puts the tag before the reason so that read can pick the subclass before it
     * reads the string. The numbers used here must equal those in read.
     */
    override fun write(value: FfiException, buf: ByteBuffer) {
        when (value) {
            is FfiException.Timeout -> {
                // Tags start at 1, not 0, matching the first branch in read.
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.Cancelled -> {
                buf.putInt(2)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.StateConflict -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.ProtocolMismatch -> {
                buf.putInt(4)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.DeviceFailure -> {
                buf.putInt(5)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.InvalidArgument -> {
                buf.putInt(6)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.DataIntegrity -> {
                buf.putInt(7)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.Internal -> {
                buf.putInt(8)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.PermissionDenied -> {
                buf.putInt(9)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.RadioOff -> {
                buf.putInt(10)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.SessionInvalid -> {
                buf.putInt(11)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.GattTransient -> {
                buf.putInt(12)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiException.Other -> {
                buf.putInt(13)
                // 13 is the last tag, the same one read maps to Other.
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}
