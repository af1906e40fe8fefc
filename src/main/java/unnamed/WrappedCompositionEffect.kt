/*
 * Reads the composition's owner view and invokes a() on its A member.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

suspend fun WrappedCompositionEffect(composition: WrappedComposition) {
    val view: AndroidComposeView = composition.owner
    view.A.a()
}
