/*
 * When variant is 0, it returns whether a SignInAccount's provider is "google"; any other variant
 * casts its argument to CallbackArgument and returns Unit.
 */
package unnamed

class ProviderFilter(val variant: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any =
        when (variant) {
            0 -> {
                val account = o as SignInAccount
                account.provider == "google"
            }
            else -> {
                o as CallbackArgument
                Unit
            }
        }
}
