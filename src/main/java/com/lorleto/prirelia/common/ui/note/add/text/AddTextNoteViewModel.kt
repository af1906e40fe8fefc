package com.lorleto.prirelia.common.ui.note.add.text

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ConfigManager
import unnamed.NoteRepository2

/**
 * The text note screen's state (the first commit lacks it; written from AddTextNoteActivity's
 * calls): the attached images (an id and a uri each), the note repository of the app's component,
 * and the tags offered while a hashtag is typed (the stored tags whose name starts with the typed
 * part; all stored tags for a bare '#').
 */
class AddTextNoteViewModel(application: Application) : AndroidViewModel(application) {
    val images = mutableStateListOf<Pair<String, Uri>>()

    val noteRepository: NoteRepository2 =
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()

    /** The tags matching the hashtag being typed, shown in the tag row. */
    val tagSuggestions = MutableStateFlow<List<String>>(emptyList())

    /** Whether the keyboard is shown, as the window insets report it. */
    val keyboardVisible = MutableStateFlow(false)

    suspend fun searchTags(query: String) {
        // The tag DAO's selectByPrefix reads the user's topics (by uid), newest first.
        val uid = ConfigManager.getInstance(getApplication()).uid.orEmpty()
        tagSuggestions.value = noteRepository.tagDao.selectByPrefix(uid).map { it.name }.filter { it.startsWith(query, ignoreCase = true) }
    }

    suspend fun clearTagQuery() = searchTags("")
}
