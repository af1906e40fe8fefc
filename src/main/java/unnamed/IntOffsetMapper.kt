package unnamed

import kotlin.jvm.internal.Lambda

class IntOffsetMapper(val mapper: (Int) -> Int) : Lambda<DragEvent2>(1),
    (DragEvent2) -> DragEvent2 {

    // Maps the low 32 bits of the packed value and keeps the high 32 bits.
    override fun invoke(offset: DragEvent2): DragEvent2 {
        val packed = offset.packedValue
        val mappedLow = mapper((packed and 0xffffffffL).toInt())
        // The mask stops a negative mapped value from sign-extending into the high half.
        return DragEvent2((mappedLow.toLong() and 0xffffffffL) or ((packed shr 32).toInt().toLong() shl 32))
    }
}
