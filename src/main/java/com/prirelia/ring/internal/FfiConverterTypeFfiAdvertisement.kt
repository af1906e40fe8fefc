/*
 * Serializes an FfiAdvertisement as its six fields in a fixed order: id, name, localName, rssi,
 * manufacturerData, serviceUuids. read, allocationSize and write must keep that order and those
 * converters, since nothing marks where a field ends.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiAdvertisement : FfiConverterRustBuffer<FfiAdvertisement> {
    override fun read(buf: ByteBuffer): FfiAdvertisement {
        // The constructor arguments are positional, so the reads must follow FfiAdvertisement's
        // parameter order.
        return FfiAdvertisement(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterShort.read(buf),
            FfiConverterSequenceByteArray.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * For example, id "a1" (4 + 6), two null names (1 + 1), rssi (2), and empty data and UUID
     * lists (4 + 4) give an upper bound of 22 bytes.
     */
    override fun allocationSize(value: FfiAdvertisement) = (
        FfiConverterString.allocationSize(value.id) +
        FfiConverterOptionalString.allocationSize(value.name) +
        FfiConverterOptionalString.allocationSize(value.localName) +
        FfiConverterShort.allocationSize(value.rssi) +
        FfiConverterSequenceByteArray.allocationSize(value.manufacturerData) +
        FfiConverterSequenceString.allocationSize(value.serviceUuids)
    )

    override fun write(value: FfiAdvertisement, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterOptionalString.write(value.localName, buf)
        FfiConverterShort.write(value.rssi, buf)
        FfiConverterSequenceByteArray.write(value.manufacturerData, buf)
        FfiConverterSequenceString.write(value.serviceUuids, buf)
    }
}
