/*
 * Defines the closed set of actions passed to onAction callbacks, such as the load-more request
 * sent by CandidateLoadJob. Data classes carry text, an index or counts, and data objects are
 * commands with no arguments, so a when over this type can be exhaustive.
 */
package com.lorleto.prirelia.keyboard.ime

sealed interface KeyboardAction {
    data class InputLetter(val text: String, val commitDirectly: Boolean) : KeyboardAction
    data class CommitText(val text: String) : KeyboardAction
    data class SelectCandidate(val index: Int) : KeyboardAction
    /**
     * loadedCount is the number of candidates already loaded, as sent by CandidateLoadJob.
     */
    data class LoadMoreCandidates(val composition: String, val loadedCount: Int) : KeyboardAction
    data object DeleteBackward : KeyboardAction
    data object ClearComposition : KeyboardAction
    data object ClearAll : KeyboardAction
    data object PerformEnter : KeyboardAction
    data object ToggleSymbols : KeyboardAction
    data object ToggleCase : KeyboardAction
    data object ToggleInputLanguage : KeyboardAction
    data object ShowNumberKeyboard : KeyboardAction
    data object ShowAlphabeticKeyboard : KeyboardAction
    data object ShowVoiceKeyboard : KeyboardAction
    data object HideKeyboard : KeyboardAction
}
