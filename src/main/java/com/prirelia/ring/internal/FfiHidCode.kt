/*
 * Carries a HID code as raw bytes, together with nullable touch and gesture bit values and
 * nullable flags for each touch and gesture action.
 */
package com.prirelia.ring.internal

data class FfiHidCode(
    var raw: ByteArray,
    var touchBits: UByte?,
    var gestureBits: UByte?,
    var touchPhotograph: Boolean?,
    var touchShortVideo: Boolean?,
    var touchMusic: Boolean?,
    var touchPpt: Boolean?,
    var touchAudio: Boolean?,
    var gesturePhotograph: Boolean?,
    var gestureShortVideo: Boolean?,
    var gestureMusic: Boolean?,
    var gesturePpt: Boolean?,
    var gestureSnapFingers: Boolean?,
) {
    companion object
}
