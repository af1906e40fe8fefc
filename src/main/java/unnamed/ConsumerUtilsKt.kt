/*
 * Wraps callback in a FunctionDelegateAdapter, passes it to e1h, and adds the result through a0.
 */
package unnamed

import androidx.compose.ui.Modifier

fun Modifier.addConsumer(callback: (d1h) -> Unit): Modifier = a0(e1h(FunctionDelegateAdapter(callback)))
