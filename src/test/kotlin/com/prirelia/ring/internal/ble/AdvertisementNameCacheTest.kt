/*
 * Checks AdvertisementNameCache's lookup timing against a fake clock. A failed name lookup for an
 * address is not retried until unknownRetryMs has passed, and an advertised name is returned
 * without any lookup.
 */
package com.prirelia.ring.internal.ble

import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertisementNameCacheTest {
    @Test
    fun unknownNameIsLookedUpAgainOnlyAfterTheRetryDelay() {
        // The app's resources load from the apk that the build makes.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("Prirelia", context.getString(R.string.app_name))

        var now = 0L
        var lookups = 0
        // nowMs reads the local now, so assigning now moves the cache's time; the first lookup, at
        // 0, finds nothing.
        val cache = AdvertisementNameCache(unknownRetryMs = 1_000, nowMs = { now })
        assertNull(cache.resolve("AA", null) { lookups++; null })
        now = 999
        // At 999 ms, one short of the 1 000 ms delay, the lookup is skipped, which is why lookups
        // ends at 2 and not 3.
        assertNull(cache.resolve("AA", null) { lookups++; "Ring" })
        now = 1_000
        assertEquals("Ring", cache.resolve("AA", null) { lookups++; "Ring" })
        assertEquals(2, lookups)
        // error() would throw if the lookup ran, so this passes only when a non-null advertised
        // name is returned as it is.
        assertEquals("Adv", cache.resolve("AA", "Adv") { error("not looked up") })
    }
}
