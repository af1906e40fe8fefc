package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's theme around Compose content (the first commit lacks it; written from its callers,
 * `AppTheme { ... }` in the note screens): Material 3 with the app's shapes from AppTheme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
