/*
 * Brings MAC address strings to one uppercase, colon-separated form. It accepts twelve hex digits
 * either bare or as six colon-separated pairs; any other format yields null.
 */
package unnamed

import java.util.Locale

val PlainMacAddressRegex = "^[0-9A-Fa-f]{12}$".toRegex()
val ColonMacAddressRegex = "^[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}$".toRegex()

fun normalizeMacAddress(raw: String?): String? {
    val value = raw?.trim() ?: return null
    val compact = when {
        PlainMacAddressRegex.matches(value) -> value
        ColonMacAddressRegex.matches(value) -> value.replace(":", "")
        else -> return null
    }
    // For example, " a1b2c3d4e5f6 " becomes "A1:B2:C3:D4:E5:F6".
    return compact.uppercase(Locale.ROOT).chunked(2).joinToString(":")
}

fun normalizeMacAddressOrUpper(raw: String): String {
    return normalizeMacAddress(raw) ?: raw.trim().uppercase(Locale.ROOT)
}

fun macAddressesEqual(left: String?, right: String?): Boolean {
    // An invalid left value gives false; an invalid right value becomes null and therefore also
    // compares unequal.
    val normalizedLeft = normalizeMacAddress(left) ?: return false
    val normalizedRight = normalizeMacAddress(right)
    return normalizedLeft == normalizedRight
}
