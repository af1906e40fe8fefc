/*
 * Turns connection failures into BleErrorCode values. mapConnectionFailure walks the throwable's
 * cause chain and checks for typed FfiException kinds in a fixed priority order. It also recurses
 * into aggregated errors and then falls back to keyword matching of messages through
 * mapMessageToFailureCode, which uses isTimeoutMessage. A null result means no code is produced.
 */
package unnamed

import com.prirelia.ring.internal.FfiException
import com.prirelia.ring.sdk.RingDeviceManagerAggregateException
import java.util.Locale

/**
 * Checks run in order, so text containing both "timeout" and "cancel" maps to
 * BleConnectionTimeout, and text matching none of the keywords returns fallback.
 */
fun mapMessageToFailureCode(message: String, fallback: BleErrorCode): BleErrorCode {
    val lower = message.lowercase(Locale.ROOT)
    return when {
        isTimeoutMessage(lower) -> BleErrorCode.BleConnectionTimeout
        "cancel" in lower -> BleErrorCode.BleConnectionInterrupted
        "sessioninvalid" in lower ||
            "session invalid" in lower ||
            "client must be recreated" in lower -> BleErrorCode.BleSessionInvalid
        "already managed" in lower ||
            "ownership" in lower ||
            "owned" in lower ||
            "unreleased" in lower ||
            "未受管理" in lower -> BleErrorCode.PreviousConnectionUnreleased
        else -> fallback
    }
}

fun isTimeoutMessage(message: String): Boolean {
    val lowerMessage = message.lowercase(Locale.ROOT)
    return "timeout" in lowerMessage || "timed out" in lowerMessage
}

fun mapConnectionFailure(throwable: Throwable): BleErrorCode? {
    // Each check below walks the sequence again from the top, so the order of checks sets the
    // priority, not how deep the matching cause sits.
    val causes = generateSequence(throwable) { it.cause }
    // Permission and radio-off failures give null rather than a code.
    if (causes.any { it is FfiException.PermissionDenied }) {
        return null
    }
    if (causes.any { it is FfiException.RadioOff }) {
        return null
    }
    if (causes.any { it is FfiException.SessionInvalid }) {
        return BleErrorCode.BleSessionInvalid
    }
    causes.firstOrNull { it is FfiException.Timeout }?.let {
        return BleErrorCode.BleConnectionTimeout
    }
    if (causes.any { it is FfiException.Cancelled }) {
        return BleErrorCode.BleConnectionInterrupted
    }
    causes.filterIsInstance<FfiException.GattTransient>().firstOrNull()?.let {
        return if (isTimeoutMessage(it.reason)) {
            BleErrorCode.BleConnectionTimeout
        } else {
            BleErrorCode.OtherBleError
        }
    }
    causes.filterIsInstance<FfiException.Other>().firstOrNull()?.let {
        return mapMessageToFailureCode(it.reason, BleErrorCode.OtherBleError)
    }
    // Each aggregated error is mapped recursively and the first non-null code wins; if none yields
    // one, control falls through to message matching.
    causes.firstOrNull { it is RingDeviceManagerAggregateException }?.let {
        (it as RingDeviceManagerAggregateException).errors
            ?.asSequence()
            ?.mapNotNull(::mapConnectionFailure)
            ?.firstOrNull()
            ?.let { code -> return code }
    }

    // Only the top message and its direct cause's message are joined, e.g. "Connect failed" plus
    // "timed out" gives BleConnectionTimeout.
    return mapMessageToFailureCode(
        listOf(throwable.message, throwable.cause?.message)
            .filterNotNull()
            .joinToString(" "),
        BleErrorCode.OtherBleError,
    )
}
