/*
 * Holds the client's device, app and locale details, and turns its language tag into a language
 * name for prompts.
 */
package unnamed

data class ClientInfo(
    val channel: String,
    val country: String,
    val language: String,
    val region: String,
    var deviceId: String,
    val source: String? = null,
    val vendor: String? = null,
    val device: String? = null,
    val model: String? = null,
    val appsflyerId: String? = null,
    var firebaseId: String? = null,
    var network: String,
    val os: String = "android",
    val osVersion: String,
    val versionName: String,
    val versionCode: Long,
    val platform: String = "android",
    val bundleId: String,
    var timezone: String? = null,
    val configVersion: Int = 9
) {
    /**
     * Takes the text before the first hyphen (the whole tag if there is none) and matches
     * case-sensitively. For example, "zh-Hant-TW" gives "zh", misses the en and ja checks, and its
     * full tag contains "Hant", so the result is "Traditional Chinese". "zh-CN" gives "Simplified
     * Chinese", and "fr-FR" falls back to "English". The Traditional checks must run before the
     * "zh" check, since every Chinese tag contains "zh".
     */
    val promptLanguage: String
        get() {
            val s = this.language.substringBefore("-", this.language)
            return if (s.startsWith("en", false)) {
                "English"
            } else if (s.startsWith("ja", false)) {
                "Japanese"
            } else if (this.language.contains("Hant", false) || this.language.contains("zh-TW", false) || this.language.contains("zh-HK", false) || this.language.contains("zh-MO", false)) {
                "Traditional Chinese"
            } else if (s.contains("Hans", false) || s.contains("zh", false)) {
                "Simplified Chinese"
            } else {
                "English"
            }
        }

    companion object {
        /**
         * Process-wide mutable value shared by every instance; starts empty.
         */
        var currentFirebaseId = ""

        /** The app's language as a tag (its own choice, else the phone's), e.g. "en-US". */
        fun language(context: android.content.Context): String =
            getCurrentLanguageTag() ?: context.getCurrentAppLocale().toLanguageTag()
    }
}
