package unnamed

/**
 * The kinds of sign-in an account can be bound to; type is the binding's type as the server names it.
 */
enum class AccountType(val type: String) {
    Email("email"),
    Phone("phone"),
    Apple("apple"),
    Microsoft("microsoft"),
    Google("google"),
    WeChat("wechat"),
}
