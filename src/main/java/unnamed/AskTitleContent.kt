/*
 * Holds an optional, mutable title that defaults to null.
 */
package unnamed

data class AskTitleContent (
        var title: String? = null
)
