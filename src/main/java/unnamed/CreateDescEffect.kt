/*
 * Builds an effect that saves CREATE_DESC as the view model's sort preference.
 */
package unnamed

fun interface CreateDescEffect {
    suspend operator fun invoke()
}

fun CreateDescEffect(viewModel: NoteViewModel2): CreateDescEffect =
    CreateDescEffect {
        viewModel.saveSortPreference(NoteSortOrder.CREATE_DESC)
    }
