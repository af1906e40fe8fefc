package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * The main screen's add menu state (written from its callers: NoteComposeScreen, the menu's item
 * emitters, LanguageSettingsUi.invokeOnResult): whether the menu shows, and the kind picked in it,
 * sent on one flow that the emitters name eventSender or eventFlow; null closes it with no kind.
 */
class ViewModel2 {
    val showMenu = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val eventSender = MutableSharedFlow<ItemKind?>()
    val eventFlow get() = eventSender

    suspend fun loadItemKind(): ItemKind? = eventSender.first()
}
