package unnamed

import androidx.compose.runtime.Composable

/**
 * The base of the screens that take their view models from Hilt's factory and set their content
 * from a composable (the first commit lacks it; written from its subclasses' calls): the card
 * history's Hilt base, with the names these screens set their content by.
 */
abstract class BaseViewModelActivity : CardHistoryBaseActivity() {
    fun setScreenContent(content: @Composable () -> Unit) = setContentWrapper(content)

    fun setComposeContent(content: @Composable () -> Unit) = setContentWrapper(content)
}
