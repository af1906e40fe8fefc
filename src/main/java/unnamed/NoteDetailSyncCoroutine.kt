package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun State<LanguageOption>.syncNoteDetail(
    noteDetailViewModel: NoteDetailViewModel,
) {
    // Capture the current language value
    val currentLanguageValue = value.value

    // Sync the note with the selected language; the result names the language to apply
    val languageValue = noteDetailViewModel.pendingJobs.runSingleFlight(currentLanguageValue)
    // A null result, or a value matching no language, leaves the state unchanged.
    if (languageValue != null) {
        val langOption = findLanguageByValue(languageValue)
        if (langOption != null) {
            (this as MutableState<LanguageOption>).value = langOption
        }
    }
}
