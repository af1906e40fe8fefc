/*
 * Loads the note named by skillName into skillState, then puts the message in its chat list whose
 * id equals skillKey into selectedItem. Set both fields before calling loadSelection; without a
 * name nothing changes.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf

class AgentSkillDetailViewModel(
    application: Application,
    val repository: NoteRepository2
) : BaseViewModel(application) {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
    )

    var skillName: String? = null
    var skillKey: String? = null

    val skillState = mutableStateOf<NoteRecord?>(null)
    val selectedItem = mutableStateOf<ChatMessage?>(null)

    suspend fun loadSelection() {
        val name = skillName ?: return
        val note = repository.getNote(name, true)
        skillState.value = note
        // Without a key, selectedItem keeps its earlier value.
        val targetId = skillKey ?: return
        // Becomes null when the note is missing or no id matches.
        selectedItem.value = note?.chatList?.firstOrNull { it.id == targetId }
    }
}
