/*
 * Maps each loaded note's id to its display title; for duplicate ids the last title wins.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

internal suspend fun collectNoteTitles(
    askViewModel: AskViewModel2,
    ids: List<String>
): Map<String, String> {
    val entries = askViewModel.askService.loadNotes(ids, false)
    return entries.associate { entry -> entry.id to entry.getDisplayTitle(askViewModel.appContext) }
}
