package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiException

object HidDeviceName {
    const val DEFAULT = "example-ring"

    /** The name the ring shows as a HID device: 1 to 20 bytes of UTF-8. */
    fun requireFits(value: String): String {
        val byteLength = value.toByteArray(Charsets.UTF_8).size
        if (byteLength !in 1..20) {
            throw FfiException.Other("hidDeviceName must contain 1..=20 UTF-8 bytes; got $byteLength")
        }
        return value
    }
}
