/*
 * Carries UShort as a signed Short natively and as two buffer bytes; lower(65535u) gives -1 and
 * lift(-1) gives 65535u, so round trips never lose a value.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterUShort : FfiConverter<UShort, Short> {
    override fun lift(value: Short): UShort = value.toUShort()

    override fun read(buf: ByteBuffer): UShort = lift(buf.getShort())

    override fun lower(value: UShort): Short = value.toShort()

    override fun allocationSize(value: UShort) = 2UL

    override fun write(value: UShort, buf: ByteBuffer) {
        buf.putShort(value.toShort())
    }
}
