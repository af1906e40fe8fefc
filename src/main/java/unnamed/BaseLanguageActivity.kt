package unnamed

import androidx.compose.runtime.Composable

/** The base of the transcription language page (SettingsLanguageActivity): a Compose screen with nothing injected. */
open class BaseLanguageActivity : BaseComposeActivity() {
    fun setContent(content: @Composable () -> Unit) = setComposeContent(content)
}
