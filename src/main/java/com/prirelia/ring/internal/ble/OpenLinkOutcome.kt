/*
 * The three outcomes an attempt to open a link can report.
 */
package com.prirelia.ring.internal.ble

enum class OpenLinkOutcome {
    Opened,
    Rejected,
    Superseded,
}
