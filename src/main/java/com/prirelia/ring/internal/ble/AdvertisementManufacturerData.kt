/*
 * Packs each manufacturer record into bytes as the company id's low byte, then its high byte, then
 * the payload. A null payload yields just the two id bytes.
 */
package com.prirelia.ring.internal.ble

/** Manufacturer records of an advertisement, each as its little-endian company id then payload. */
object AdvertisementManufacturerData {
    fun flatten(manufacturerCount: Int, companyIdAt: (Int) -> Int, payloadAt: (Int) -> ByteArray?): List<ByteArray> =
        if (manufacturerCount <= 0) emptyList() else (0 until manufacturerCount).map { encode(companyIdAt(it), payloadAt(it)) }

    fun encode(companyId: Int, payload: ByteArray?): ByteArray {
        val body = payload ?: ByteArray(0)
        val out = ByteArray(body.size + 2)
        out[0] = (companyId and 0xFF).toByte()
        // Example: companyId 0x1234 gives the bytes 0x34 then 0x12.
        out[1] = (companyId shr 8 and 0xFF).toByte()
        body.copyInto(out, 2)
        return out
    }
}
