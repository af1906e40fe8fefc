/*
 * Closed set of device selections: none, a ring shown or selected by id, or a card by MAC.
 */
package com.lorleto.prirelia.common.ui.settings.devices

sealed interface DeviceSelection {

    data object None : DeviceSelection

    data class ShowRing(val id: String) : DeviceSelection

    data class SelectRing(val id: String) : DeviceSelection

    data class SelectCard(val mac: String) : DeviceSelection
}
