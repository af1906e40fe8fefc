package com.prirelia.ring.internal

import java.nio.ByteBuffer

/**
 * Passes a Double across the FFI unchanged, and it occupies 8 bytes inside a serialized buffer.
 */
object FfiConverterDouble : FfiConverter<Double, Double> {
    override fun lift(value: Double): Double = value

    override fun read(buf: ByteBuffer): Double = lift(buf.getDouble())

    override fun lower(value: Double): Double = value

    override fun allocationSize(value: Double) = 8UL

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }
}
