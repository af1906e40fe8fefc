package com.prirelia.ring.internal.ble

/**
 * A pending GATT teardown and the link generation it belongs to.
 */
internal class PendingTeardown(
    val teardownId: ULong,
    val generation: Int,
)
