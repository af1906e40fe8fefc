/*
 * Converts FfiDownloadResult to and from a ByteBuffer as five fields in fixed order: name, the
 * data bytes, an optional fileType, codecKind and the suspicious flag. read, write and
 * allocationSize list the fields identically, and the positional arguments in read must follow the
 * constructor's parameter order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiDownloadResult : FfiConverterRustBuffer<FfiDownloadResult> {
    override fun read(buf: ByteBuffer): FfiDownloadResult {
        return FfiDownloadResult(
            FfiConverterString.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: FfiDownloadResult) = (
        FfiConverterString.allocationSize(value.name) +
        FfiConverterByteArray.allocationSize(value.data) +
        FfiConverterOptionalString.allocationSize(value.fileType) +
        FfiConverterString.allocationSize(value.codecKind) +
        FfiConverterBoolean.allocationSize(value.suspicious)
    )

    /**
     * data comes before the optional fileType, so a reader must consume the whole byte array
     * before it reaches fileType.
     */
    override fun write(value: FfiDownloadResult, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterByteArray.write(value.data, buf)
        FfiConverterOptionalString.write(value.fileType, buf)
        FfiConverterString.write(value.codecKind, buf)
        FfiConverterBoolean.write(value.suspicious, buf)
    }
}
