package unnamed

import androidx.compose.runtime.Composable

/**
 * The base of the note search (the first commit lacks it; Hilt's generated base of SearchActivity,
 * which injects nothing into it): a Compose screen, with the name the search sets its content by.
 */
abstract class SearchBaseActivity : BaseComposeActivity() {
    fun setContent(content: @Composable () -> Unit) = setComposeContent(content)
}
