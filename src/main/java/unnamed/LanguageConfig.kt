package unnamed

class LanguageConfig(
    accountSession: AccountSession,
    language: String? = null
) : BaseDeviceState(accountSession) {
    /**
     * Mutable, and null when no language is given.
     */
    var language: String? = language
}
