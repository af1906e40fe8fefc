/*
 * An ApiClientHolder built from a ClientInfo that also carries a mutable, optional language.
 */
package unnamed

class LanguageConfig(
    accountSession: ClientInfo,
    language: String? = null
) : ApiClientHolder(accountSession) {
    var language: String? = language
}
