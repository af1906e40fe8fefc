/*
 * Maps each login provider key to a label resource and a function that builds a description of the
 * user's bound account. getByValue turns a stored key back into an entry. Each entry other than
 * NONE prefixes its localized provider name to the matching binding's identifier, or to its name
 * for WECHAT. If there is no binding, the string template renders the text "null", for example
 * "Google: null".
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.lorleto.prirelia.R

enum class LoginProvider(val value: String, @StringRes val label: Int, val getDesc: (Context, UserProfile) -> String) {

    /**
     * NONE prefers the email, then the phone, and only shows the no_login string when both are
     * null.
     */
    NONE("none", R.string.no_login, { context, userInfo ->
        userInfo.email ?: userInfo.phone ?: context.getString(R.string.no_login)
    }),

    EMAIL(
        "email",
        R.string.waveline,
        { context, userInfo -> "${context.getString(R.string.waveline)}: ${userInfo.getAccountBinding(AccountType.Email.type)?.identifier}" }),


    PHONE(
        "phone",
        R.string.sms,
        { context, userInfo -> "${context.getString(R.string.sms)}: ${userInfo.getAccountBinding(AccountType.Phone.type)?.identifier}" }),


    APPLE(
        "apple",
        R.string.apple,
        { context, userInfo -> "${context.getString(R.string.apple)}: ${userInfo.getAccountBinding(AccountType.Apple.type)?.identifier}" }),


    MICROSOFT(
        "microsoft",
        R.string.apple,
        { context, userInfo -> "${context.getString(R.string.microsoft)}: ${userInfo.getAccountBinding(AccountType.Microsoft.type)?.identifier}" }),


    GOOGLE(
        "google",
        R.string.google,
        { context, userInfo -> "${context.getString(R.string.google)}: ${userInfo.getAccountBinding(AccountType.Google.type)?.identifier}" }),


    WECHAT(
        "wechat",
        R.string.wechat,
        { context, userInfo -> "${context.getString(R.string.wechat)}: ${userInfo.getAccountBinding(AccountType.WeChat.type)?.name}" }),


    ;

    companion object {
        fun getByValue(value: String?): LoginProvider {
            // The first entry with an equal key wins. A null or unknown key falls back to NONE,
            // e.g. "google" gives GOOGLE and "x" gives NONE.
            return entries.find { it.value == value } ?: NONE
        }
    }
}
