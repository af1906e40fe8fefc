/*
 * The stages a BLE link passes through, which DisconnectPolicy reads.
 */
package com.prirelia.ring.internal.ble

enum class BleLinkPhase {
    Idle,
    Connecting,
    Disconnecting,
    Established,
}
