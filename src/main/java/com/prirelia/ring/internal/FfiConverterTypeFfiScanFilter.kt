/*
 * Serializes a scan filter whose only field is a list of service UUID strings.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiScanFilter : FfiConverterRustBuffer<FfiScanFilter> {
    override fun read(buf: ByteBuffer): FfiScanFilter {
        return FfiScanFilter(
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The size is just that of the string list; an empty list still costs whatever the sequence
     * converter writes for it.
     */
    override fun allocationSize(value: FfiScanFilter) = (
        FfiConverterSequenceString.allocationSize(value.serviceUuids)
    )

    override fun write(value: FfiScanFilter, buf: ByteBuffer) {
        // There is one field, so read and write agree trivially on order.
        FfiConverterSequenceString.write(value.serviceUuids, buf)
    }
}
