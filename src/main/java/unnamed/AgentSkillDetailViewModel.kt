package unnamed

import android.app.Application

class AgentSkillDetailViewModel(
    application: Application,
    private val repository: NoteRepository
) : BaseViewModel(application) {

    var skillName: String? = null
    var skillKey: String? = null

    val skillState = createState<NoteRecord?>(null)
    val selectedItem = createState<ChatMessage?>(null)

    suspend fun loadSelection() {
        val name = skillName ?: return
        val note = repository.getNote(name, includeAttachments = true)
        skillState.value = note
        // Without skillKey, selectedItem keeps its previous value.
        val targetId = skillKey ?: return
        // Null if the note is missing or no chat id matches.
        selectedItem.value = note?.getChatList()?.firstOrNull { it.getId() == targetId }
    }
}
