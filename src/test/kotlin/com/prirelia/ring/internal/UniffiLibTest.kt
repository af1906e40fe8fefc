package com.prirelia.ring.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UniffiLibTest {
    @Test
    fun nativeCoreLoadsPassesItsChecksAndRoundTripsABuffer() {
        // Loading binds the library and runs the contract version and checksum checks.
        val lowered = FfiConverterString.lower("ring é")
        assertEquals("ring é", FfiConverterString.lift(lowered))
    }
}
