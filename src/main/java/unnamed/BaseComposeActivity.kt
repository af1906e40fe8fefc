package unnamed

import androidx.compose.runtime.Composable

/**
 * The base of the screens whose content is Compose: a BaseActivity (upgrade dialog, scaling,
 * operation tracing, its coroutine scope) whose content is set from a composable.
 */
open class BaseComposeActivity : BaseActivity() {
    /**
     * The name these screens set their content by; it is BaseActivity's setContentWrapper.
     */
    fun setComposeContent(content: @Composable () -> Unit) {
        setContentWrapper(content)
    }
}
