/*
 * Holds no state and adds no layout of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.FiniteAnimationSpec

/**
 * Forwards its arguments to [LayoutContent].
 */
@Composable
fun ComposableContentLambda6(
    model: Any?,
    modifier: Modifier,
    loading: FiniteAnimationSpec<Float>?,
    contentDescription: String?,
    placeholder: ComposableLambdaImpl?,
){
    // Arguments are passed by position, so their order must match LayoutContent's parameters. A
    // null loading spec, description or placeholder is passed through as is.
    LayoutContent(
        model,
        modifier,
        loading,
        contentDescription,
        placeholder,
        )
}
