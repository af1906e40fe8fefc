/*
 * Builds an effect that saves UPDATE_DESC as the view model's sort preference.
 */
package unnamed

fun interface UpdateDescEffect {
    suspend operator fun invoke()
}

fun UpdateDescEffect(viewModel: NoteViewModel2): UpdateDescEffect =
    UpdateDescEffect {
        viewModel.saveSortPreference(NoteSortOrder.UPDATE_DESC)
    }
