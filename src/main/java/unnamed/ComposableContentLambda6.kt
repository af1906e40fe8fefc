package unnamed

import androidx.compose.runtime.Composable

/**
 * Forwards its arguments to [LayoutContent].
 */
@Composable
fun ComposableContentLambda6(
    model: Any?,
    modifier: Modifier4,
    loading: nqg<Float>?,
    contentDescription: String?,
    placeholder: jic?,
){
    // A null loading or placeholder is passed through as null.
    LayoutContent(
        model,
        modifier,
        loading,
        contentDescription,
        placeholder,
        )
}
