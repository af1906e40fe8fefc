/*
 * Wraps the given composable content in a Box and returns it as a new composable lambda.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

fun boxContentLambda(content: @Composable () -> Unit): @Composable () -> Unit = {
    Box {
        content()
    }
}
