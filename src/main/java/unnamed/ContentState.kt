/*
 * Content is either Empty or Ready with text, so a when over it can be exhaustive.
 */
package unnamed

sealed class ContentState {
    data object Empty : ContentState()

    data class Ready(
        val text: String
    ) : ContentState()
}
