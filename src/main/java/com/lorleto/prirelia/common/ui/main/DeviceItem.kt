package com.lorleto.prirelia.common.ui.main

import com.prirelia.ring.sdk.BatteryStatus
import unnamed.CardBatteryState
import unnamed.ConnectionState

/**
 * Models a listed device as either a card keyed by mac or a ring keyed by id. The ring carries the
 * ring SDK's own connection state type.
 */
sealed interface DeviceItem {
    data class Card(
        val mac: String,
        val state: ConnectionState,
        val battery: CardBatteryState?,
        val onlineCount: Int,
    ) : DeviceItem

    data class Ring(
        val id: String,
        val state: com.prirelia.ring.sdk.ConnectionState,
        val batteryStatus: BatteryStatus?,
        val batteryLevel: Int?,
        val onlineCount: Int,
    ) : DeviceItem
}
