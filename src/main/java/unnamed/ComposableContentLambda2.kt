/*
 * Invoking it runs the stored composable content with a fresh EmptyMarker3 receiver.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ComposableContentLambda2(
    val content: @Composable ItemScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        val itemScope = EmptyMarker3()
        content(itemScope)
    }
}
