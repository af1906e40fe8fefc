/*
 * Serializes a radio snapshot as a power tag, an authorization tag and a list of missing
 * permission strings. Each part is handed to its own converter.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioSnapshot : FfiConverterRustBuffer<FfiRadioSnapshot> {
    override fun read(buf: ByteBuffer): FfiRadioSnapshot {
        return FfiRadioSnapshot(
            FfiConverterTypeFfiRadioPower.read(buf),
            FfiConverterTypeFfiRadioAuthorization.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The two enum parts take 4 bytes each, so the size is 8 plus whatever the permission list
     * needs.
     */
    override fun allocationSize(value: FfiRadioSnapshot) = (
        FfiConverterTypeFfiRadioPower.allocationSize(value.power) +
        FfiConverterTypeFfiRadioAuthorization.allocationSize(value.authorization) +
        FfiConverterSequenceString.allocationSize(value.missingPermissions)
    )

    override fun write(value: FfiRadioSnapshot, buf: ByteBuffer) {
        FfiConverterTypeFfiRadioPower.write(value.power, buf)
        FfiConverterTypeFfiRadioAuthorization.write(value.authorization, buf)
        FfiConverterSequenceString.write(value.missingPermissions, buf)
    }
}
