package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiException

object HidPixelSize {
    /** The HID screen size the ring is told, which must be a real pixel size. */
    fun requireNonZero(hidWidth: Int, hidHeight: Int): Pair<UInt, UInt> {
        if (hidWidth <= 0 || hidHeight <= 0) {
            throw FfiException.Other("hidWidth/hidHeight must be non-zero pixel sizes")
        }
        return hidWidth.toUInt() to hidHeight.toUInt()
    }
}
