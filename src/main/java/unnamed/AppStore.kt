/*
 * Enumerates store sources, pairing each stored string value with a label function that may read
 * localized text from a Context.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

enum class AppStore(
    val value: String,
    val getLabel: (Context) -> String,
) {
    UNKNOWN("Unknown", { context -> context.getLocalizedString(R.string.settings_none) }),
    APPLE("Apple", { "App Store" }),
    WECHAT("Wechat", { context -> context.getLocalizedString(2132017925) }),
    ALIPAY("Alipay", { context -> context.getLocalizedString(2132017847) }),
    GOOGLE_PLAY("GooglePlay", { "Google Play" });

    companion object {
        fun getByValue(s: String): AppStore {
            // This is an exact, case-sensitive match on value, and any unmatched string yields
            // UNKNOWN.
            return entries.firstOrNull { it.value == s } ?: UNKNOWN
        }
    }
}
