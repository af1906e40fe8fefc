/*
 * Pairs a scan callback with its ULong session id.
 */
package com.prirelia.ring.internal.ble

class ScanSession<Callback : Any>(
    val id: ULong,
    val callback: Callback,
)
