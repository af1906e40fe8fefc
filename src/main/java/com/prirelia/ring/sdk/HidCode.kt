/*
 * Holds one HID code read from the ring: its raw bytes, optional touch and gesture bit fields, and
 * a nullable flag for each touch or gesture action.
 */
package com.prirelia.ring.sdk

data class HidCode(
    val raw: ByteArray,
    val touchBits: UByte?,
    val gestureBits: UByte?,
    val touchPhotograph: Boolean?,
    val touchShortVideo: Boolean?,
    val touchMusic: Boolean?,
    val touchPpt: Boolean?,
    val touchAudio: Boolean?,
    val gesturePhotograph: Boolean?,
    val gestureShortVideo: Boolean?,
    val gestureMusic: Boolean?,
    val gesturePpt: Boolean?,
    val gestureSnapFingers: Boolean?,
)
